/*
 * Sends a short chat greeting to one specific player name on join; the match ignores case and
 * every other player gets nothing.
 */
package de.jaldara.boots.event;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinEvent
  implements Listener
{
  @EventHandler
  public void onJoin(PlayerJoinEvent event)
  {
    Player p = event.getPlayer();
    if (p.getName().equalsIgnoreCase("Example_Dev")) {
      p.sendMessage(" ");
      p.sendMessage("§aDein Plugin §6(Boots) §aist auf diesem Server! :D");
      p.sendMessage(" ");
    }
  }
}
