// Stands in for the Bukkit API of Minecraft 1.8: only what the Boots plug-in calls.
package org.bukkit.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public abstract class LivingEntity extends Entity
{
  private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();

  protected LivingEntity(Location location) { super(location); }

  /** Only one effect of a type is held: one that is already there stays, and false is returned. */
  public boolean addPotionEffect(PotionEffect effect)
  {
    if (effects.containsKey(effect.getType())) {
      return false;
    }
    effects.put(effect.getType(), effect);
    Bukkit.getServer().print(this + " gets " + effect);
    return true;
  }

  public boolean hasPotionEffect(PotionEffectType type) { return effects.containsKey(type); }

  public void removePotionEffect(PotionEffectType type)
  {
    if (effects.remove(type) != null) {
      Bukkit.getServer().print(this + " loses " + type);
    }
  }

  public Collection<PotionEffect> getActivePotionEffects() { return effects.values(); }
}
