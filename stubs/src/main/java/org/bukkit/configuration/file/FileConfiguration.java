// Stands in for the Bukkit API of Minecraft 1.8: only what the Boots plug-in calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Values by dotted path ("Messages.Prefix" is the key Prefix in the section Messages), with
 * defaults that answer for paths the values lack. YAML is read and written by SnakeYAML.
 */
public class FileConfiguration
{
  protected final Map<String, Object> values = new LinkedHashMap<String, Object>();
  private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
  private final Options options = new Options();

  public class Options
  {
    private boolean copyDefaults;
    private String header;

    public Options copyDefaults(boolean value)
    {
      copyDefaults = value;
      return this;
    }

    public Options header(String value)
    {
      header = value;
      return this;
    }
  }

  public Options options() { return options; }

  public void addDefault(String path, Object value) { put(defaults, path, value); }

  /**
   * A path that names a section gives its plain map here, where Bukkit gives a
   * ConfigurationSection.
   */
  public Object get(String path)
  {
    Object value = find(values, path);
    return value != null ? value : find(defaults, path);
  }

  public String getString(String path)
  {
    Object value = get(path);
    return value == null ? null : value.toString();
  }

  public boolean getBoolean(String path)
  {
    Object value = find(values, path);
    return value instanceof Boolean ? (Boolean) value : Boolean.TRUE.equals(find(defaults, path));
  }

  /** Writes the header as comment lines, then the values; with copyDefaults, the missing defaults too. */
  public void save(File file) throws IOException
  {
    if (options.copyDefaults) {
      merge(values, defaults);
    }
    StringBuilder text = new StringBuilder();
    if (options.header != null) {
      for (String line : options.header.split("\n", -1)) {
        text.append("# ").append(line).append('\n');
      }
      text.append('\n');
    }
    DumperOptions dumper = new DumperOptions();
    dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
    if (!values.isEmpty()) {
      text.append(new Yaml(dumper).dump(values));
    }
    File parent = file.getAbsoluteFile().getParentFile();
    if (parent != null) {
      parent.mkdirs();
    }
    Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
  }

  private static Object find(Map<String, Object> section, String path)
  {
    Object value = section;
    for (String key : path.split("\\.")) {
      if (!(value instanceof Map)) {
        return null;
      }
      value = ((Map<?, ?>) value).get(key);
    }
    return value;
  }

  @SuppressWarnings("unchecked")
  private static void put(Map<String, Object> section, String path, Object value)
  {
    String[] keys = path.split("\\.");
    for (int i = 0; i < keys.length - 1; i++) {
      Object child = section.get(keys[i]);
      if (!(child instanceof Map)) {
        child = new LinkedHashMap<String, Object>();
        section.put(keys[i], child);
      }
      section = (Map<String, Object>) child;
    }
    section.put(keys[keys.length - 1], value);
  }

  @SuppressWarnings("unchecked")
  private static void merge(Map<String, Object> section, Map<String, Object> defaults)
  {
    for (Map.Entry<String, Object> entry : defaults.entrySet()) {
      Object present = section.get(entry.getKey());
      if (present == null) {
        Object value = entry.getValue();
        if (value instanceof Map) {
          value = new LinkedHashMap<String, Object>();
          merge((Map<String, Object>) value, (Map<String, Object>) entry.getValue());
        }
        section.put(entry.getKey(), value);
      } else if (present instanceof Map && entry.getValue() instanceof Map) {
        merge((Map<String, Object>) present, (Map<String, Object>) entry.getValue());
      }
    }
  }
}
