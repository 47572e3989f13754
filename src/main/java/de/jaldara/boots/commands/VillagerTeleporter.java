/*
 * Runnable that teleports the given villager back to one fixed location each time the scheduler
 * runs it, holding it in place.
 */
package de.jaldara.boots.commands;

import org.bukkit.Location;
import org.bukkit.entity.Villager;

final class VillagerTeleporter implements Runnable
{
  private final Villager villager;
  private final Location location;
  
  VillagerTeleporter(Villager villager, Location location)
  {
    this.villager = villager;
    this.location = location;
  }
  
  public final void run()
  {
    villager.teleport(this.location);
  }
}
