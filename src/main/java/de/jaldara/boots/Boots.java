/*
 * Sets up the plugin when the server enables it. It stores the instance in a static field, writes
 * default entries into three YAML files under plugins/Boots, registers the event listeners and the
 * boots command executor, then logs startup lines to the console. The three files are loaded into
 * FileConfiguration fields while the object is built, so BootsConfig works on whatever those files
 * held at construction, adds missing defaults and saves each file back. The static main field
 * stays null until onEnable runs, so nothing may read it earlier.
 */
package de.jaldara.boots;

import de.jaldara.boots.commands.BootsCommand;
import de.jaldara.boots.event.AngryBoots;
import de.jaldara.boots.event.CloudBoots;
import de.jaldara.boots.event.EnderBoots;
import de.jaldara.boots.event.FireBoots;
import de.jaldara.boots.event.GhostBoots;
import de.jaldara.boots.event.IceBoots;
import de.jaldara.boots.event.JetPackBoots;
import de.jaldara.boots.event.JoinEvent;
import de.jaldara.boots.event.JumpBoots;
import de.jaldara.boots.event.LavaBoots;
import de.jaldara.boots.event.LoveBoots;
import de.jaldara.boots.event.MusikBoots;
import de.jaldara.boots.event.SlimeBoots;
import de.jaldara.boots.event.SpeedBoots;
import de.jaldara.boots.listener.BootsListeners;
import de.jaldara.boots.listener.BootsManager;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry class; the server constructs it, which runs the field initializers below before
 * onEnable is called.
 */
public class Boots extends JavaPlugin {

	// Main Class
	public static Boots main;
	// Create Bootsconfig (Messages)
	public File messages = new File("plugins//Boots", "Messages.yml");
	/**
	 * Loaded at construction, before onEnable; a missing Messages.yml yields an empty
	 * configuration, which BootsConfig then fills with defaults.
	 */
	public FileConfiguration cfg = YamlConfiguration.loadConfiguration(this.messages);
	// Create Bootsconfig (Settings)
	public File settings = new File("plugins//Boots", "settings.yml");
	/**
	 * Same pattern for settings.yml, which holds inventory titles and villager options.
	 */
	public FileConfiguration cfg2 = YamlConfiguration.loadConfiguration(this.settings);
	// Create Bootsconfig (Boots)
	public File boots = new File("plugins//Boots", "boots.yml");
	/**
	 * Same pattern for boots.yml, which holds the per-boot lore lines that BootsSystem reads for
	 * the shop inventory.
	 */
	public FileConfiguration cfg3 = YamlConfiguration.loadConfiguration(this.boots);

