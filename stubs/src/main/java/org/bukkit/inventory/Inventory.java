// Stand-in for an inventory; a player's: slots 0-35, boots, leggings, chestplate, helmet.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

public class Inventory {
	private final ItemStack[] slots;

	public Inventory(int size) { slots = new ItemStack[size]; }
	public ItemStack[] getContents() { return slots.clone(); }
	public void setItem(int index, ItemStack item) { slots[index] = item; }
	public void clear() { Arrays.fill(slots, null); }
	public void setBoots(ItemStack boots) { setItem(36, boots); }
	public void setLeggings(ItemStack leggings) { setItem(37, leggings); }
	public void setChestplate(ItemStack chestplate) { setItem(38, chestplate); }
	public void setHelmet(ItemStack helmet) { setItem(39, helmet); }

	public void setContents(ItemStack[] items) {
		if (items.length > slots.length) throw new IllegalArgumentException("Too many items");
		clear();
		System.arraycopy(items, 0, slots, 0, items.length);
	}

	public ItemStack[] getArmorContents() {
		return Arrays.stream(slots, 36, 40).map(item -> item == null ? new ItemStack(Material.AIR, 0) : item).toArray(ItemStack[]::new);
	}
}
