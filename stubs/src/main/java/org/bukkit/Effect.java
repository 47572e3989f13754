// Stands in for the Bukkit API of Minecraft 1.8: only what the Boots plug-in calls.
package org.bukkit;

public enum Effect
{
  WATERDRIP, VOID_FOG, TILE_BREAK, CLOUD, HEART, SLIME, PORTAL, NOTE, FLAME, LAVA_POP, VILLAGER_THUNDERCLOUD, LARGE_SMOKE
}
