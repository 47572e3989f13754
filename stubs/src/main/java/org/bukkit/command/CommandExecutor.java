// Stands in for the Bukkit API of Minecraft 1.8: only what the Boots plug-in calls.
package org.bukkit.command;

public interface CommandExecutor
{
  boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
