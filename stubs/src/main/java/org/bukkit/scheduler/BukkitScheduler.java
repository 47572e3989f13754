// Stands in for the Bukkit API of Minecraft 1.8: only what the Boots plug-in calls.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/** Runs repeating tasks as the server's ticks pass, 20 to a second. */
public class BukkitScheduler
{
  private static final class Task
  {
    final Runnable runnable;
    final long period;
    long due;

    Task(Runnable runnable, long due, long period)
    {
      this.runnable = runnable;
      this.due = due;
      this.period = period;
    }
  }

  private final List<Task> tasks = new ArrayList<Task>();
  private long currentTick;

  public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period)
  {
    tasks.add(new Task(task, currentTick + Math.max(delay, 1L), Math.max(period, 1L)));
    return tasks.size();
  }

  /** One tick passes: every task that is due runs. */
  public void tick()
  {
    currentTick++;
    for (Task task : new ArrayList<Task>(tasks)) {
      if (task.due <= currentTick) {
        task.due += task.period;
        task.runnable.run();
      }
    }
  }
}
