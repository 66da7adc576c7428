// Stand-in: see README.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

public class Inventory {
    private final ItemStack[] slots;

    public Inventory(int size) { slots = new ItemStack[size]; }
    public ItemStack[] getContents() { return slots.clone(); }
    public void setItem(int index, ItemStack item) { slots[index] = item; }
    public void clear() { Arrays.fill(slots, null); }

    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            ItemStack rest = items[i].clone();
            for (int pass = 0; pass < 2; pass++) {
                for (int s = 0; s < slots.length && rest.getAmount() > 0; s++) {
                    if (pass == 1 && slots[s] == null) {
                        slots[s] = rest.clone();
                        slots[s].setAmount(0);
                    }
                    if (!rest.isSimilar(slots[s])) continue;
                    // Every stack caps at 64 whatever the material, unlike Bukkit, which uses each
                    // item's maximum stack size.
                    int moved = Math.min(rest.getAmount(), 64 - slots[s].getAmount());
                    slots[s].setAmount(slots[s].getAmount() + moved);
                    rest.setAmount(rest.getAmount() - moved);
                }
            }
            if (rest.getAmount() > 0) leftover.put(i, rest);
        }
        return leftover;
    }

    public void remove(ItemStack item) { Arrays.asList(slots).replaceAll(slot -> item.equals(slot) ? null : slot); }
}
