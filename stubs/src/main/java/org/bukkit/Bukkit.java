// Stand-in: see README.
package org.bukkit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {
    /**
     * Each new Server overwrites this, whereas Bukkit's setServer refuses a second server; the
     * getters here throw NullPointerException before the first one exists.
     */
    static Server server;

    public static Server getServer() { return server; }
    public static PluginManager getPluginManager() { return server.getPluginManager(); }
    public static BukkitScheduler getScheduler() { return server.getScheduler(); }
    public static World getWorld(String name) { return server.getWorld(name); }
}
