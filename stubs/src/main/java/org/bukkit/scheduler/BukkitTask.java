// Stand-in: see README.
package org.bukkit.scheduler;

/**
 * A concrete class that counts down its own delay and period, unlike Bukkit, where BukkitTask is
 * an interface.
 */
public class BukkitTask {
    private final Runnable task;
    private final long period;
    private long wait;
    private boolean cancelled;

    BukkitTask(Runnable task, long delay, long period) {
        this.task = task;
        this.period = period;
        this.wait = delay;
    }

    public void cancel() { cancelled = true; }

    boolean tick() {
        if (!cancelled && --wait <= 0) {
            wait = period;
            task.run();
        }
        return cancelled;
    }
}
