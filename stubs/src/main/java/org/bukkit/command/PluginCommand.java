// Stands in for the Bukkit API of Minecraft 1.8: only what the Boots plug-in calls.
package org.bukkit.command;

/** A command named in a plug-in's plugin.yml, run by the executor the plug-in sets. */
public class PluginCommand extends Command
{
  private CommandExecutor executor;

  public PluginCommand(String name) { super(name); }

  public void setExecutor(CommandExecutor executor) { this.executor = executor; }

  public boolean execute(CommandSender sender, String label, String[] args)
  {
    return executor != null && executor.onCommand(sender, this, label, args);
  }
}
