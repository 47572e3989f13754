// Stands in for the Bukkit API of Minecraft 1.8: only what the Boots plug-in calls.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public abstract class Entity extends CommandSender
{
  private static int lastId;

  protected final int id = ++lastId;
  private Location location;

  protected Entity(Location location) { this.location = location.clone(); }

  public Location getLocation() { return location.clone(); }

  public World getWorld() { return location.getWorld(); }

  /** Moves the entity without a teleport, as walking does. */
  public void setLocation(Location location) { this.location = location.clone(); }

  public boolean teleport(Location location)
  {
    this.location = location.clone();
    Bukkit.getServer().print(this + " teleports to " + location);
    return true;
  }
}
