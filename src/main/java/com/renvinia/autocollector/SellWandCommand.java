/*
 * Builds a sell wand, a blaze rod whose remaining uses are stored under SellWandListener.USES_KEY,
 * and gives it to a named online player. Senders need the renvinia.sellwand permission and must
 * pass a player name and a whole number of uses. Each failed check sends a message and stops.
 */
package com.renvinia.autocollector;

import java.util.ArrayList;
import java.util.List;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;
import net.kyori.adventure.text.format.TextDecoration;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class SellWandCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission("renvinia.sellwand")) {
            sender.sendMessage("You do not have permission to use this command.");
            return true;
        }
        if (args.length < 2) {
            sender.sendMessage("Usage: /sellwand <player> <uses>");
            return true;
        }
        Player target = sender.getServer().getPlayer(args[0]);
        if (target == null) {
            sender.sendMessage("Player not found.");
            return true;
        }
        int uses;
        try {
            // Any integer is accepted, including zero or negatives, which the listener treats as a
            // wand with no uses left.
            uses = Integer.parseInt(args[1]);
        } catch (NumberFormatException e) {
            sender.sendMessage("Invalid uses amount.");
            return true;
        }
        ItemStack wand = new ItemStack(Material.BLAZE_ROD);
        ItemMeta meta = wand.getItemMeta();
        meta.displayName(Component.text("Sell Wand").color(NamedTextColor.DARK_RED).decorate(TextDecoration.BOLD));
        List<Component> lore = new ArrayList<>();
        lore.add(Component.text("Right-Click ").color(NamedTextColor.GOLD).append(Component.text("on a chest to sell its contents!").color(NamedTextColor.YELLOW)));
        lore.add(Component.text("Sell wand information:").color(NamedTextColor.YELLOW));
        // The uses line must stay third in the lore, because SellWandListener rewrites index 2
        // after each use.
        lore.add(Component.text("Uses: " + uses).color(NamedTextColor.YELLOW));
        meta.lore(lore);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        // The listener recognises the wand by this data entry and the blaze rod material, not by
        // its name or lore.
        meta.getPersistentDataContainer().set(SellWandListener.USES_KEY, PersistentDataType.INTEGER, uses);
        wand.setItemMeta(meta);
        target.getInventory().addItem(wand);
        target.sendMessage(Component.text("You received a Sell Wand!").color(NamedTextColor.GREEN));
        sender.sendMessage("Gave " + target.getName() + " a Sell Wand with " + uses + " uses.");
        return true;
    }
}
