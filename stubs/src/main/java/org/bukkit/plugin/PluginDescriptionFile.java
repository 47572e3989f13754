// Stands in for the Bukkit API of Minecraft 1.8: only what the Boots plug-in calls.
package org.bukkit.plugin;

import java.util.Map;

/** What a plug-in's plugin.yml says of it. */
public class PluginDescriptionFile
{
  private final Map<String, Object> yml;

  public PluginDescriptionFile(Map<String, Object> yml) { this.yml = yml; }

  public String getName() { return String.valueOf(yml.get("name")); }

  public String getMain() { return String.valueOf(yml.get("main")); }

  public String getVersion() { return String.valueOf(yml.get("version")); }

  @SuppressWarnings("unchecked")
  public Map<String, Object> getCommands() { return (Map<String, Object>) yml.get("commands"); }
}
