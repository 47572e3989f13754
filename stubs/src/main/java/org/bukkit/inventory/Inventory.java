// Stands in for the Bukkit API of Minecraft 1.8: only what the Boots plug-in calls.
package org.bukkit.inventory;

public class Inventory
{
  private final String name;
  private final ItemStack[] items;

  public Inventory(String name, int size)
  {
    this.name = name;
    this.items = new ItemStack[size];
  }

  public String getName() { return name; }

  public int getSize() { return items.length; }

  public ItemStack getItem(int slot) { return items[slot]; }

  public void setItem(int slot, ItemStack item) { items[slot] = item; }
}
