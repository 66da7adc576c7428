// Stand-in: see README.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {
    private final Inventory inventory = new Inventory(36);

    /**
     * Never op, so every permission check fails.
     */
    public Player(String name) { super(name, false); }
    public Inventory getInventory() { return inventory; }
}
