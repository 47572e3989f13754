// Stands in for the Bukkit API of Minecraft 1.8: only what the Boots plug-in calls.
package org.bukkit.entity;

public enum EntityType
{
  VILLAGER
}
