// Stand-in for mcMMO's ExperienceAPI.
package com.gmail.nossr50.api;

import com.gmail.nossr50.datatypes.skills.SkillType;
import java.util.*;
import org.bukkit.entity.Player;

public final class ExperienceAPI {
  private static final Map<List<Object>, Integer> levels = new HashMap<>();

  public static int getLevel(Player player, String skillType) {
    return levels.getOrDefault(List.of(player, SkillType.getSkill(skillType)), 0);
  }

  public static void setLevel(Player player, String skillType, int level) {
    levels.put(List.of(player, SkillType.getSkill(skillType)), level);
  }
}
