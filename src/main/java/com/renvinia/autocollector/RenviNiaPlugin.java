package com.renvinia.autocollector;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point that wires collector tracking, the give and sell wand commands, and the price
 * table.
 */
public class RenviNiaPlugin extends JavaPlugin {
    private CollectorManager manager;

    @Override
    public void onEnable() {
        // Ensure default config exists, but guard against missing embedded resource in the jar
        try {
            // Checking for the resource first keeps saveDefaultConfig from throwing when the jar
            // lacks config.yml. Config reads then fall back to the defaults passed to getInt.
            if (getResource("config.yml") != null) {
                saveDefaultConfig();
            } else {
                getLogger().warning("Embedded resource 'config.yml' not found in JAR; skipping saveDefaultConfig()");
            }
        } catch (IllegalArgumentException e) {
            // Safety net if saveDefaultConfig rejects the resource
            getLogger().severe("Failed to save default config: " + e.getMessage());
        }

        // The manager must exist before the listener is registered, because handlers reach it
        // through getCollectorManager.
        manager = new CollectorManager(this);

        // Commands
        getCommand("givecollector").setExecutor(new GiveCollectorCommand());

        // Listeners
        Bukkit.getPluginManager().registerEvents(new CollectorBlockListener(this), this);

        // Load collectors
        manager.load();
        // Start scheduled task
        manager.startCollectorTask();

        // Setup prices.yml
        File pricesFile = new File(getDataFolder(), "prices.yml");
        // prices.yml is only written when absent, so an edited copy survives restarts.
        if (!pricesFile.exists()) {
            // Try to copy from resources
            try (InputStream in = getResource("prices.yml")) {
                if (in != null) {
                    Files.copy(in, pricesFile.toPath());
                    getLogger().info("Copied default prices.yml to data folder.");
                } else {
                    pricesFile.createNewFile(); // create empty file if not found
                    getLogger().info("Created empty prices.yml in data folder.");
                }
            } catch (Exception e) {
                getLogger().severe("Failed to create prices.yml: " + e.getMessage());
            }
        }
        // Sell wand command
        getCommand("sellwand").setExecutor(new SellWandCommand());

        // Pricing manager for sellwand
        PricesManager pricesManager = new PricesManager(pricesFile);
        // Prices are read once here from the copied or empty file. An empty file yields no prices,
        // so nothing sells.
        Bukkit.getPluginManager().registerEvents(new SellWandListener(pricesManager), this);

        getLogger().info("RenviNia enabled");
    }

    @Override
    public void onDisable() {
        // Only save if manager was initialized (avoids NPE if enable failed early)
        if (manager != null) {
            try {
                // Writes the final state of the set at shutdown. The catch keeps an unexpected
                // error from interrupting the rest of disable.
                manager.save();
            } catch (Exception e) {
                getLogger().severe("Error while saving collectors on disable: " + e.getMessage());
            }
        } else {
            getLogger().warning("CollectorManager was not initialized; skipping save on disable");
        }
        getLogger().info("RenviNia disabled");
    }

    public CollectorManager getCollectorManager() {
        return manager;
    }
}
