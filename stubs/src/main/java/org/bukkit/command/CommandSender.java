// Stand-in: see README.
package org.bukkit.command;

import net.kyori.adventure.audience.Audience;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.Bukkit;
import org.bukkit.Server;

public class CommandSender implements Audience {
    private final String name;
    private final boolean op;

    public CommandSender(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public String getName() { return name; }
    public Server getServer() { return Bukkit.getServer(); }
    /**
     * Grants every permission exactly when the sender is op, ignoring the name asked for, unlike
     * Bukkit.
     */
    public boolean hasPermission(String permission) { return op; }
    public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }

    @Override
    public void sendMessage(Component message) { sendMessage(PlainTextComponentSerializer.plainText().serialize(message)); }
}
