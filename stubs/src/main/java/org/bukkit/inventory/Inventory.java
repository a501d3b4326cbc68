// Stand-in for an inventory; a player's: slots 0-35, boots, leggings, chestplate, helmet.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	private final ItemStack[] slots;

	public Inventory(int size) { slots = new ItemStack[size]; }
	public ItemStack[] getContents() { return slots.clone(); }
	public void setItem(int index, ItemStack item) { slots[index] = item; }
	public ItemStack[] getArmorContents() { return Arrays.copyOfRange(slots, 36, 40); }
	public void clear() { Arrays.fill(slots, null); }
	public void setBoots(ItemStack boots) { setItem(36, boots); }
	public void setLeggings(ItemStack leggings) { setItem(37, leggings); }
	public void setChestplate(ItemStack chestplate) { setItem(38, chestplate); }
	public void setHelmet(ItemStack helmet) { setItem(39, helmet); }
	/**
	 * Too many items throw IndexOutOfBoundsException here, while Bukkit throws
	 * IllegalArgumentException.
	 */
	public void setContents(ItemStack[] items) { clear(); System.arraycopy(items, 0, slots, 0, items.length); }
}
