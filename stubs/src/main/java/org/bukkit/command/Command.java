// Stands in for the Bukkit API of Minecraft 1.8: only what the Boots plug-in calls.
package org.bukkit.command;

public class Command
{
  private final String name;

  public Command(String name) { this.name = name; }

  public String getName() { return name; }
}
