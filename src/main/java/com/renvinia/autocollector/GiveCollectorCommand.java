/*
 * Gives the player who runs the command one chest named "Auto-Collector" with a hint lore line.
 * CollectorBlockListener registers a collector when a chest whose name contains that text is
 * placed. Console and other non-player senders get a refusal message instead.
 */
package com.renvinia.autocollector;

import java.util.Collections;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GiveCollectorCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            sender.sendMessage("This command can only be used by players.");
            return true;
        }

        ItemStack chest = new ItemStack(Material.CHEST);
        ItemMeta meta = chest.getItemMeta();
        meta.displayName(Component.text("Auto-Collector").color(NamedTextColor.DARK_RED));
        meta.lore(Collections.singletonList(Component.text("Place to create an Auto-Collector")));
        // Hide enchantment lines in the tooltip
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        chest.setItemMeta(meta);

        player.getInventory().addItem(chest);
        player.sendMessage(Component.text("Gave you an Auto-Collector chest.").color(NamedTextColor.GREEN));
        // Returning true in every branch tells Bukkit the command was handled, so its usage text
        // is never shown.
        return true;
    }
}
