// Stands in for the Bukkit API of Minecraft 1.8: only what the Boots plug-in calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event
{
  private final Player whoClicked;
  private final ItemStack currentItem;
  private final Inventory clickedInventory;
  private final Inventory topInventory;

  public InventoryClickEvent(Player whoClicked, ItemStack currentItem, Inventory clickedInventory, Inventory topInventory)
  {
    this.whoClicked = whoClicked;
    this.currentItem = currentItem;
    this.clickedInventory = clickedInventory;
    this.topInventory = topInventory;
  }

  public Player getWhoClicked() { return whoClicked; }

  /** The item in the clicked slot, or null for an empty slot or a click outside the window. */
  public ItemStack getCurrentItem() { return currentItem; }

  /** The inventory the slot belongs to, or null for a click outside the window. */
  public Inventory getClickedInventory() { return clickedInventory; }

  /** The top inventory of the window, whichever part was clicked. */
  public Inventory getInventory() { return topInventory; }
}
