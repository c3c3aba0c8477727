// Stand-in for Bukkit's BlockBreakEvent.
package org.bukkit.event.block;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class BlockBreakEvent extends Event {
  private final Material block;
  private final Player player;

  public BlockBreakEvent(Material block, Player player) {
    this.block = block;
    this.player = player;
  }

  public Material getBlock() { return block; }
  public Player getPlayer() { return player; }
}
