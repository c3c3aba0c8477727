// Stand-in for mcMMO's skills.
package com.gmail.nossr50.datatypes.skills;

public enum SkillType {
  ACROBATICS, ALCHEMY, ARCHERY, AXES, EXCAVATION, FISHING, HERBALISM, MINING, REPAIR, SALVAGE, SMELTING, SWORDS, TAMING, UNARMED, WOODCUTTING;

  public static SkillType getSkill(String name) { return valueOf(name.toUpperCase()); }
}
