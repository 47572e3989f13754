/*
 * Handles the plugin's command for players: with no arguments it opens the boots inventory, with
 * "villager" it spawns a named, slowed villager that a repeating task keeps at its spawn point,
 * and with "info" it prints plugin details. Each branch checks its own permission before acting,
 * and texts have & turned into § color codes.
 */
package de.jaldara.boots.commands;

import de.jaldara.boots.Boots;
import de.jaldara.boots.BootsSystem;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandExecutor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class BootsCommand
  implements CommandExecutor
{
  public File messages = new File("plugins//Boots", "Messages.yml");
  public FileConfiguration cfg = YamlConfiguration.loadConfiguration(this.messages);
  public File settings = new File("plugins//Boots", "settings.yml");
  public FileConfiguration cfg2 = YamlConfiguration.loadConfiguration(this.settings);
  /**
   * These three strings come from the main plugin's configuration and are read once, when the
   * executor is constructed.
   */
  private String noPermissionMessage = Boots.main.cfg.getString("Messages.NoPermission").replace("&", "§");
  private String prefix = Boots.main.cfg.getString("Messages.Prefix").replace("&", "§");
  private String commandNotFoundMessage = Boots.main.cfg.getString("Messages.CommandNotFound").replace("&", "§");
  
  public boolean onCommand(org.bukkit.command.CommandSender sender, org.bukkit.command.Command cmd, String label, String[] args)
  {
    // The sender is cast to Player, so this command expects to be run by a player. Other senders,
    // such as the console, get the command's usage.
    if (!(sender instanceof Player)) {
      return false;
    }
    Player p = (Player)sender;
    // Dispatch is by argument count: zero opens the inventory, one picks a subcommand, two or more
    // always gets the not-found message.
    if (args.length == 0) {
      if (p.hasPermission("boots.open")) {
        p.playSound(p.getLocation(), org.bukkit.Sound.CHEST_OPEN, 1.0F, 1.0F);
        BootsSystem.openInv(p);
      } else {
        p.sendMessage(this.prefix + this.noPermissionMessage);
      }
    } else if (args.length == 1) {
      if (args[0].equalsIgnoreCase("villager")) {
        if (p.hasPermission("boots.villager")) {
          Villager entity = (Villager)p.getWorld().spawnEntity(p.getLocation(), EntityType.VILLAGER);
          // Both files are reread from disk on every spawn, so edits to the name or profession
          // apply without a restart, unlike the cached prefix.
          FileConfiguration settings = YamlConfiguration.loadConfiguration(new File("plugins//Boots//settings.yml"));
          FileConfiguration messages = YamlConfiguration.loadConfiguration(new File("plugins//Boots//Messages.yml"));
          String messageSpawn = messages.getString("Messages.SetBootsVillager").replace("&", "§");
          String villagerName = settings.getString("Settings.VillagerName").replace("&", "§");
          p.sendMessage(this.prefix + messageSpawn);
          entity.setCustomName(villagerName);
          // The profession is picked by a colour word, ignoring case: "black" gives BLACKSMITH;
          // any value other than the four listed keeps the spawned villager's default profession.
          if (settings.getString("Settings.VillagerProfession").equalsIgnoreCase("Brown")) {
            entity.setProfession(Villager.Profession.FARMER);
          }
          if (settings.getString("Settings.VillagerProfession").equalsIgnoreCase("Black")) {
            entity.setProfession(Villager.Profession.BLACKSMITH);
          }
          if (settings.getString("Settings.VillagerProfession").equalsIgnoreCase("White")) {
            entity.setProfession(Villager.Profession.LIBRARIAN);
          }
          if (settings.getString("Settings.VillagerProfession").equalsIgnoreCase("Purple")) {
            entity.setProfession(Villager.Profession.PRIEST);
          }
          entity.setCustomNameVisible(true);
          // Amplifier 3 slowness with ambient particles; 999999999 ticks at 20 per second is about
          // 578 days, so the effect lasts as long as the villager.
          entity.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 999999999, 3, true));
          entity.setCanPickupItems(false);
          entity.setNoDamageTicks(0);
          entity.setFireTicks(0);
          // Captured after spawning, so the teleporter pulls the villager back to exactly where it
          // first appeared.
          Location location = entity.getLocation();
          // Every second, put the villager back at its spawn location
          Bukkit.getScheduler().scheduleSyncRepeatingTask(Boots.main, new VillagerTeleporter(entity, location), 20L, 20L);
        } else {
          p.sendMessage(this.prefix + this.noPermissionMessage);
        }
      } else if (args[0].equalsIgnoreCase("info")) {
        p.sendMessage(this.prefix + "§6Du verwendest Boots von Example_Dev!");
        p.sendMessage("§7>> §aVersion: §82.0.0");
      } else {
        p.sendMessage(this.prefix + this.commandNotFoundMessage);
      }
    } else if (args.length >= 2) {
      p.sendMessage(this.prefix + this.commandNotFoundMessage);
    }
    
    // Every path that reaches here returns true, so Bukkit never shows the usage text to a player.
    return true;
  }
}
