/*
 * Builds a 27-slot chest inventory for one player and shows it; the inventory holds thirteen boot
 * items plus one remove-boots item. Each call rereads settings.yml and boots.yml from disk, so
 * edits to those files apply on the next opening without a reload. For each boot it creates a dyed
 * or plain item and picks the owned or not-owned lore by checking the boot's own permission or
 * boots.*. It can add a hidden enchantment to owned boots, then puts the item in a fixed slot.
 * Every key read must exist, because each lookup is passed straight to replace.
 */
package de.jaldara.boots;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

/**
 * Holds only a static method and keeps no state between calls.
 */
public class BootsSystem {

	// Method: openInv
	public static void openInv(Player player) {

		// These paths match the File fields in Boots, so this reads the same files that
		// BootsConfig filled with defaults.
		File settings = new File("plugins//Boots//settings.yml");
		YamlConfiguration settingsfile = YamlConfiguration.loadConfiguration(settings);

		File boots = new File("plugins//Boots//boots.yml");
		YamlConfiguration bootsfile = YamlConfiguration.loadConfiguration(boots);

		// Create Inventory
		Inventory inv = Bukkit.createInventory(null, 27, settingsfile.getString("Settings.InvTitle").replace("&", "§"));

		// Create LoveBoots Item
		ItemStack love = new ItemStack(Material.LEATHER_BOOTS);
		// The cast to LeatherArmorMeta works only for leather items; it provides setColor, which
		// dyes the boots, while the gold and iron items below keep a plain ItemMeta because the
		// cast would throw ClassCastException.
		LeatherArmorMeta lovemeta = (LeatherArmorMeta) love.getItemMeta();
		lovemeta.setColor(Color.PURPLE);
		lovemeta.setDisplayName("§5LoveBoots");

		// Create LoveBootsLore
		ArrayList<String> lovelore = new ArrayList<String>();
		// Owning means holding either the boot's own node or the wildcard boots.*; either one
		// selects the owned lore line.
		if (player.hasPermission("boots.love") || player.hasPermission("boots.*")) {
			// getString returns null when the key is absent, so replace would throw
			// NullPointerException, which means the key has to exist in boots.yml; replace turns
			// every & into a section sign so the color codes show in game.
			lovelore.add(bootsfile.getString("LoveBoots.HasPermLore").replace("&", "§"));
			// Read again for each item; with the default value true, every owned boot gets the
			// enchantment.
			boolean ench = bootsfile.getBoolean("AktivadeEnchantWhenPermission");
			if (ench) {
				// LUCK at level 2 with ignoreLevelRestriction false; HIDE_ENCHANTS removes the
				// enchantment line from the tooltip, so only the glint marks owned boots.
				lovemeta.addEnchant(Enchantment.LUCK, 2, false);
				lovemeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
			}
		} else {
			lovelore.add(bootsfile.getString("LoveBoots.HasNotPermLore").replace("&", "§"));
		}
		// The lore is a single line, either the owned text or the not-owned text.
		lovemeta.setLore(lovelore);

		// getItemMeta hands out a copy, so changes to lovemeta reach the item only when the meta
		// is set back here.
		love.setItemMeta(lovemeta);
		// Slots run from 0 to 26 in three rows of nine, with slot = row*9 + column, so slot 0 is
		// the top left; this layout uses the even slots 0 to 8 on the top row, 10 to 16 in the
		// middle and 18 to 26 on the bottom.
		inv.setItem(0, love);
		// The view opens after the first item is placed; each later block sets its item into the
		// same inv and calls openInventory again.
		player.openInventory(inv);

		// Create SlimeBoots Item
		ItemStack slime = new ItemStack(Material.LEATHER_BOOTS);
		LeatherArmorMeta slimemeta = (LeatherArmorMeta) slime.getItemMeta();
		slimemeta.setColor(Color.LIME);
		slimemeta.setDisplayName("§2SlimeBoots");

		// Create SlimeBootsLore
		ArrayList<String> slimelore = new ArrayList<String>();
		if (player.hasPermission("boots.slime") || player.hasPermission("boots.*")) {
			slimelore.add(bootsfile.getString("SlimeBoots.HasPermLore").replace("&", "§"));
			boolean ench = bootsfile.getBoolean("AktivadeEnchantWhenPermission");
			if (ench) {
				slimemeta.addEnchant(Enchantment.LUCK, 2, false);
				slimemeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
			}
		} else {
			slimelore.add(bootsfile.getString("SlimeBoots.HasNotPermLore").replace("&", "§"));
		}
		slimemeta.setLore(slimelore);

		slime.setItemMeta(slimemeta);
		// Slot 2 leaves slot 1 empty, and the same one-slot gap repeats along each row.
		inv.setItem(2, slime);
		player.openInventory(inv);

		// Create EnderBoots Item
		ItemStack ender = new ItemStack(Material.LEATHER_BOOTS);
		LeatherArmorMeta endermeta = (LeatherArmorMeta) ender.getItemMeta();
		endermeta.setColor(Color.PURPLE);
		endermeta.setDisplayName("§5EnderBoots");

		// Create EnderBootsLore
		ArrayList<String> enderlore = new ArrayList<String>();
		if (player.hasPermission("boots.ender") || player.hasPermission("boots.*")) {
			enderlore.add(bootsfile.getString("EnderBoots.HasPermLore").replace("&", "§"));
			boolean ench = bootsfile.getBoolean("AktivadeEnchantWhenPermission");
			if (ench) {
				endermeta.addEnchant(Enchantment.LUCK, 2, false);
				endermeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
			}
		} else {
			enderlore.add(bootsfile.getString("EnderBoots.HasNotPermLore").replace("&", "§"));
		}
		endermeta.setLore(enderlore);

		ender.setItemMeta(endermeta);
		inv.setItem(4, ender);
		player.openInventory(inv);

		// Create MusikBoots Item
		ItemStack musik = new ItemStack(Material.LEATHER_BOOTS);
		LeatherArmorMeta musikmeta = (LeatherArmorMeta) musik.getItemMeta();
		musikmeta.setColor(Color.ORANGE);
		musikmeta.setDisplayName("§aMusicBoots");

		// Create MusikBootsLore
		ArrayList<String> musiklore = new ArrayList<String>();
		// The permission node is boots.music and the config section is MusicBoots.
		if (player.hasPermission("boots.music") || player.hasPermission("boots.*")) {
			musiklore.add(bootsfile.getString("MusicBoots.HasPermLore").replace("&", "§"));
			boolean ench = bootsfile.getBoolean("AktivadeEnchantWhenPermission");
			if (ench) {
				musikmeta.addEnchant(Enchantment.LUCK, 2, false);
				musikmeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
			}
		} else {
			musiklore.add(bootsfile.getString("MusicBoots.HasNotPermLore").replace("&", "§"));
		}
		musikmeta.setLore(musiklore);

		musik.setItemMeta(musikmeta);
		inv.setItem(6, musik);
		player.openInventory(inv);

		// Create FireBoots Item
		ItemStack fire = new ItemStack(Material.LEATHER_BOOTS);
		LeatherArmorMeta firemeta = (LeatherArmorMeta) fire.getItemMeta();
		firemeta.setColor(Color.RED);
		firemeta.setDisplayName("§cFireBoots");

		// Create FireBootsLore
		ArrayList<String> firelore = new ArrayList<String>();
		if (player.hasPermission("boots.fire") || player.hasPermission("boots.*")) {
			firelore.add(bootsfile.getString("FireBoots.HasPermLore").replace("&", "§"));
			boolean ench = bootsfile.getBoolean("AktivadeEnchantWhenPermission");
			if (ench) {
				firemeta.addEnchant(Enchantment.LUCK, 2, false);
				firemeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
			}
		} else {
			firelore.add(bootsfile.getString("FireBoots.HasNotPermLore").replace("&", "§"));
		}
		firemeta.setLore(firelore);

		fire.setItemMeta(firemeta);
		inv.setItem(8, fire);
		player.openInventory(inv);

		// Create AngryBoots Item
		ItemStack angry = new ItemStack(Material.GOLD_BOOTS);
		// Gold and iron boots can't be dyed, so a plain ItemMeta is enough and the look comes from
		// the material.
		ItemMeta angrymeta = angry.getItemMeta();
		angrymeta.setDisplayName("§4AngryBoots");

		// Create AngryBootsLore
		ArrayList<String> angrylore = new ArrayList<String>();
		if (player.hasPermission("boots.angry") || player.hasPermission("boots.*")) {
			angrylore.add(bootsfile.getString("AngryBoots.HasPermLore").replace("&", "§"));
			boolean ench = bootsfile.getBoolean("AktivadeEnchantWhenPermission");
			if (ench) {
				angrymeta.addEnchant(Enchantment.LUCK, 2, false);
				angrymeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
			}
		} else {
			angrylore.add(bootsfile.getString("AngryBoots.HasNotPermLore").replace("&", "§"));
		}
		angrymeta.setLore(angrylore);

		angry.setItemMeta(angrymeta);
		// Slot 10 is row 1, column 1 (10 = 1*9 + 1), so the middle row starts one slot in from the
		// left and runs 10, 12, 14, 16.
		inv.setItem(10, angry);
		player.openInventory(inv);

		// Create LavaBoots Item
		ItemStack lava = new ItemStack(Material.GOLD_BOOTS);
		ItemMeta lavameta = lava.getItemMeta();
		lavameta.setDisplayName("§6LavaBoots");

		// Create LavaBootsLore
		ArrayList<String> lavalore = new ArrayList<String>();
		if (player.hasPermission("boots.lava") || player.hasPermission("boots.*")) {
			lavalore.add(bootsfile.getString("LavaBoots.HasPermLore").replace("&", "§"));
			boolean ench = bootsfile.getBoolean("AktivadeEnchantWhenPermission");
			if (ench) {
				lavameta.addEnchant(Enchantment.LUCK, 2, false);
				lavameta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
			}
		} else {
			lavalore.add(bootsfile.getString("LavaBoots.HasNotPermLore").replace("&", "§"));
		}
		lavameta.setLore(lavalore);

		lava.setItemMeta(lavameta);
		inv.setItem(12, lava);
		player.openInventory(inv);

		// Create JumpBoots Item
		ItemStack jump = new ItemStack(Material.GOLD_BOOTS);
		ItemMeta jumpmeta = jump.getItemMeta();
		jumpmeta.setDisplayName("§aJumpBoots");

		// Create JumpBootsLore
		ArrayList<String> jumplore = new ArrayList<String>();
		if (player.hasPermission("boots.jump") || player.hasPermission("boots.*")) {
			jumplore.add(bootsfile.getString("JumpBoots.HasPermLore").replace("&", "§"));
			boolean ench = bootsfile.getBoolean("AktivadeEnchantWhenPermission");
			if (ench) {
				jumpmeta.addEnchant(Enchantment.LUCK, 2, false);
				jumpmeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
			}
		} else {
			jumplore.add(bootsfile.getString("JumpBoots.HasNotPermLore").replace("&", "§"));
		}
		jumpmeta.setLore(jumplore);

		jump.setItemMeta(jumpmeta);
		inv.setItem(14, jump);
		player.openInventory(inv);

		// Create CloudBoots Item
		ItemStack cloud = new ItemStack(Material.IRON_BOOTS);
		// The iron items fill the end of the middle row and the bottom row.
		ItemMeta cloudmeta = cloud.getItemMeta();
		cloudmeta.setDisplayName("§9CloudBoots");

		// Create CloudBootsLore
		ArrayList<String> cloudlore = new ArrayList<String>();
		if (player.hasPermission("boots.cloud") || player.hasPermission("boots.*")) {
			cloudlore.add(bootsfile.getString("CloudBoots.HasPermLore").replace("&", "§"));
			boolean ench = bootsfile.getBoolean("AktivadeEnchantWhenPermission");
			if (ench) {
				cloudmeta.addEnchant(Enchantment.LUCK, 2, false);
				cloudmeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
			}
		} else {
			cloudlore.add(bootsfile.getString("CloudBoots.HasNotPermLore").replace("&", "§"));
		}
		cloudmeta.setLore(cloudlore);

		cloud.setItemMeta(cloudmeta);
		inv.setItem(16, cloud);
		player.openInventory(inv);

		// Create GhostBoots Item
		ItemStack ghost = new ItemStack(Material.IRON_BOOTS);
		ItemMeta ghostmeta = ghost.getItemMeta();
		ghostmeta.setDisplayName("§8GhostBoots");

		// Create GhostBootsLore
		ArrayList<String> ghostlore = new ArrayList<String>();
		if (player.hasPermission("boots.ghost") || player.hasPermission("boots.*")) {
			ghostlore.add(bootsfile.getString("GhostBoots.HasPermLore").replace("&", "§"));
			boolean ench = bootsfile.getBoolean("AktivadeEnchantWhenPermission");
			if (ench) {
				ghostmeta.addEnchant(Enchantment.LUCK, 2, false);
				ghostmeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
			}
		} else {
			ghostlore.add(bootsfile.getString("GhostBoots.HasNotPermLore").replace("&", "§"));
		}
		ghostmeta.setLore(ghostlore);

		ghost.setItemMeta(ghostmeta);
		// The order of setItem calls doesn't matter because each writes its own slot; the bottom
		// row ends up as 18 speed, 20 ice, 22 remove, 24 ghost, 26 jetpack.
		inv.setItem(24, ghost);
		player.openInventory(inv);

		// Create IceBoots Item
		ItemStack ice = new ItemStack(Material.IRON_BOOTS);
		ItemMeta icemeta = ice.getItemMeta();
		icemeta.setDisplayName("§fIceBoots");

		// Create IceBootsLore
		ArrayList<String> icelore = new ArrayList<String>();
		if (player.hasPermission("boots.ice") || player.hasPermission("boots.*")) {
			icelore.add(bootsfile.getString("IceBoots.HasPermLore").replace("&", "§"));
			boolean ench = bootsfile.getBoolean("AktivadeEnchantWhenPermission");
			if (ench) {
				icemeta.addEnchant(Enchantment.LUCK, 2, false);
				icemeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
			}
		} else {
			icelore.add(bootsfile.getString("IceBoots.HasNotPermLore").replace("&", "§"));
		}
		icemeta.setLore(icelore);

		ice.setItemMeta(icemeta);
		inv.setItem(20, ice);
		player.openInventory(inv);

		// Create NoBoots Item
		ItemStack noboots = new ItemStack(Material.LEATHER_BOOTS);
		// No color, enchantment or permission check here, so every player sees the same name and
		// lore from the NoBoots keys.
		ItemMeta nometa = noboots.getItemMeta();
		nometa.setDisplayName(bootsfile.getString("NoBoots.Name").replace("&", "§"));

		// Create NoBootsLore
		ArrayList<String> nolore = new ArrayList<String>();
		nolore.add(bootsfile.getString("NoBoots.Lore").replace("&", "§"));
		nometa.setLore(nolore);

		noboots.setItemMeta(nometa);
		// Slot 22 is row 2, column 4 (22 = 2*9 + 4), the center of the bottom row.
		inv.setItem(22, noboots);
		player.openInventory(inv);

		// Create JetpackBoots Item
		ItemStack jetpack = new ItemStack(Material.IRON_BOOTS);
		ItemMeta jetpackmeta = jetpack.getItemMeta();
		jetpackmeta.setDisplayName("§7JetpackBoots");

		// Create JetpackBootsLore
		ArrayList<String> jetpacklore = new ArrayList<String>();
		// The permission node is boots.jetpack while the config section is JetPackBoots.
		if (player.hasPermission("boots.jetpack") || player.hasPermission("boots.*")) {
			jetpacklore.add(bootsfile.getString("JetPackBoots.HasPermLore").replace("&", "§"));
			boolean ench = bootsfile.getBoolean("AktivadeEnchantWhenPermission");
			if (ench) {
				jetpackmeta.addEnchant(Enchantment.LUCK, 2, false);
				jetpackmeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
			}
		} else {
			jetpacklore.add(bootsfile.getString("JetPackBoots.HasNotPermLore").replace("&", "§"));
		}
		jetpackmeta.setLore(jetpacklore);

		jetpack.setItemMeta(jetpackmeta);
		// Slot 26 is the last slot, at the bottom right.
		inv.setItem(26, jetpack);
		player.openInventory(inv);

		// Create SpeedBoots Item
		ItemStack speed = new ItemStack(Material.IRON_BOOTS);
		ItemMeta speedmeta = speed.getItemMeta();
		speedmeta.setDisplayName("§bSpeedBoots");

		// Create SpeedBootsLore
		ArrayList<String> speedlore = new ArrayList<String>();
		if (player.hasPermission("boots.speed") || player.hasPermission("boots.*")) {
			speedlore.add(bootsfile.getString("SpeedBoots.HasPermLore").replace("&", "§"));
			boolean ench = bootsfile.getBoolean("AktivadeEnchantWhenPermission");
			if (ench) {
				speedmeta.addEnchant(Enchantment.LUCK, 2, false);
				speedmeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
			}
		} else {
			speedlore.add(bootsfile.getString("SpeedBoots.HasNotPermLore").replace("&", "§"));
		}
		speedmeta.setLore(speedlore);

		speed.setItemMeta(speedmeta);
		// Slot 18 is the bottom-left slot and completes the bottom row.
		inv.setItem(18, speed);
		// The last openInventory call shows the inventory with all fourteen items in place.
		player.openInventory(inv);

	}

}
