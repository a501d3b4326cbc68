// Stand-in for a place in the server's one world.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
	private double x, y, z;

	/**
	 * Takes no world, unlike Bukkit, whose constructor takes a World first.
	 */
	public Location(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public double getX() { return x; }
	public double getZ() { return z; }
	public void setX(double x) { this.x = x; }
	public void setY(double y) { this.y = y; }
	public void setZ(double z) { this.z = z; }
	public Location add(double x, double y, double z) { this.x += x; this.y += y; this.z += z; return this; }
	public Location clone() { return new Location(x, y, z); }
	public Block getBlock() { return Block.at((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
	public String toString() { return x + ", " + y + ", " + z; }
}
