/*
 * On each move of a player whose boots are named "§fIceBoots", plays drip and fog effects at their
 * position, and while sneaking also plays two block-break effects near head height.
 */
package de.jaldara.boots.event;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class IceBoots
  implements Listener
{
  @EventHandler
  public void onMove(PlayerMoveEvent event)
  {
    Player p = event.getPlayer();
    // The checks run left to right, so the name is only compared when boots exist and have a
    // display name; case is ignored but the color code must match.
    if ((p.getInventory().getBoots() != null) && (p.getInventory().getBoots().getItemMeta().getDisplayName() != null) && (p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§fIceBoots"))) {
      p.getWorld().playEffect(p.getLocation(), org.bukkit.Effect.WATERDRIP, 2);
      p.getWorld().playEffect(p.getLocation(), org.bukkit.Effect.VOID_FOG, 2);
      if (p.isSneaking()) {
        p.getWorld().playEffect(p.getLocation().add(0.0D, 1.7D, 0.0D), org.bukkit.Effect.TILE_BREAK, 79);
        p.getWorld().playEffect(p.getLocation().add(0.0D, 1.7D, 0.0D), org.bukkit.Effect.TILE_BREAK, 79);
      }
    }
  }
}
