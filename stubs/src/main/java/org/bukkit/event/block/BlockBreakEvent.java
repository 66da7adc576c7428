// Stand-in: see README.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public record BlockBreakEvent(Block block, Player player) {
    public Block getBlock() { return block; }
    public Player getPlayer() { return player; }
}
