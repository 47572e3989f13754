/*
 * Each move by a player wearing boots with the display name §aMusicBoots, case ignored, plays the
 * NOTE effect with data 2 at his location; missing boots or a missing name end the check early.
 */
package de.jaldara.boots.event;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class MusikBoots
  implements Listener
{
  @EventHandler
  public void onMove(PlayerMoveEvent event)
  {
    Player p = event.getPlayer();
    if ((p.getInventory().getBoots() != null) && (p.getInventory().getBoots().getItemMeta().getDisplayName() != null) && (p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§aMusicBoots"))) {
      p.getWorld().playEffect(p.getLocation(), org.bukkit.Effect.NOTE, 2);
    }
  }
}
