/*
 * While a player wears boots named "§7JetPackBoots", every move cancels fall damage, and sneaking
 * launches them along their view.
 */
package de.jaldara.boots.event;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class JetPackBoots
  implements Listener
{
  @EventHandler
  public void onMove(PlayerMoveEvent event)
  {
    Player p = event.getPlayer();
    if ((p.getInventory().getBoots() != null) && (p.getInventory().getBoots().getItemMeta().getDisplayName() != null) && (p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase("§7JetPackBoots")))
    {
      // Resetting fall distance on every move means landing in these boots deals no fall damage.
      p.setFallDistance(0.0F);
      if (p.isSneaking()) {
        // The unit look direction keeps its horizontal push but its Y is replaced with 0.3, so
        // each move while sneaking sends the player forward and slightly up.
        p.setVelocity(p.getLocation().getDirection().multiply(1.0D).setY(0.3D));
        p.getWorld().playEffect(p.getLocation(), org.bukkit.Effect.CLOUD, 5);
      }
    }
  }
}
