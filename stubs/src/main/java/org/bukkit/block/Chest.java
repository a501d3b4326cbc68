// Stand-in for a chest block's state.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class Chest {
	private final Inventory inventory = new Inventory(27);

	public Inventory getBlockInventory() { return inventory; }
}
