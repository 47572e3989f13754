/*
 * Gives a player wearing boots named "§bSpeedBoots" a speed effect on every move, and strips speed
 * once no boots are worn.
 */
package de.jaldara.boots.event;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class SpeedBoots
  implements Listener
{
  @EventHandler
  public void onMove(PlayerMoveEvent event)
  {
    Player p = event.getPlayer();
    if ((p.getInventory().getBoots() != null) && (p.getInventory().getBoots().getItemMeta().getDisplayName() != null) && 
      (p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§bSpeedBoots"))) {
      // Amplifier 2 is Speed III; re-adding it on each move keeps the 999-tick (about 50 seconds)
      // effect topped up while walking.
      p.addPotionEffect(new org.bukkit.potion.PotionEffect(org.bukkit.potion.PotionEffectType.SPEED, 999, 2));
    }
    // Removal only happens with empty boot slots, so switching to other boots leaves the speed
    // until it runs out.
    if ((p.getInventory().getBoots() == null) && (p.hasPotionEffect(org.bukkit.potion.PotionEffectType.SPEED))) {
      p.removePotionEffect(org.bukkit.potion.PotionEffectType.SPEED);
    }
  }
}
