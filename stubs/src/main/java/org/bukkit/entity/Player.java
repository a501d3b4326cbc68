// Stand-in for a player; messages go to the console.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.inventory.Inventory;

public class Player {
	private final Inventory inventory = new Inventory(40);
	private Location location;
	private final UUID uniqueId = UUID.randomUUID();

	public Player(Location location) { this.location = location; }
	public Inventory getInventory() { return inventory; }
	public UUID getUniqueId() { return uniqueId; }
	public Location getLocation() { return location.clone(); }
	/**
	 * Returns nothing here, while Bukkit's teleport returns whether it succeeded.
	 */
	public void teleport(Location location) { this.location = location.clone(); }
	public void sendMessage(String message) { System.out.println(message); }
}
