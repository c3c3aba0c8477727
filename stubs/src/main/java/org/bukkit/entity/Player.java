// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.Material;

public class Player {
  public final Set<String> permissions = new HashSet<>();
  public final List<String> messages = new ArrayList<>();
  public Material itemInHand = new Material("AIR");

  /**
   * Only names added to the set count, so Bukkit's permission defaults are ignored.
   */
  public boolean hasPermission(String name) { return permissions.contains(name); }
  public EntityType getType() { return EntityType.PLAYER; }
  public void sendMessage(String message) { messages.add(message); }
  public Material getItemInHand() { return itemInHand; }
}
