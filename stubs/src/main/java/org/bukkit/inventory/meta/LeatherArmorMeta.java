// Stands in for the Bukkit API of Minecraft 1.8: only what the Boots plug-in calls.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public class LeatherArmorMeta extends ItemMeta
{
  private Color color;

  public Color getColor() { return color; }

  public void setColor(Color color) { this.color = color; }

  @Override
  public String toString() { return super.toString() + " colour " + color; }
}
