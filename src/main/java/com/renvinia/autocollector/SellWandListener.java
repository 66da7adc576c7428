/*
 * Sells a chest's contents when a player uses a sell wand on it. Prices come from PricesManager,
 * the total is paid through a Vault economy if one was found, and the wand's stored use count
 * drops by one. The uses value lives in the item's persistent data under USES_KEY, set by
 * SellWandCommand, and the lore line is only a display copy. A wand reaching zero uses is removed
 * from the player's inventory.
 */
package com.renvinia.autocollector;

import java.util.List;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class SellWandListener implements Listener {
    public static final NamespacedKey USES_KEY = new NamespacedKey("renvinia", "sellwand_uses");
    private final PricesManager pricesManager;
    /**
     * Static, so the economy lookup runs once and every listener instance shares it; it stays null
     * when Vault is absent or no Economy is registered.
     */
    private static Economy econ = null;

    public SellWandListener(PricesManager pricesManager) {
        this.pricesManager = pricesManager;
        if (econ == null && Bukkit.getServer().getPluginManager().getPlugin("Vault") != null) {
            econ = Bukkit.getServer().getServicesManager().load(Economy.class);
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void onPlayerInteract(PlayerInteractEvent event) {
        if (event.getItem() == null || event.getItem().getType() != Material.BLAZE_ROD) return;
        ItemMeta meta = event.getItem().getItemMeta();
        if (meta == null || !meta.getPersistentDataContainer().has(USES_KEY, PersistentDataType.INTEGER)) return;
        if (event.getClickedBlock() == null || event.getClickedBlock().getType() != Material.CHEST) return;
        Chest chest = (Chest) event.getClickedBlock().getState();
        Player player = event.getPlayer();
        int uses = meta.getPersistentDataContainer().get(USES_KEY, PersistentDataType.INTEGER);
        // A wand already at zero or below leaves the chest untouched and the event uncancelled.
        if (uses <= 0) {
            player.sendMessage(Component.text("This Sell Wand has no uses left!").color(NamedTextColor.RED));
            return;
        }
        int total = 0;
        // Stacks with a price of 0 stay in the chest, while priced ones add price times amount, so
        // 32 items at 5 each add 160.
        for (ItemStack item : chest.getBlockInventory().getContents()) {
            if (item == null || item.getType() == Material.AIR) continue;
            int price = pricesManager.getPrice(item.getType());
            if (price > 0) {
                total += price * item.getAmount();
                chest.getBlockInventory().remove(item);
            }
        }
        if (total > 0) {
            player.sendMessage(Component.text("Sold chest contents for $" + total).color(NamedTextColor.GOLD));
            if (econ != null) {
                econ.depositPlayer(player, total);
            } else {
                player.sendMessage(Component.text("Economy plugin not found! No money awarded.").color(NamedTextColor.RED));
            }
        } else {
            player.sendMessage(Component.text("No sellable items found.").color(NamedTextColor.YELLOW));
        }
        // A use is spent even when nothing was sold.
        uses--;
        meta.getPersistentDataContainer().set(USES_KEY, PersistentDataType.INTEGER, uses);
        event.getItem().setItemMeta(meta);
        // Update lore to reflect new uses
        List<Component> lore = meta.lore();
        if (lore != null && lore.size() > 2) {
            // Index 2 is the "Uses:" line in the order SellWandCommand builds the lore.
            lore.set(2, Component.text("Uses: " + uses).color(NamedTextColor.YELLOW));
            meta.lore(lore);
            event.getItem().setItemMeta(meta);
        }
        if (uses <= 0) {
            player.sendMessage(Component.text("Your Sell Wand broke!").color(NamedTextColor.RED));
            player.getInventory().remove(event.getItem());
        }
        // Cancelling stops the normal interaction with the chest, such as opening it.
        event.setCancelled(true);
    }
}
