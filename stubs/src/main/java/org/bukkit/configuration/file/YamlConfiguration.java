// Stands in for the Bukkit API of Minecraft 1.8: only what the Boots plug-in calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration
{
  /** A missing file gives an empty configuration; one that cannot be read is reported and gives one too. */
  @SuppressWarnings("unchecked")
  public static YamlConfiguration loadConfiguration(File file)
  {
    YamlConfiguration config = new YamlConfiguration();
    if (file.isFile()) {
      try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
        Object data = new Yaml().load(reader);
        if (data instanceof Map) {
          config.values.putAll((Map<String, Object>) data);
        }
      } catch (Exception e) {
        System.err.println("Cannot load " + file + ": " + e);
      }
    }
    return config;
  }
}
