// Stands in for the Bukkit API of Minecraft 1.8: only what the Boots plug-in calls.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;

public class Player extends LivingEntity
{
  private final String name;
  private final Set<String> permissions;
  private final PlayerInventory inventory = new PlayerInventory();
  private final List<String> messages = new ArrayList<String>();
  private Inventory openInventory;
  private boolean sneaking;
  private float fallDistance;
  private Vector velocity = new Vector(0.0D, 0.0D, 0.0D);

  public Player(String name, Location location, String... permissions)
  {
    super(location);
    this.name = name;
    this.permissions = new HashSet<String>(Arrays.asList(permissions));
  }

  public String getName() { return name; }

  /**
   * Only the permissions given to the constructor count; Bukkit also grants a permission through
   * its default, such as to operators, without it being given.
   */
  public boolean hasPermission(String permission) { return permissions.contains(permission); }

  public PlayerInventory getInventory() { return inventory; }

  /** The inventory shown on top of the player's own, or null when none is open. */
  public Inventory getOpenInventory() { return openInventory; }

  /** Opening the inventory that is already open changes nothing. */
  public void openInventory(Inventory inventory)
  {
    // No InventoryOpenEvent is fired here, while Bukkit fires one, and cancelling it keeps the
    // inventory closed.
    if (inventory != openInventory) {
      closeInventory();
      openInventory = inventory;
      Bukkit.getServer().print(name + " opens '" + inventory.getName() + "' (" + inventory.getSize() + " slots)");
    }
  }

  public void closeInventory()
  {
    if (openInventory != null) {
      Bukkit.getServer().print(name + " closes '" + openInventory.getName() + "'");
      openInventory = null;
    }
  }

  public List<String> getMessages() { return messages; }

  @Override
  public void sendMessage(String message)
  {
    messages.add(message);
    super.sendMessage(message);
  }

  /**
   * Volume and pitch are ignored and nothing is played; Bukkit sends the sound to the player's
   * client with both.
   */
  public void playSound(Location location, Sound sound, float volume, float pitch)
  {
    Bukkit.getServer().print(name + " hears " + sound + " at " + location);
  }

  public boolean isSneaking() { return sneaking; }

  public void setSneaking(boolean sneak) { sneaking = sneak; }

  public float getFallDistance() { return fallDistance; }

  public void setFallDistance(float distance) { fallDistance = distance; }

  public Vector getVelocity() { return velocity; }

  public void setVelocity(Vector velocity)
  {
    this.velocity = velocity;
    Bukkit.getServer().print(name + " is pushed with velocity " + velocity);
  }

  @Override
  public String toString() { return name; }
}
