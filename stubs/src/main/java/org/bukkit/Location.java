// Stands in for the Bukkit API of Minecraft 1.8: only what the Boots plug-in calls.
package org.bukkit;

import java.util.Locale;

import org.bukkit.util.Vector;

public class Location implements Cloneable
{
  private final World world;
  private double x, y, z;
  /**
   * Final here, unlike Bukkit, whose Location can set yaw and pitch.
   */
  private final float yaw, pitch;

  public Location(World world, double x, double y, double z, float yaw, float pitch)
  {
    this.world = world;
    this.x = x;
    this.y = y;
    this.z = z;
    this.yaw = yaw;
    this.pitch = pitch;
  }

  public World getWorld() { return world; }

  public double getY() { return y; }

  public float getYaw() { return yaw; }

  public float getPitch() { return pitch; }

  public Location add(double dx, double dy, double dz)
  {
    x += dx;
    y += dy;
    z += dz;
    return this;
  }

  /** The unit vector the yaw and pitch (in degrees) look along. */
  public Vector getDirection()
  {
    double yawRadians = Math.toRadians(yaw), pitchRadians = Math.toRadians(pitch);
    double horizontal = Math.cos(pitchRadians);
    return new Vector(-horizontal * Math.sin(yawRadians), -Math.sin(pitchRadians), horizontal * Math.cos(yawRadians));
  }

  public double distanceSquared(Location other)
  {
    return (x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z);
  }

  @Override
  public Location clone()
  {
    return new Location(world, x, y, z, yaw, pitch);
  }

  @Override
  public boolean equals(Object o)
  {
    if (!(o instanceof Location)) {
      return false;
    }
    Location l = (Location) o;
    return world == l.world && x == l.x && y == l.y && z == l.z && yaw == l.yaw && pitch == l.pitch;
  }

  @Override
  public int hashCode() { return java.util.Objects.hash(x, y, z); }

  @Override
  public String toString()
  {
    // Bukkit's toString lists the world and every field; the tests match log lines against this
    // shorter form.
    return String.format(Locale.ROOT, "(%.2f, %.2f, %.2f yaw %.0f pitch %.0f)", x, y, z, yaw, pitch);
  }
}
