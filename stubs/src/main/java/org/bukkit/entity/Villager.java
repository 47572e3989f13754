// Stands in for the Bukkit API of Minecraft 1.8: only what the Boots plug-in calls.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;

/** Spawns with no profession of its own until one is set. */
public class Villager extends LivingEntity
{
  public enum Profession
  {
    FARMER, LIBRARIAN, PRIEST, BLACKSMITH
  }

  private String customName;
  private boolean customNameVisible;
  private Profession profession;
  private boolean canPickupItems = true;
  private int noDamageTicks;
  private int fireTicks;

  public Villager(Location location) { super(location); }

  public String getCustomName() { return customName; }

  public void setCustomName(String name)
  {
    customName = name;
    Bukkit.getServer().print(this + " is named " + name);
  }

  public boolean isCustomNameVisible() { return customNameVisible; }

  public void setCustomNameVisible(boolean visible)
  {
    customNameVisible = visible;
    Bukkit.getServer().print(this + (visible ? " shows its name" : " hides its name"));
  }

  public Profession getProfession() { return profession; }

  public void setProfession(Profession profession)
  {
    this.profession = profession;
    Bukkit.getServer().print(this + " becomes a " + profession);
  }

  public boolean getCanPickupItems() { return canPickupItems; }

  public void setCanPickupItems(boolean pickup)
  {
    canPickupItems = pickup;
    Bukkit.getServer().print(this + (pickup ? " picks up items" : " picks up no items"));
  }

  /**
   * Only stored: nothing here reads it, while Bukkit keeps the entity from taking damage for that
   * many ticks.
   */
  public void setNoDamageTicks(int ticks) { noDamageTicks = ticks; }

  public void setFireTicks(int ticks) { fireTicks = ticks; }

  @Override
  public String toString() { return "Villager #" + id; }
}
