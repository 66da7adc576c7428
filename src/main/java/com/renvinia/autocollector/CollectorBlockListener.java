/*
 * Turns named chests into registered collectors and unregisters them when broken. Placing a chest
 * whose item name contains the marker text adds its location to the plugin's CollectorManager, and
 * breaking a chest at a registered location removes it. Both handlers skip events that other
 * listeners already cancelled, so a blocked placement or break never changes the registry.
 */
package com.renvinia.autocollector;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;

public class CollectorBlockListener implements Listener {
    private final RenviNiaPlugin plugin;

    public CollectorBlockListener(RenviNiaPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler(ignoreCancelled = true)
    public void onPlace(BlockPlaceEvent event) {
        ItemStack item = event.getItemInHand();
        // Items without meta or a custom display name cannot be collector chests, so they stop
        // here before any text check.
        if (item == null || item.getItemMeta() == null) return;
        if (!item.getItemMeta().hasDisplayName()) return;
        if (event.getBlockPlaced().getType() != Material.CHEST) return;

        Component display = item.getItemMeta().displayName();
        if (display == null) return;
        // Matching runs on the component's string form, which carries the "Auto-Collector" text
        // that GiveCollectorCommand sets as the name.
        String plain = display.toString();
        // simple check for custom marker
        if (plain.contains("Auto-Collector")) {
            plugin.getCollectorManager().addCollector(event.getBlockPlaced().getLocation());
            event.getPlayer().sendMessage(Component.text("Placed Auto-Collector").color(NamedTextColor.GREEN));
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void onBreak(BlockBreakEvent event) {
        Block b = event.getBlock();
        if (b.getType() != Material.CHEST) return;
        if (plugin.getCollectorManager().isCollector(b.getLocation())) {
            plugin.getCollectorManager().removeCollector(b.getLocation());
            event.getPlayer().sendMessage(Component.text("Removed Auto-Collector").color(NamedTextColor.RED));
        }
    }
}
