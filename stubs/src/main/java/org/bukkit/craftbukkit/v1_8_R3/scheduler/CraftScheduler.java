// Stand-in for CraftBukkit (Spigot 1.8.8): the small server that loads the EggWars plug-in and plays its players.
package org.bukkit.craftbukkit.v1_8_R3.scheduler;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/** Time goes on only through tick(): 20 ticks are one second. */
public final class CraftScheduler implements BukkitScheduler {
    /**
     * Runs each due task on the caller's thread inside tick(); a one-shot task is removed after
     * its run, a repeating one moves period ticks on, and a task that throws is reported to the
     * server.
     */
    private final CraftServer server;
    private final Map<Integer, CraftTask> tasks = new LinkedHashMap<>();
    private int nextId = 1;
    private long currentTick;

    public CraftScheduler(CraftServer server) {
        this.server = server;
    }

    public long getCurrentTick() { return currentTick; }

    /** One tick: the due tasks in order (due tick, then id), then the worlds' entities. */
    public void tick() {
        currentTick++;
        List<CraftTask> due = new ArrayList<>();
        for (CraftTask task : tasks.values()) if (task.nextRun <= currentTick) due.add(task);
        due.sort(Comparator.comparingLong((CraftTask t) -> t.nextRun).thenComparingInt(t -> t.id));
        for (CraftTask task : due) {
            if (task.cancelled) continue;
            try {
                task.runnable.run();
            } catch (Throwable t) {
                server.report("task " + task.id + " (" + task.runnable.getClass().getName() + ")", t);
            }
            if (task.period > 0 && !task.cancelled) task.nextRun = currentTick + task.period;
            else cancelTask(task.id);
        }
        server.tickWorlds();
    }

    private CraftTask add(Plugin plugin, Runnable runnable, long delay, long period) {
        if (plugin == null || runnable == null) throw new IllegalArgumentException("Plugin and task cannot be null");
        CraftTask task = new CraftTask(nextId++, plugin, runnable, currentTick + Math.max(1, delay), period <= 0 ? 0 : period);
        tasks.put(task.id, task);
        return task;
    }

    @Override public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) { return add(plugin, task, delay, 0); }
    @Override public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) { return add(plugin, task, delay, Math.max(1, period)); }
    @Override public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) { return add(plugin, task, delay, 0).id; }
    @Override public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) { return add(plugin, task, delay, Math.max(1, period)).id; }

    @Override
    public void cancelTask(int taskId) {
        CraftTask task = tasks.remove(taskId);
        if (task != null) task.cancelled = true;
    }

    @Override
    public void cancelTasks(Plugin plugin) {
        for (CraftTask task : List.copyOf(tasks.values())) if (task.owner == plugin) cancelTask(task.id);
    }

    private final class CraftTask implements BukkitTask {
        final int id;
        final Plugin owner;
        final Runnable runnable;
        final long period;
        long nextRun;
        boolean cancelled;

        CraftTask(int id, Plugin owner, Runnable runnable, long nextRun, long period) {
            this.id = id;
            this.owner = owner;
            this.runnable = runnable;
            this.nextRun = nextRun;
            this.period = period;
        }

        @Override public int getTaskId() { return id; }
        @Override public Plugin getOwner() { return owner; }
        @Override public void cancel() { cancelTask(id); }
    }
}
