// Stand-in: see README.
package org.bukkit;

import java.util.Arrays;

public enum Material {
    /**
     * There are only seven constants, unlike Bukkit's full list, so any other name fails valueOf
     * and gives null from matchMaterial.
     */
    AIR, BLAZE_ROD, CHEST, COBBLESTONE, DIAMOND, IRON_INGOT, WHEAT;

    public static Material matchMaterial(String name) {
        return Arrays.stream(values()).filter(material -> material.name().equalsIgnoreCase(name)).findFirst().orElse(null);
    }
}
