// Stand-in for Bukkit's Material; also stands for a block or item.
package org.bukkit;

public record Material(String name) {
  public Material getType() { return this; }
}
