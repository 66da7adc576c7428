// Stand-in: see README.
package org.bukkit;

/**
 * Takes any strings, while Bukkit's NamespacedKey throws on characters outside lowercase letters,
 * digits, dot, underscore and dash.
 */
public record NamespacedKey(String namespace, String key) {
}
