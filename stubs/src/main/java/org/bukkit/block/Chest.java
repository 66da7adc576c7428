// Stand-in: see README.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class Chest extends BlockState {
    public Chest(Block block) { super(block); }
    public Inventory getBlockInventory() { return block.inventory; }
}
