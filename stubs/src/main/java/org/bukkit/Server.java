// Stand-in for the Bukkit server and its plugin manager: loads plugins/*.jar, runs console lines.
package org.bukkit;

import com.gmail.nossr50.api.ExperienceAPI;
import com.gmail.nossr50.events.skills.repair.McMMOPlayerRepairCheckEvent;
import java.io.File;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
  private final List<Listener> listeners = new ArrayList<>();
  private final Map<String, Player> players = new HashMap<>();

  /**
   * Returns the server itself, whereas Bukkit returns a separate PluginManager.
   */
  public Server getPluginManager() { return this; }
  /**
   * The plugin argument is ignored, and callEvent runs handlers in reflection order rather than by
   * EventPriority as Bukkit does.
   */
  public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

  public void callEvent(Event event) throws Exception {
    for (Listener listener : listeners) {
      for (Method method : listener.getClass().getMethods()) {
        if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
          method.invoke(listener, event);
        }
      }
    }
  }

  public String command(String line) throws Exception {
    String[] words = line.split(" ");
    Player player = players.computeIfAbsent(words[1], name -> new Player());
    Material item = new Material(words[2]);
    Event event;
    switch (words[0]) {
      case "mmoedit":
        ExperienceAPI.setLevel(player, words[2], Integer.parseInt(words[3]));
        return "";
      case "perm":
        player.permissions.add(words[2]);
        return "";
      case "break":
        event = new BlockBreakEvent(item, player);
        break;
      case "attack":
        player.itemInHand = item;
        event = new EntityDamageByEntityEvent(player);
        break;
      case "repair":
        event = new McMMOPlayerRepairCheckEvent(player, item);
        break;
      default:
        return "Unknown command";
    }
    callEvent(event);
    String out = "";
    for (String message : player.messages) {
      out += "[" + words[1] + "] " + message + "\n";
    }
    player.messages.clear();
    return out + (event.isCancelled() ? "cancelled" : "allowed");
  }

  public static void main(String[] args) throws Exception {
    Server server = new Server();
    List<JavaPlugin> plugins = new ArrayList<>();
    for (File jar : new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"))) {
      plugins.add(JavaPlugin.load(server, new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()), jar.getParentFile()));
    }
    Scanner console = new Scanner(System.in);
    for (String line; console.hasNextLine() && !(line = console.nextLine()).equals("stop"); ) {
      try {
        System.out.println(server.command(line));
      } catch (Exception e) {
        System.out.println(e);
      }
    }
    plugins.forEach(JavaPlugin::onDisable);
  }
}
