// Stand-in: see README.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/**
 * Cancellation is fixed when built; there is no setCancelled.
 */
public record BlockBreakEvent(Block block, Player player, boolean isCancelled) implements Cancellable {
    public Block getBlock() { return block; }
    public Player getPlayer() { return player; }
}
