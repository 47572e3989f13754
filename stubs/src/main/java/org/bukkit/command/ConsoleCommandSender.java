// Stands in for the Bukkit API of Minecraft 1.8: only what the Boots plug-in calls.
package org.bukkit.command;

import org.bukkit.Bukkit;

public class ConsoleCommandSender extends CommandSender
{
  @Override
  public void sendMessage(String message)
  {
    Bukkit.getServer().print(message);
  }
}
