/*
 * Each move by a player wearing boots with the display name §2SlimeBoots, case ignored, plays the
 * SLIME effect with data 2 at his location; missing boots or a missing name end the check early.
 */
package de.jaldara.boots.event;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class SlimeBoots
  implements Listener
{
  @EventHandler
  public void onMove(PlayerMoveEvent event)
  {
    Player p = event.getPlayer();
    if ((p.getInventory().getBoots() != null) && (p.getInventory().getBoots().getItemMeta().getDisplayName() != null) && (p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§2SlimeBoots"))) {
      p.getWorld().playEffect(p.getLocation(), org.bukkit.Effect.SLIME, 2);
    }
  }
}
