// Stands in for the Bukkit API of Minecraft 1.8: only what the Boots plug-in calls.
package org.bukkit.event;

public abstract class Event
{
  private boolean cancelled;

  public boolean isCancelled() { return cancelled; }

  public void setCancelled(boolean cancel) { cancelled = cancel; }

  public String getEventName() { return getClass().getSimpleName(); }
}
