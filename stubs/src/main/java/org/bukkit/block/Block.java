// Stand-in for a block of the server's one flat world.
package org.bukkit.block;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

public class Block {
	private static final Map<String, Block> WORLD = new HashMap<>();
	private final int x, y, z;
	private Material type;
	private Chest chest;

	private Block(int x, int y, int z) { this.x = x; this.y = y; this.z = z; type = y < 64 ? Material.STONE : Material.AIR; }
	public static Block at(int x, int y, int z) { return WORLD.computeIfAbsent(x + " " + y + " " + z, key -> new Block(x, y, z)); }
	public Material getType() { return type; }
	/**
	 * Ignores the face and always goes one block down, while Bukkit follows the face.
	 */
	public Block getRelative(BlockFace face) { return at(x, y - 1, z); }
	public Chest getState() { return chest; }
	public void setType(Material type) { this.type = type; chest = type == Material.CHEST ? new Chest() : null; }
}
