// Stand-in: see README.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final List<BukkitTask> tasks = new ArrayList<>();

    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        BukkitTask scheduled = new BukkitTask(task, delay, period);
        tasks.add(scheduled);
        return scheduled;
    }

    /**
     * No clock runs here: tasks advance only when tick is called.
     */
    public void tick() { tasks.removeIf(BukkitTask::tick); }
}
