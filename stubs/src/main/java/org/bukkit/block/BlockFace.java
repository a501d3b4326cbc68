// Stand-in for the server's block faces.
package org.bukkit.block;

public enum BlockFace { DOWN }
