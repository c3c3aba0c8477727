// Stand-in for Bukkit's Material (any name), also standing for a block or item of it.
package org.bukkit;

public record Material(String name) {
  public Material getType() { return this; }
}
