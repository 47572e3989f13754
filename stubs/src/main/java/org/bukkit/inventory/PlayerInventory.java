// Stands in for the Bukkit API of Minecraft 1.8: only what the Boots plug-in calls.
package org.bukkit.inventory;

/** The 36 slots of a player's own inventory, and the boots slot. */
public class PlayerInventory extends Inventory
{
  private ItemStack boots;

  public PlayerInventory() { super("container.inventory", 36); }

  public ItemStack getBoots() { return boots; }

  public void setBoots(ItemStack boots) { this.boots = boots; }
}
