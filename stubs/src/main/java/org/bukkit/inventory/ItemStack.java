// Stands in for the Bukkit API of Minecraft 1.8: only what the Boots plug-in calls.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class ItemStack
{
  private final Material type;
  private ItemMeta meta;

  public ItemStack(Material type)
  {
    this.type = type;
    this.meta = type == Material.LEATHER_BOOTS ? new LeatherArmorMeta() : new ItemMeta();
  }

  /** A copy: changes reach the item only through setItemMeta. */
  public ItemMeta getItemMeta() { return meta.clone(); }

  public boolean setItemMeta(ItemMeta meta)
  {
    this.meta = meta.clone();
    return true;
  }

  @Override
  public String toString() { return type + " " + meta; }
}
