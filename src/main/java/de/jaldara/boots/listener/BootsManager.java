/*
 * Handles inventory clicks for a boots selection menu, recognised only by its title from
 * settings.yml, and turns a click on a named item into a change to the player's boots slot.
 * Messages come from Messages.yml and the remover entry's name from boots.yml, all under
 * plugins/Boots. The three files are read once, when the listener is constructed. onClick builds
 * each boot item, compares its display name with the clicked item's name, and on a match closes
 * the menu. It then equips the boots if the player holds the matching permission, or empties the
 * boots slot for the remover entry, and sends a prefixed chat message.
 */
package de.jaldara.boots.listener;

import java.io.File;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

/**
 * Registered as a Bukkit listener, so the server calls onClick for every inventory click once an
 * instance is registered; all configuration is fixed at construction, so edits to the YAML files
 * need a new instance to take effect.
 */
public class BootsManager implements Listener {
	
	public File messages = new File("plugins//Boots", "Messages.yml");
	/**
	 * Field initialisers run in source order, so each configuration is loaded before the strings
	 * below read from it.
	 */
	public FileConfiguration cfg = YamlConfiguration.loadConfiguration(messages);
	public File settings = new File("plugins//Boots", "settings.yml");
	public FileConfiguration cfg2 = YamlConfiguration.loadConfiguration(settings);
	public File boots = new File("plugins//Boots", "boots.yml");
	public FileConfiguration cfg3 = YamlConfiguration.loadConfiguration(boots);
	
	/**
	 * getString returns null for a missing key, so Messages.NoPermission, Messages.Prefix and
	 * Settings.InvTitle must exist or the replace call throws and construction fails; every '&'
	 * becomes '§', so "&cNo" is stored as "§cNo".
	 */
	private String noPermissionMessage = cfg.getString("Messages.NoPermission").replace("&", "§");
	private String prefix = cfg.getString("Messages.Prefix").replace("&", "§");
	/**
	 * The menu title is colour-converted the same way, so it can be compared with the inventory
	 * name the server shows.
	 */
	private String inventoryTitle = cfg2.getString("Settings.InvTitle").replace("&", "§");
	
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		
		// The clicker is cast to Player without a check; boots and messages go to this player.
		Player p = (Player)e.getWhoClicked();
		
		// The three guards stop clicks on empty slots, on items without meta, or outside any
		// inventory before any name is read.
		if(e.getCurrentItem() == null)
			return;
		if(e.getCurrentItem().getItemMeta() == null)
			return;
		if(e.getClickedInventory() == null)
			return;
		
		try {
			// getInventory returns the top inventory of the view, so a click in the player's own
			// inventory while the menu is open also passes this check; the match ignores case.
			if(!e.getInventory().getName().equalsIgnoreCase(inventoryTitle)) {
				return;
			}
			
			// Cancelling here, before any name match, keeps every item in the menu and in the
			// player's inventory in place while the menu is open.
			e.setCancelled(true);
			// Items without a display name, such as plain items in the player's own inventory,
			// match no entry.
			if(e.getCurrentItem().getItemMeta().getDisplayName() == null)
				return;
			
			//LoveBoots
			
			ItemStack love = new ItemStack(Material.LEATHER_BOOTS);
			// Each boot is built on every click, matched or not; leather boots use
			// LeatherArmorMeta so a dye colour can be set.
			LeatherArmorMeta lovemeta = (LeatherArmorMeta) love.getItemMeta();
			lovemeta.setColor(Color.PURPLE);
			lovemeta.setDisplayName("§5LoveBoots");
			love.setItemMeta(lovemeta);
			
			// The comparison includes the colour code, so "§5LoveBoots" and "§5EnderBoots" share a
			// colour but differ by name; the checks are separate ifs, not else-ifs, so each one
			// runs in turn.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§5LoveBoots")) {	
				e.setCancelled(true);
				// The menu is closed before the permission check, so a denied player also leaves
				// the menu.
				p.closeInventory();
				if(p.hasPermission("boots.love")) {
					p.getInventory().setBoots(love);
					// The AwardBoots text gets its colour codes converted and %boots% replaced by
					// the clicked name, e.g. "&aYou got %boots%" becomes "§aYou got §5LoveBoots",
					// then the prefix is put in front.
					String awardboots = cfg.getString("Messages.AwardBoots").replace("&", "§")
							.replace("%boots%", e.getCurrentItem().getItemMeta().getDisplayName());
					p.sendMessage(prefix + awardboots);
				} else {
					// Without boots.love only the no-permission message is sent and the boots slot
					// stays unchanged.
					p.sendMessage(prefix + noPermissionMessage);
				}
			}
			
