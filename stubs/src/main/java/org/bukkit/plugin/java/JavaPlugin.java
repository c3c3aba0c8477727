// Stand-in for Bukkit's JavaPlugin and its loader.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
  private Server server;
  private Path configFile;
  private PluginDescriptionFile description;
  private FileConfiguration config;

  public static JavaPlugin load(Server server, ClassLoader loader, File pluginsFolder) throws Exception {
    Map<String, String> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
    JavaPlugin plugin = (JavaPlugin) loader.loadClass(yml.get("main")).getConstructor().newInstance();
    plugin.server = server;
    plugin.configFile = pluginsFolder.toPath().resolve(yml.get("name") + "/config.yml");
    plugin.description = new PluginDescriptionFile(yml.get("version"));
    plugin.reloadConfig();
    plugin.onEnable();
    return plugin;
  }

  public void onEnable() {}
  public void onDisable() {}
  public Logger getLogger() { return Logger.getLogger(getClass().getSimpleName()); }
  public PluginDescriptionFile getDescription() { return description; }
  public Server getServer() { return server; }
  public File getDataFolder() { return configFile.getParent().toFile(); }

  public FileConfiguration getConfig() { return config; }

  private void io(Callable<?> work) {
    try {
      Files.createDirectories(configFile.getParent());
      work.call();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Reads only the file, whereas Bukkit also attaches the jar's config.yml as defaults.
   */
  public void reloadConfig() { io(() -> config = new FileConfiguration(Files.exists(configFile) ? Files.readString(configFile) : "")); }
  public void saveConfig() { io(() -> Files.writeString(configFile, config.saveToString())); }

  /**
   * Bukkit skips the copy when config.yml exists, while here Files.copy throws and the error comes
   * back wrapped in a RuntimeException.
   */
  public void saveDefaultConfig() {
    io(() -> {
      try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
        return Files.copy(in, configFile);
      }
    });
  }
}
