// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
  private final Map<?, ?> root;

  public FileConfiguration(String yaml) {
    Map<?, ?> loaded = new Yaml().load(yaml);
    root = loaded == null ? Map.of() : loaded;
  }

  /**
   * Dumps in SnakeYAML's default style, so nested maps come out inline like {min-lvl: 5}, while
   * Bukkit writes block style.
   */
  public String saveToString() { return new Yaml().dump(root); }

  private Object get(String path) {
    Object value = root;
    for (String key : path.split("\\.")) {
      value = value instanceof Map<?, ?> section ? section.get(key) : null;
    }
    return value;
  }

  public boolean contains(String path) { return get(path) != null; }
  public int getInt(String path) { return get(path) instanceof Number number ? number.intValue() : 0; }
  public String getString(String path) { return Objects.toString(get(path), null); }
}
