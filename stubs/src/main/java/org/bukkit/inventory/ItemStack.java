// Stand-in: see README.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private int amount;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type) { this(type, 1); }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() { return type; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    /**
     * Never null here, even for AIR, unlike Bukkit's getItemMeta.
     */
    public ItemMeta getItemMeta() { return meta.clone(); }
    public void setItemMeta(ItemMeta meta) { this.meta = meta.clone(); }
    public boolean isSimilar(ItemStack other) { return other != null && type == other.type && meta.equals(other.meta); }

    @Override
    public boolean equals(Object o) { return o instanceof ItemStack other && isSimilar(other) && amount == other.amount; }

    @Override
    public int hashCode() { return type.hashCode() + amount; }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type, amount);
        copy.meta = meta;
        return copy;
    }
}
