// Stands in for the Bukkit API of Minecraft 1.8: only what the Boots plug-in calls.
package org.bukkit;

public final class Color
{
  public static final Color PURPLE = new Color(0x800080);
  public static final Color LIME = new Color(0x00FF00);
  public static final Color ORANGE = new Color(0xFFA500);
  public static final Color RED = new Color(0xFF0000);

  private final int rgb;

  private Color(int rgb) { this.rgb = rgb; }

  @Override
  public String toString() { return String.format("#%06X", rgb); }
}
