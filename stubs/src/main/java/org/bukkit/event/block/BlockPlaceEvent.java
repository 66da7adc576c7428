// Stand-in: see README.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.ItemStack;

/**
 * Cancellation is fixed when built, while Bukkit's event has setCancelled.
 */
public record BlockPlaceEvent(Block blockPlaced, ItemStack itemInHand, Player player, boolean isCancelled) implements Cancellable {
    public Block getBlockPlaced() { return blockPlaced; }
    public ItemStack getItemInHand() { return itemInHand; }
    public Player getPlayer() { return player; }
}
