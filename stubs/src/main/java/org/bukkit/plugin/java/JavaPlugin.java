// Stands in for the Bukkit API of Minecraft 1.8: only what the Boots plug-in calls.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin
{
  private Server server;
  private PluginDescriptionFile description;

  /** Called by the server once it has loaded the plug-in, before onEnable. */
  public final void init(Server server, PluginDescriptionFile description)
  {
    this.server = server;
    this.description = description;
  }

  public Server getServer() { return server; }

  public PluginDescriptionFile getDescription() { return description; }

  public PluginCommand getCommand(String name) { return server.getCommand(name); }

  public void onEnable() {}
}
