// Stand-in: see README.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.kyori.adventure.text.Component;

import org.bukkit.inventory.ItemFlag;
import org.bukkit.persistence.PersistentDataContainer;

public class ItemMeta {
    private Component displayName;
    private List<Component> lore;
    private PersistentDataContainer data = new PersistentDataContainer();

    public boolean hasDisplayName() { return displayName != null; }
    public Component displayName() { return displayName; }
    public void displayName(Component name) { displayName = name; }
    public List<Component> lore() { return lore == null ? null : new ArrayList<>(lore); }
    /**
     * A null list throws here, while the Paper API's lore(null) clears the lore.
     */
    public void lore(List<Component> lines) { lore = List.copyOf(lines); }
    /** Flags only change tooltips, which nothing draws here. */
    public void addItemFlags(ItemFlag... flags) {}
    public PersistentDataContainer getPersistentDataContainer() { return data; }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemMeta m && Objects.equals(displayName, m.displayName) && Objects.equals(lore, m.lore) && data.equals(m.data);
    }

    @Override
    public int hashCode() { return Objects.hash(displayName, lore); }

    @Override
    public ItemMeta clone() {
        ItemMeta copy = new ItemMeta();
        copy.displayName = displayName;
        copy.lore = lore;
        copy.data = (PersistentDataContainer) data.clone();
        return copy;
    }
}
