/*
 * Gives jump boost to players whose worn boots are named §aJumpBoots, case ignored: each of their
 * moves adds a JUMP effect of 999 ticks at amplifier 2. The removal branch tests only for an empty
 * boot slot, so putting on another pair leaves the boost running.
 */
package de.jaldara.boots.event;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class JumpBoots
  implements Listener
{
  @EventHandler
  public void onMove(PlayerMoveEvent event)
  {
    Player p = event.getPlayer();
    if ((p.getInventory().getBoots() != null) && (p.getInventory().getBoots().getItemMeta().getDisplayName() != null) && 
      (p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§aJumpBoots"))) {
      p.addPotionEffect(new org.bukkit.potion.PotionEffect(org.bukkit.potion.PotionEffectType.JUMP, 999, 2));
    }
    // Jump boost is removed only when no boots are worn at all, as SpeedBoots does with speed.
    if ((p.getInventory().getBoots() == null) && (p.hasPotionEffect(org.bukkit.potion.PotionEffectType.JUMP))) {
      p.removePotionEffect(org.bukkit.potion.PotionEffectType.JUMP);
    }
  }
}
