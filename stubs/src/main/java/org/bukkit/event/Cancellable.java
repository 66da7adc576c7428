// Stand-in: see README.
package org.bukkit.event;

public interface Cancellable {
    /**
     * Has no setCancelled, unlike Bukkit's; cancellation is fixed when an event is made.
     */
    boolean isCancelled();
}
