// Stand-in: see README.
package org.bukkit;

import org.bukkit.block.Block;

/**
 * Coordinates are whole numbers, unlike Bukkit's doubles, and toString gives "x y z", the form
 * that Server writes to world.txt and reads back.
 */
public record Location(World world, int x, int y, int z) {
    public World getWorld() { return world; }
    public int getBlockX() { return x; }
    public int getBlockY() { return y; }
    public int getBlockZ() { return z; }
    public Block getBlock() { return world.getBlockAt(this); }

    @Override
    public String toString() { return x + " " + y + " " + z; }
}
