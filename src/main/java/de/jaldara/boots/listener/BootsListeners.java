/*
 * Opens the boots inventory when a player right-clicks a villager whose custom name equals the
 * configured villager name, which is the name the villager subcommand gives the villagers it
 * spawns.
 */
package de.jaldara.boots.listener;

import de.jaldara.boots.BootsSystem;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class BootsListeners
  implements Listener
{
  private File settingsFile = new File("plugins//Boots//settings.yml");
  private FileConfiguration settingsConfig = YamlConfiguration.loadConfiguration(this.settingsFile);
  private File messagesFile = new File("plugins//Boots", "Messages.yml");
  private FileConfiguration messagesConfig = YamlConfiguration.loadConfiguration(this.messagesFile);
  
  /**
   * Read once when the listener is created, so if the name in settings.yml changes, villagers
   * spawned afterwards by the command, which rereads it, won't match until this listener is
   * recreated.
   */
  private String villagerName = this.settingsConfig.getString("Settings.VillagerName").replace("&", "§");
  private String noPermissionMessage = this.messagesConfig.getString("Messages.NoPermission").replace("&", "§");
  private String prefix = this.messagesConfig.getString("Messages.Prefix").replace("&", "§");
  
  public BootsListeners() {}
  
  @EventHandler
  public void onInteract(PlayerInteractEntityEvent event) {
    if ((event.getRightClicked() instanceof Villager)) {
      Villager villager = (Villager)event.getRightClicked();
      // The stored name went through the same & to § translation as the name given at spawn, so
      // the two compare equal, ignoring case.
      if ((villager.getCustomName() != null) && 
        (villager.getCustomName().equalsIgnoreCase(this.villagerName))) {
        if (event.getPlayer().hasPermission("boots.open")) {
          // Cancelling in both branches keeps the normal villager trade window from opening on
          // this villager.
          event.setCancelled(true);
          event.getPlayer().playSound(event.getPlayer().getLocation(), org.bukkit.Sound.CHEST_OPEN, 1.0F, 1.0F);
          BootsSystem.openInv(event.getPlayer());
        } else {
          event.setCancelled(true);
          event.getPlayer().sendMessage(this.prefix + this.noPermissionMessage);
        }
      }
    }
  }
}
