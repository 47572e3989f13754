// Stands in for the Bukkit API of Minecraft 1.8: only what the Boots plug-in calls.
package org.bukkit.potion;

public class PotionEffect
{
  private final PotionEffectType type;
  private final int duration;
  private final int amplifier;
  private final boolean ambient;

  public PotionEffect(PotionEffectType type, int duration, int amplifier)
  {
    // Ambient is false here; Bukkit's three-argument constructor makes the effect ambient.
    this(type, duration, amplifier, false);
  }

  public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient)
  {
    this.type = type;
    this.duration = duration;
    this.amplifier = amplifier;
    this.ambient = ambient;
  }

  public PotionEffectType getType() { return type; }

  @Override
  public String toString() { return type + " " + amplifier + " for " + duration + " ticks" + (ambient ? " (ambient)" : ""); }
}
