/*
 * Keeps the set of block locations that act as collectors, stores it in collectors.yml, and runs a
 * repeating task that pulls dropped items near each collector chest into it. The block listener's
 * add and remove calls change the set and save at once. load fills the set from the file before
 * startCollectorTask starts ticking. Each tick moves nearby drops into each chest, then re-sorts
 * that chest.
 */
package com.renvinia.autocollector;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Item;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitTask;

public class CollectorManager {
    private final RenviNiaPlugin plugin;
    private final Set<Location> collectors = new HashSet<>();
    private File collectorsFile;
    private FileConfiguration collectorsConfig;
    private BukkitTask task;

    public CollectorManager(RenviNiaPlugin plugin) {
        this.plugin = plugin;

        // Initialize collectors file
        collectorsFile = new File(plugin.getDataFolder(), "collectors.yml");
        // Creating an empty file lets the first load and save work; a failure is only logged.
        if (!collectorsFile.exists()) {
            try {
                collectorsFile.createNewFile();
                plugin.getLogger().info("Created collectors.yml in data folder.");
            } catch (IOException e) {
                plugin.getLogger().severe("Could not create collectors.yml: " + e.getMessage());
            }
        }
        collectorsConfig = YamlConfiguration.loadConfiguration(collectorsFile);
    }

    public void addCollector(Location loc) {
        collectors.add(loc);
        save();
    }

    public void removeCollector(Location loc) {
        collectors.remove(loc);
        save();
    }

    public boolean isCollector(Location loc) {
        return collectors.contains(loc);
    }

    public void load() {
        if (!collectorsFile.exists()) return;
        List<String> list = collectorsConfig.getStringList("collectors");
        for (String s : list) {
            try {
                // An entry that fails to parse is skipped, and because save rewrites the list from
                // the set alone, it is dropped from the file on the next save.
                collectors.add(deserializeLocation(s));
            } catch (Exception ignored) {}
        }
    }

    public void save() {
        List<String> list = new ArrayList<>();
        for (Location loc : collectors) {
            list.add(serializeLocation(loc));
        }
        collectorsConfig.set("collectors", list);
        try {
            collectorsConfig.save(collectorsFile);
        } catch (IOException e) {
            plugin.getLogger().severe("Could not save collectors.yml: " + e.getMessage());
        }
    }

    private String serializeLocation(Location loc) {
        // Writes "world:x,y,z" in block coordinates, such as "world:10,64,-3"; deserializeLocation
        // splits on ":" and then "," to read it back.
        return loc.getWorld().getName() + ":" + loc.getBlockX() + "," + loc.getBlockY() + "," + loc.getBlockZ();
    }

    private Location deserializeLocation(String s) {
        String[] parts = s.split(":");
        String world = parts[0];
        String[] coords = parts[1].split(",");
        int x = Integer.parseInt(coords[0]);
        int y = Integer.parseInt(coords[1]);
        int z = Integer.parseInt(coords[2]);
        return new Location(Bukkit.getWorld(world), x, y, z);
    }

    public void startCollectorTask() {
        int interval = plugin.getConfig().getInt("tick-interval", 20);
        // Cancelling the earlier task keeps repeated calls from running two timers. The first run
        // waits 20 ticks, then repeats every tick-interval ticks, 20 by default.
        if (task != null) task.cancel();
        task = Bukkit.getScheduler().runTaskTimer(plugin, this::collectAll, 20L, interval);
    }

    private void collectAll() {
        int radius = plugin.getConfig().getInt("radius", 5);

        // A copy is iterated so the set may change during the pass; a location whose block is no
        // longer a chest stays registered but is skipped.
        for (Location loc : new HashSet<>(collectors)) {
            Block block = loc.getBlock();
            if (block.getType() != Material.CHEST) continue;
            Chest chest = (Chest) block.getState();
            Inventory inv = chest.getBlockInventory();

            Collection<Item> items = chest.getLocation().getWorld().getNearbyEntities(chest.getLocation(), radius, radius, radius, e -> e instanceof Item).stream().map(e -> (Item)e).toList();

            for (Item drop : items) {
                ItemStack stack = drop.getItemStack();
                HashMap<Integer, ItemStack> leftover = inv.addItem(stack);
                if (leftover.isEmpty()) {
                    drop.remove();
                } else {
                    // If the chest fills partway, the drop keeps what did not fit: a 64-item drop
                    // with 14 left over gives totalAdded 50, and the drop is set to 14.
                    int totalAdded = stack.getAmount() - leftover.values().stream().mapToInt(ItemStack::getAmount).sum();
                    if (totalAdded > 0) {
                        stack.setAmount(stack.getAmount() - totalAdded);
                        drop.setItemStack(stack);
                    }
                }
            }
            autosortInventory(inv);
        }
    }

    /**
     * Non-empty stacks are copied, sorted by material name and written back from slot 0 with no
     * gaps. Equal materials keep their order, since List.sort is stable, and are not merged.
     */
    private void autosortInventory(Inventory inv) {
        List<ItemStack> items = new ArrayList<>();
        for (ItemStack s : inv.getContents()) {
            if (s != null) items.add(s.clone());
        }
        items.sort(Comparator.comparing(i -> i.getType().name()));
        inv.clear();
        for (int i = 0; i < items.size(); i++) {
            inv.setItem(i, items.get(i));
        }
    }
}
