/*
 * Reads material prices from the top-level keys of prices.yml, so "DIAMOND: 100" prices diamonds
 * at 100, and names that match no material are skipped. getPrice returns 0 for any material not
 * listed, which SellWandListener treats as unsellable.
 */
package com.renvinia.autocollector;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;

public class PricesManager {
    private final Map<Material, Integer> prices = new HashMap<>();

    public PricesManager(File pricesFile) {
        YamlConfiguration config = YamlConfiguration.loadConfiguration(pricesFile);
        for (String key : config.getKeys(false)) {
            try {
                Material mat = Material.matchMaterial(key);
                int price = config.getInt(key);
                if (mat != null) prices.put(mat, price);
            } catch (Exception ignored) {}
        }
    }

    public int getPrice(Material mat) {
        return prices.getOrDefault(mat, 0);
    }
}
