// Stands in for the Bukkit API of Minecraft 1.8: only what the Boots plug-in calls.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit
{
  private static Server server;

  private Bukkit() {}

  public static Server getServer() { return server; }

  public static void setServer(Server running) { server = running; }

  public static ConsoleCommandSender getConsoleSender() { return server.getConsoleSender(); }

  public static BukkitScheduler getScheduler() { return server.getScheduler(); }

  public static Inventory createInventory(Object owner, int size, String title) { return new Inventory(title, size); }
}
