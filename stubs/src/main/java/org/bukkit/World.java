// Stand-in: see README.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
    private final String name;
    private final Map<Location, Block> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public World(String name) { this.name = name; }
    public String getName() { return name; }
    public Block getBlockAt(Location location) { return blocks.computeIfAbsent(location, Block::new); }
    /**
     * Hands back the live list that dropItem and Entity.remove change, whereas Bukkit builds a new
     * list on each call.
     */
    public List<Entity> getEntities() { return entities; }
    public Collection<Block> getBlocks() { return blocks.values(); }
    public void dropItem(Location location, ItemStack stack) { entities.add(new Item(location, stack)); }

    public Collection<Entity> getNearbyEntities(Location center, double x, double y, double z, Predicate<Entity> filter) {
        return entities.stream().filter(e -> Math.abs(e.getLocation().x() - center.x()) <= x
                && Math.abs(e.getLocation().y() - center.y()) <= y
                && Math.abs(e.getLocation().z() - center.z()) <= z && filter.test(e)).toList();
    }
}
