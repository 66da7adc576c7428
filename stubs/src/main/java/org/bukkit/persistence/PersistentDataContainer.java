// Stand-in: see README.
package org.bukkit.persistence;

import java.util.HashMap;

import org.bukkit.NamespacedKey;

public class PersistentDataContainer extends HashMap<NamespacedKey, Object> {
    public <P, C> void set(NamespacedKey key, PersistentDataType<P, C> type, C value) { put(key, value); }
    public <P, C> boolean has(NamespacedKey key, PersistentDataType<P, C> type) { return type.complexType().isInstance(get(key)); }
    /**
     * A value of another type throws ClassCastException here, not Bukkit's
     * IllegalArgumentException.
     */
    public <P, C> C get(NamespacedKey key, PersistentDataType<P, C> type) { return type.complexType().cast(get(key)); }
}
