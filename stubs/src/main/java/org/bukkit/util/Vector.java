// Stands in for the Bukkit API of Minecraft 1.8: only what the Boots plug-in calls.
package org.bukkit.util;

import java.util.Locale;

public class Vector
{
  private double x, y, z;

  public Vector(double x, double y, double z)
  {
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public Vector multiply(double factor)
  {
    x *= factor;
    y *= factor;
    z *= factor;
    return this;
  }

  public Vector setY(double y)
  {
    this.y = y;
    return this;
  }

  @Override
  public String toString() { return String.format(Locale.ROOT, "(%.2f, %.2f, %.2f)", x, y, z); }
}
