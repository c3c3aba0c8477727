// Stand-in for mcMMO's repair check.
package com.gmail.nossr50.events.skills.repair;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class McMMOPlayerRepairCheckEvent extends Event {
  private final Player player;
  private final Material repairedObject;

  /**
   * mcMMO's constructor also takes the anvil amount and the repair material.
   */
  public McMMOPlayerRepairCheckEvent(Player player, Material repairedObject) {
    this.player = player;
    this.repairedObject = repairedObject;
  }

  public Player getPlayer() { return player; }
  public Material getRepairedObject() { return repairedObject; }
}
