// Stand-in: see README.
package org.bukkit.persistence;

public record PersistentDataType<P, C>(Class<C> complexType) {
    public static final PersistentDataType<Integer, Integer> INTEGER = new PersistentDataType<>(Integer.class);
}
