// Stand-in: see README.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.ItemStack;

public record PlayerInteractEvent(Player player, ItemStack item, Block clickedBlock, boolean isCancelled) implements Cancellable {
    public Player getPlayer() { return player; }
    public ItemStack getItem() { return item; }
    public Block getClickedBlock() { return clickedBlock; }
    /** Nothing follows a right-click here, so there is nothing to cancel. */
    public void setCancelled(boolean cancel) {}
}
