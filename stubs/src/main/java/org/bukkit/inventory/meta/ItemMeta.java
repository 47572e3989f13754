// Stands in for the Bukkit API of Minecraft 1.8: only what the Boots plug-in calls.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta implements Cloneable
{
  private String displayName;
  private List<String> lore;
  private Map<Enchantment, Integer> enchants = new LinkedHashMap<Enchantment, Integer>();
  private Set<ItemFlag> flags = new LinkedHashSet<ItemFlag>();

  public String getDisplayName() { return displayName; }

  public void setDisplayName(String name) { displayName = name; }

  public List<String> getLore() { return lore == null ? null : new ArrayList<String>(lore); }

  public void setLore(List<String> lore) { this.lore = lore == null ? null : new ArrayList<String>(lore); }

  /**
   * The restriction flag is ignored and any level is taken; Bukkit refuses a level outside the
   * enchantment's range unless the flag is true.
   */
  public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction)
  {
    return !Integer.valueOf(level).equals(enchants.put(enchantment, level));
  }

  public Map<Enchantment, Integer> getEnchants() { return new LinkedHashMap<Enchantment, Integer>(enchants); }

  public void addItemFlags(ItemFlag... itemFlags) { flags.addAll(Arrays.asList(itemFlags)); }

  public Set<ItemFlag> getItemFlags() { return new LinkedHashSet<ItemFlag>(flags); }

  @Override
  public ItemMeta clone()
  {
    try {
      ItemMeta copy = (ItemMeta) super.clone();
      copy.setLore(lore);
      copy.enchants = getEnchants();
      copy.flags = getItemFlags();
      return copy;
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public String toString()
  {
    return "'" + displayName + "' lore " + lore + " enchantments " + enchants + " flags " + flags;
  }
}
