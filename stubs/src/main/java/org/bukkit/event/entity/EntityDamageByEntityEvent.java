// Stand-in for Bukkit's EntityDamageByEntityEvent.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class EntityDamageByEntityEvent extends Event {
  private final Object damager;

  /**
   * Only the damager is kept, whereas Bukkit's constructor also takes the target, cause and
   * damage.
   */
  public EntityDamageByEntityEvent(Object damager) { this.damager = damager; }
  public Object getDamager() { return damager; }
}