	// When plugin is enabled
	public void onEnable() {
		// Defines main
		main = this;
		// Method: BootsConfig
		BootsConfig();

		// check if Messages.yml exists
		if (!messages.exists()) {
			// BootsConfig has already saved this file, so createNewFile runs only if that save
			// left no file; the empty file made here is not reloaded into cfg.
			try {
				messages.createNewFile();
			} catch (IOException e) {
				// A failure is only printed; enabling goes on without the file.
				e.printStackTrace();
			}
		}
		// check if boots.yml exists
		if (!boots.exists()) {
			try {
				boots.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// check if settings.yml exists
		if (!settings.exists()) {
			try {
				settings.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Events
		getServer().getPluginManager().registerEvents(new BootsListeners(), this);
		// Each listener instance is registered once with this plugin as its owner; registering the
		// same class twice would make its handlers run twice per event.
		getServer().getPluginManager().registerEvents(new BootsManager(), this);
		getServer().getPluginManager().registerEvents(new LoveBoots(), this);
		getServer().getPluginManager().registerEvents(new SlimeBoots(), this);
		getServer().getPluginManager().registerEvents(new MusikBoots(), this);
		getServer().getPluginManager().registerEvents(new EnderBoots(), this);
		getServer().getPluginManager().registerEvents(new FireBoots(), this);
		getServer().getPluginManager().registerEvents(new LavaBoots(), this);
		getServer().getPluginManager().registerEvents(new CloudBoots(), this);
		getServer().getPluginManager().registerEvents(new AngryBoots(), this);
		getServer().getPluginManager().registerEvents(new JetPackBoots(), this);
		getServer().getPluginManager().registerEvents(new JoinEvent(), this);
		getServer().getPluginManager().registerEvents(new IceBoots(), this);
		getServer().getPluginManager().registerEvents(new GhostBoots(), this);
		getServer().getPluginManager().registerEvents(new JumpBoots(), this);
		getServer().getPluginManager().registerEvents(new SpeedBoots(), this);

		// Commands
		getCommand("boots").setExecutor(new BootsCommand());

		// Server Message
		Bukkit.getConsoleSender().sendMessage("§8[§aBoots§8] §asuccessfully activated");
		// The version comes from the plugin description, which Bukkit reads from plugin.yml.
		Bukkit.getConsoleSender().sendMessage("§8[§aBoots§8] §6Version: " + this.getDescription().getVersion());
		Bukkit.getConsoleSender().sendMessage("§8[§aBoots§8] §6Author: ExampleDev");

	}

	// Method: BootsConfig (Messages, Settings, Boots)
	public void BootsConfig() {
		// copyDefaults makes save write every default key the loaded file lacks, while keys
		// already in the file keep their edited values; for example, a changed Prefix survives and
		// a deleted NoPermission entry is restored.
		cfg.options().copyDefaults(true);
		cfg.options().header("Boots - Plugin by ExampleDev");
		// Values use & as the color marker; readers swap it for the section sign before display,
		// as BootsSystem does.
		cfg.addDefault("Messages.Prefix", "&8[&aBoots&8] ");
		cfg.addDefault("Messages.NoPermission", "&cYou don't have permissions!");
		cfg.addDefault("Messages.SetBootsVillager", "&6You set the Boots Villager.");
		cfg.addDefault("Messages.CommandNotFound", "&cThis command does not exist.");
		// The %boots% token is stored literally in the text.
		cfg.addDefault("Messages.AwardBoots", "&7You have got the %boots%&7!");
		cfg.addDefault("Messages.RemoveBoots", "&7You have removed all boots!");
		cfg.addDefault("Messages.RemoveBootsFaild", "&cYou don't wear any boots!");

		try {
			// Saving right after the defaults are added writes the header and any missing keys to
			// disk, and creates Messages.yml if it is absent.
			this.cfg.save(this.messages);
		} catch (IOException e) {
			e.printStackTrace();
		}
		cfg2.options().copyDefaults(true);
		// The header lists the accepted villager colors for VillagerProfession and is written as
		// comment lines at the top of settings.yml.
		cfg2.options().header(
				"Boots - Plugin by ExampleDev \nVillager Colors: BROWN, BLACK, WHITE and PURPLE");
		cfg2.addDefault("Settings.InvTitle", "&8Boots");
		cfg2.addDefault("Settings.SetupInvTitle", "&6Setup");
		cfg2.addDefault("Settings.VillagerName", "&8Boots Shop");
		cfg2.addDefault("Settings.VillagerProfession", "BROWN");

		try {
			this.cfg2.save(this.settings);
		} catch (IOException e) {
			e.printStackTrace();
		}
		cfg3.options().copyDefaults(true);
		cfg3.options().header("Boots - Plugin by ExampleDev");
		// Global switch read by BootsSystem: when true, each boot the player owns gets a hidden
		// enchantment.
		cfg3.addDefault("AktivadeEnchantWhenPermission", true);
		// Each boot has a HasPermLore/HasNotPermLore pair. BootsSystem looks these keys up by
		// exact name, so renaming one here needs the matching change there, and a missing key
		// makes that lookup return null.
		cfg3.addDefault("LoveBoots.HasPermLore", "&aYou own these boots!");
		cfg3.addDefault("LoveBoots.HasNotPermLore", "&cYou don't own these boots!");
		cfg3.addDefault("SlimeBoots.HasPermLore", "&aYou own these boots!");
		cfg3.addDefault("SlimeBoots.HasNotPermLore", "&cYou don't own these boots!");
		cfg3.addDefault("EnderBoots.HasPermLore", "&aYou own these boots!");
		cfg3.addDefault("EnderBoots.HasNotPermLore", "&cYou don't own these boots!");
		// The section is MusicBoots, which is the name BootsSystem looks up.
		cfg3.addDefault("MusicBoots.HasPermLore", "&aYou own these boots!");
		cfg3.addDefault("MusicBoots.HasNotPermLore", "&cYou don't own these boots!");
		cfg3.addDefault("FireBoots.HasPermLore", "&aYou own these boots!");
		cfg3.addDefault("FireBoots.HasNotPermLore", "&cYou don't own these boots!");
		cfg3.addDefault("SmokeBoots.HasPermLore", "&aYou own these boots!");
		cfg3.addDefault("SmokeBoots.HasNotPermLore", "&cYou don't own these boots!");
		cfg3.addDefault("LavaBoots.HasPermLore", "&aYou own these boots!");
		cfg3.addDefault("LavaBoots.HasNotPermLore", "&cYou don't own these boots!");
		cfg3.addDefault("CloudBoots.HasPermLore", "&aYou own these boots!");
		cfg3.addDefault("CloudBoots.HasNotPermLore", "&cYou don't own these boots!");
		cfg3.addDefault("AngryBoots.HasPermLore", "&aYou own these boots!");
		cfg3.addDefault("AngryBoots.HasNotPermLore", "&cYou don't own these boots!");
		cfg3.addDefault("JetPackBoots.HasPermLore", "&aYou own these boots!");
		cfg3.addDefault("JetPackBoots.HasNotPermLore", "&cYou don't own these boots!");
		cfg3.addDefault("GhostBoots.HasPermLore", "&aYou own these boots!");
		cfg3.addDefault("GhostBoots.HasNotPermLore", "&cYou don't own these boots!");
		cfg3.addDefault("SpeedBoots.HasPermLore", "&aYou own these boots!");
		cfg3.addDefault("SpeedBoots.HasNotPermLore", "&cYou don't own these boots!");
		cfg3.addDefault("IceBoots.HasPermLore", "&aYou own these boots!");
		cfg3.addDefault("IceBoots.HasNotPermLore", "&cYou don't own these boots!");
		cfg3.addDefault("JumpBoots.HasPermLore", "&aYou own these boots!");
		cfg3.addDefault("JumpBoots.HasNotPermLore", "&cYou don't own these boots!");
		// NoBoots is the slot 22 item in the shop inventory; it has a name and lore but no
		// permission-based text.
		cfg3.addDefault("NoBoots.Name", "&7Remove all Boots");
		cfg3.addDefault("NoBoots.Lore", "&7Remove Boots");

		try {
			this.cfg3.save(this.boots);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