			//SlimeBoots
			
			ItemStack slime = new ItemStack(Material.LEATHER_BOOTS);
			LeatherArmorMeta slimemeta = (LeatherArmorMeta) slime.getItemMeta();
			slimemeta.setColor(Color.LIME);
			slimemeta.setDisplayName("§2SlimeBoots");
			slime.setItemMeta(slimemeta);
			
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§2SlimeBoots")) {	
				e.setCancelled(true);
				p.closeInventory();
				if(p.hasPermission("boots.slime")) {
					p.getInventory().setBoots(slime);
					String awardboots = cfg.getString("Messages.AwardBoots").replace("&", "§")
							.replace("%boots%", e.getCurrentItem().getItemMeta().getDisplayName());
					p.sendMessage(prefix + awardboots);
				} else {
					p.sendMessage(prefix + noPermissionMessage);
				}
			}
			
			//BootsRemover
			
			ItemStack remove = new ItemStack(Material.LEATHER_BOOTS);
			ItemMeta removemeta = remove.getItemMeta();
			// The remover's name comes from boots.yml key NoBoots.Name, colour-converted so it
			// matches the menu item's name.
			String displayname = cfg3.getString("NoBoots.Name").replace("&", "§");
			removemeta.setDisplayName(displayname);
			remove.setItemMeta(removemeta);
			
			// The remover needs no permission; any player who clicks it gets the boots check
			// below.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(displayname)) {
				e.setCancelled(true);
				p.closeInventory();
				// An empty boots slot takes the RemoveBootsFaild message instead of clearing the
				// slot.
				if(p.getInventory().getBoots() != null) {
					// Setting the slot to null empties it, and whatever boots were worn are not
					// moved anywhere.
					p.getInventory().setBoots(null);
					String removeboots = cfg.getString("Messages.RemoveBoots").replace("&", "§");
					p.sendMessage(prefix + removeboots);
				} else {
					String removeboots = cfg.getString("Messages.RemoveBootsFaild").replace("&", "§");
					p.sendMessage(prefix + removeboots);
				}
			}
			
			//EnderBoots
			
			ItemStack ender = new ItemStack(Material.LEATHER_BOOTS);
			LeatherArmorMeta endermeta = (LeatherArmorMeta) ender.getItemMeta();
			endermeta.setDisplayName("§5EnderBoots");
			endermeta.setColor(Color.PURPLE);
			ender.setItemMeta(endermeta);
			
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§5EnderBoots")) {	
				e.setCancelled(true);
				p.closeInventory();
				if(p.hasPermission("boots.ender")) {
					p.getInventory().setBoots(ender);
					String awardboots = cfg.getString("Messages.AwardBoots").replace("&", "§")
							.replace("%boots%", e.getCurrentItem().getItemMeta().getDisplayName());
					p.sendMessage(prefix + awardboots);
				} else {
					p.sendMessage(prefix + noPermissionMessage);
				}
			}
			
			//FireBoots
			
			ItemStack fire = new ItemStack(Material.LEATHER_BOOTS);
			LeatherArmorMeta firemeta = (LeatherArmorMeta) fire.getItemMeta();
			firemeta.setDisplayName("§cFireBoots");
			firemeta.setColor(Color.RED);
			fire.setItemMeta(firemeta);
			
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cFireBoots")) {	
				e.setCancelled(true);
				p.closeInventory();
				if(p.hasPermission("boots.fire")) {
					p.getInventory().setBoots(fire);
					String awardboots = cfg.getString("Messages.AwardBoots").replace("&", "§")
							.replace("%boots%", e.getCurrentItem().getItemMeta().getDisplayName());
					p.sendMessage(prefix + awardboots);
				} else {
					p.sendMessage(prefix + noPermissionMessage);
				}
			}	
			
			//AngryBoots
			
			ItemStack angry = new ItemStack(Material.GOLD_BOOTS);
			// Gold and iron boots cannot be dyed, so these entries use plain ItemMeta with a
			// display name only.
			ItemMeta angrymeta = angry.getItemMeta();
			angrymeta.setDisplayName("§4AngryBoots");
			angry.setItemMeta(angrymeta);
			
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4AngryBoots")) {	
				e.setCancelled(true);
				p.closeInventory();
				if(p.hasPermission("boots.angry")) {
					p.getInventory().setBoots(angry);
					String awardboots = cfg.getString("Messages.AwardBoots").replace("&", "§")
							.replace("%boots%", e.getCurrentItem().getItemMeta().getDisplayName());
					p.sendMessage(prefix + awardboots);
				} else {
					p.sendMessage(prefix + noPermissionMessage);
				}
			}
			
			//MusicBoots
			
			ItemStack music = new ItemStack(Material.LEATHER_BOOTS);
			LeatherArmorMeta musicmeta = (LeatherArmorMeta) music.getItemMeta();
			// MusicBoots shares the "§a" code with JumpBoots; only the text after the code tells
			// them apart.
			musicmeta.setDisplayName("§aMusicBoots");
			musicmeta.setColor(Color.ORANGE);
			music.setItemMeta(musicmeta);
			
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aMusicBoots")) {	
				e.setCancelled(true);
				p.closeInventory();
				if(p.hasPermission("boots.music")) {
					p.getInventory().setBoots(music);
					String awardboots = cfg.getString("Messages.AwardBoots").replace("&", "§")
							.replace("%boots%", e.getCurrentItem().getItemMeta().getDisplayName());
					p.sendMessage(prefix + awardboots);
				} else {
					p.sendMessage(prefix + noPermissionMessage);
				}
			}
			
			// Jetpack-Boots
			
			ItemStack jetpack = new ItemStack(Material.IRON_BOOTS);
			// The iron-boots entries from here on differ only in name and permission node; each
			// repeats the close, permission, equip and message steps.
			ItemMeta jetpackmeta = jetpack.getItemMeta();
			jetpackmeta.setDisplayName("§7JetpackBoots");
			jetpack.setItemMeta(jetpackmeta);
			
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7JetpackBoots")) {	
				e.setCancelled(true);
				p.closeInventory();
				if(p.hasPermission("boots.jetpack")) {
					p.getInventory().setBoots(jetpack);
					String awardboots = cfg.getString("Messages.AwardBoots").replace("&", "§")
							.replace("%boots%", e.getCurrentItem().getItemMeta().getDisplayName());
					p.sendMessage(prefix + awardboots);
				} else {
					p.sendMessage(prefix + noPermissionMessage);
				}
			}
			
			// LavaBoots
			
			ItemStack lava = new ItemStack(Material.IRON_BOOTS);
			ItemMeta lavameta = lava.getItemMeta();
			lavameta.setDisplayName("§6LavaBoots");
			lava.setItemMeta(lavameta);
			
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6LavaBoots")) {	
				e.setCancelled(true);
				p.closeInventory();
				if(p.hasPermission("boots.lava")) {
					p.getInventory().setBoots(lava);
					String awardboots = cfg.getString("Messages.AwardBoots").replace("&", "§")
							.replace("%boots%", e.getCurrentItem().getItemMeta().getDisplayName());
					p.sendMessage(prefix + awardboots);
				} else {
					p.sendMessage(prefix + noPermissionMessage);
				}
			}
			
			// CloudBoots
			
			ItemStack cloud = new ItemStack(Material.IRON_BOOTS);
			ItemMeta cloudmeta = cloud.getItemMeta();
			cloudmeta.setDisplayName("§9CloudBoots");
			cloud.setItemMeta(cloudmeta);
			
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§9CloudBoots")) {	
				e.setCancelled(true);
				p.closeInventory();
				if(p.hasPermission("boots.cloud")) {
					p.getInventory().setBoots(cloud);
					String awardboots = cfg.getString("Messages.AwardBoots").replace("&", "§")
							.replace("%boots%", e.getCurrentItem().getItemMeta().getDisplayName());
					p.sendMessage(prefix + awardboots);
				} else {
					p.sendMessage(prefix + noPermissionMessage);
				}
			}
			
			// GhostBoots
			
			ItemStack ghost = new ItemStack(Material.IRON_BOOTS);
			ItemMeta ghostmeta = ghost.getItemMeta();
			ghostmeta.setDisplayName("§8GhostBoots");
			ghost.setItemMeta(ghostmeta);
			
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§8GhostBoots")) {	
				e.setCancelled(true);
				p.closeInventory();
				if(p.hasPermission("boots.ghost")) {
					p.getInventory().setBoots(ghost);
					String awardboots = cfg.getString("Messages.AwardBoots").replace("&", "§")
							.replace("%boots%", e.getCurrentItem().getItemMeta().getDisplayName());
					p.sendMessage(prefix + awardboots);
				} else {
					p.sendMessage(prefix + noPermissionMessage);
				}
			}
			
			// IceBoots
			
			ItemStack ice = new ItemStack(Material.IRON_BOOTS);
			ItemMeta icemeta = ice.getItemMeta();
			icemeta.setDisplayName("§fIceBoots");
			ice.setItemMeta(icemeta);
			
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§fIceBoots")) {	
				e.setCancelled(true);
				p.closeInventory();
				if(p.hasPermission("boots.ice")) {
					p.getInventory().setBoots(ice);
					String awardboots = cfg.getString("Messages.AwardBoots").replace("&", "§")
							.replace("%boots%", e.getCurrentItem().getItemMeta().getDisplayName());
					p.sendMessage(prefix + awardboots);
				} else {
					p.sendMessage(prefix + noPermissionMessage);
				}
			}
			
			// RainyBoots
			
			ItemStack rainy = new ItemStack(Material.IRON_BOOTS);
			ItemMeta rainymeta = rainy.getItemMeta();
			rainymeta.setDisplayName("§bRainyBoots");
			rainy.setItemMeta(rainymeta);
			
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bRainyBoots")) {	
				e.setCancelled(true);
				p.closeInventory();
				if(p.hasPermission("boots.rainy")) {
					p.getInventory().setBoots(rainy);
					String awardboots = cfg.getString("Messages.AwardBoots").replace("&", "§")
							.replace("%boots%", e.getCurrentItem().getItemMeta().getDisplayName());
					p.sendMessage(prefix + awardboots);
				} else {
					p.sendMessage(prefix + noPermissionMessage);
				}
			}
			
			// JumpBoots
			
			ItemStack jump = new ItemStack(Material.IRON_BOOTS);
			ItemMeta jumpmeta = jump.getItemMeta();
			jumpmeta.setDisplayName("§aJumpBoots");
			jump.setItemMeta(jumpmeta);
			
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§aJumpBoots")) {	
				e.setCancelled(true);
				p.closeInventory();
				if(p.hasPermission("boots.jump")) {
					p.getInventory().setBoots(jump);
					String awardboots = cfg.getString("Messages.AwardBoots").replace("&", "§")
							.replace("%boots%", e.getCurrentItem().getItemMeta().getDisplayName());
					p.sendMessage(prefix + awardboots);
				} else {
					p.sendMessage(prefix + noPermissionMessage);
				}
			}
			
			// SpeedBoots
			
			ItemStack speed = new ItemStack(Material.IRON_BOOTS);
			ItemMeta speedmeta = speed.getItemMeta();
			speedmeta.setDisplayName("§bSpeedBoots");
			speed.setItemMeta(speedmeta);
			
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bSpeedBoots")) {	
				e.setCancelled(true);
				p.closeInventory();
				if(p.hasPermission("boots.speed")) {
					p.getInventory().setBoots(speed);
					String awardboots = cfg.getString("Messages.AwardBoots").replace("&", "§")
							.replace("%boots%", e.getCurrentItem().getItemMeta().getDisplayName());
					p.sendMessage(prefix + awardboots);
				} else {
					p.sendMessage(prefix + noPermissionMessage);
				}
			}
		} catch (Exception e1) {
			// Any exception in matching or messaging is printed to the console and not passed on;
			// a click already cancelled stays cancelled.
			e1.printStackTrace();
		}
	}
}
