/*
 * Drives the Boots plug-in end to end through the Server class in org.bukkit. Each test enables
 * the plug-in from the compiled classes, lets players join with chosen permissions, and acts for
 * them by command, menu click, right-click and movement. Assertions read back what each player was
 * sent, the server's printed log, the files under plugins/Boots and the state of players and the
 * shop villager. In the 27-slot menu, PAIRS holds the boot slots and slot 22 the remover.
 */
package de.jaldara.boots;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** Each test starts a stand-in server in a clean folder; it loads the plug-in by its plugin.yml and enables it. */
class BootsTest
{
  /**
   * Chat prefix plus the refusal the plug-in sends when a permission check fails, compared whole
   * with its colour codes.
   */
  private static final String NO_PERMISSION = "§8[§aBoots§8] §cYou don't have permissions!";
  private static final String NOT_FOUND = "§8[§aBoots§8] §cThis command does not exist.";
  /**
   * Every even slot from 0 to 26 except 22, the remover, which gives thirteen pairs.
   */
  private static final int[] PAIRS = {0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 24, 26};

  /**
   * Set by enable(); at(), villager(), choose() and every server call throw a NullPointerException
   * before then.
   */
  private Server server;

  @BeforeEach
  void cleanFolder() throws Exception
  {
    if (new File("plugins").exists()) {
      try (Stream<Path> files = Files.walk(new File("plugins").toPath())) {
        // Reverse order puts each file ahead of the folder holding it, so every folder is already
        // empty when its turn comes; File.delete does not remove a folder that still has contents.
        files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
      }
    }
  }

  private void enable() throws Exception
  {
    // Constructing a Server also makes it the one Bukkit's static methods return, so the plug-in's
    // calls reach this test's server.
    server = new Server(System.out);
    // Loading enables the plug-in, which writes its default files, so any file seeded with write()
    // must be written before this call.
    server.load(new File("../classes"));
  }

  private static void write(String name, String text) throws Exception
  {
    new File("plugins/Boots").mkdirs();
    Files.write(new File("plugins/Boots", name).toPath(), text.getBytes(StandardCharsets.UTF_8));
  }

  private static String read(String name) throws Exception
  {
    return new String(Files.readAllBytes(new File("plugins/Boots", name).toPath()), StandardCharsets.UTF_8);
  }

  private static String last(Player p)
  {
    // Throws if the player has been sent nothing, so call it only after a step that messages him.
    return p.getMessages().get(p.getMessages().size() - 1);
  }

  private void choose(Player p, int slot)
  {
    // The menu is reopened for every choice, because clicking a pair closes it.
    server.command(p, "boots");
    server.click(p, slot);
  }

  private Location at(double x, double y, double z, float yaw)
  {
    // Pitch is always 0; expected log lines built with at() must use the same yaw as the move,
    // since the yaw is printed.
    return new Location(server.getWorld(), x, y, z, yaw, 0.0F);
  }

  private Villager villager()
  {
    // Null when no villager exists, which the permission test relies on.
    return (Villager) server.getWorld().getEntities().stream().filter(e -> e instanceof Villager).findFirst().orElse(null);
  }

  @Test
  void enableWritesTheFilesAndAnnouncesItself() throws Exception
  {
    enable();
    assertTrue(server.getLog().containsAll(Arrays.asList("§8[§aBoots§8] §asuccessfully activated",
        "§8[§aBoots§8] §6Version: 2.0.0", "§8[§aBoots§8] §6Author: ExampleDev")));
    assertTrue(read("Messages.yml").startsWith("# Boots - Plugin by ExampleDev\n"));
    // In single-quoted YAML a doubled quote stands for one apostrophe.
    assertTrue(read("Messages.yml").contains("RemoveBootsFaild: '&cYou don''t wear any boots!'"));
    assertTrue(read("settings.yml").contains("# Villager Colors: BROWN, BLACK, WHITE and PURPLE\n"));
    assertTrue(read("boots.yml").contains("AktivadeEnchantWhenPermission: true"));
  }

  @Test
  void valuesInAFileAreKeptAndTheMissingDefaultsAdded() throws Exception
  {
    // Only InvTitle is supplied; the file must keep it through enabling while VillagerName is
    // added from the defaults.
    write("settings.yml", "Settings:\n  InvTitle: '&cMine'\n");
    enable();
    assertTrue(read("settings.yml").contains("InvTitle: '&cMine'"));
    assertTrue(read("settings.yml").contains("VillagerName: '&8Boots Shop'"));
    Player p = server.join("Alex", "boots.open");
    server.command(p, "boots");
    // The stored &c shows as the §c colour code in the menu title.
    assertEquals("§cMine", p.getOpenInventory().getName());
  }

  @Test
  void bootsOpensTheMenuWithOwnedPairsGlowing() throws Exception
  {
    enable();
    Player p = server.join("Alex", "boots.open", "boots.love");
    server.command(p, "boots");
    Inventory menu = p.getOpenInventory();
    assertTrue(server.getLog().contains("Alex hears CHEST_OPEN at " + p.getLocation()));
    assertEquals("§8Boots", menu.getName());
    assertEquals(27, menu.getSize());
    for (int slot = 0; slot < 27; slot++) {
      assertEquals(slot % 2 == 0, menu.getItem(slot) != null, "slot " + slot);
    }
    assertEquals("§7Remove all Boots", menu.getItem(22).getItemMeta().getDisplayName());
    ItemMeta owned = menu.getItem(0).getItemMeta();
    ItemMeta notOwned = menu.getItem(2).getItemMeta();
    assertEquals(Collections.singletonList("§aYou own these boots!"), owned.getLore());
    // An owned pair glows through LUCK at level 2, with HIDE_ENCHANTS keeping it out of the
    // tooltip; an unowned pair has no enchantment.
    assertEquals(Integer.valueOf(2), owned.getEnchants().get(Enchantment.LUCK));
    assertTrue(owned.getItemFlags().contains(ItemFlag.HIDE_ENCHANTS));
    assertEquals(Collections.singletonList("§cYou don't own these boots!"), notOwned.getLore());
    assertTrue(notOwned.getEnchants().isEmpty());
  }

  @Test
  void bootsStarOwnsEveryPairAndTheGlowFollowsTheSwitchAtTheNextOpening() throws Exception
  {
    enable();
    // The switch changes only after enabling, so it can take effect only if boots.yml is read
    // again when the menu opens.
    write("boots.yml", read("boots.yml").replace("AktivadeEnchantWhenPermission: true", "AktivadeEnchantWhenPermission: false"));
    Player p = server.join("Alex", "boots.open", "boots.*");
    server.command(p, "boots");
    // boots.* counts as owning each pair, and with the switch off none of them glows.
    for (int slot : PAIRS) {
      ItemMeta meta = p.getOpenInventory().getItem(slot).getItemMeta();
      assertEquals(Collections.singletonList("§aYou own these boots!"), meta.getLore(), "slot " + slot);
      assertTrue(meta.getEnchants().isEmpty(), "slot " + slot);
    }
  }

  @Test
  void commandBranchesNeedTheirPermission() throws Exception
  {
    enable();
    Player p = server.join("Alex");
    server.command(p, "boots");
    server.command(p, "boots", "villager");
    // Both branches refuse with the same text; no menu opens and no villager spawns.
    assertEquals(Arrays.asList(NO_PERMISSION, NO_PERMISSION), p.getMessages());
    assertNull(p.getOpenInventory());
    assertNull(villager());
  }

  @Test
  void villagerIsPlacedNamedAndHeldWhereItSpawned() throws Exception
  {
    enable();
    Player p = server.join("Alex", "boots.villager");
    server.command(p, "boots", "villager");
    Villager villager = villager();
    assertEquals("§8[§aBoots§8] §6You set the Boots Villager.", last(p));
    assertEquals("§8Boots Shop", villager.getCustomName());
    assertTrue(villager.isCustomNameVisible());
    assertEquals(Villager.Profession.FARMER, villager.getProfession());
    assertEquals("[SLOW 3 for 999999999 ticks (ambient)]", villager.getActivePotionEffects().toString());
    assertFalse(villager.getCanPickupItems());
    Location spawn = villager.getLocation();
    // Pushing the villager away and running 20 ticks checks that a scheduled task puts it back at
    // its exact spawn location.
    villager.setLocation(at(5, 64, 5, 0));
    server.tick(20);
    assertEquals(spawn, villager.getLocation());
  }

  @ParameterizedTest
  @CsvSource({"black, BLACKSMITH", "WHITE, LIBRARIAN", "Purple, PRIEST", "BROWN, FARMER", "GREEN, "})
  void professionFollowsTheColour(String colour, Villager.Profession profession) throws Exception
  {
    write("settings.yml", "Settings:\n  VillagerProfession: " + colour + "\n");
    enable();
    server.command(server.join("Alex", "boots.villager"), "boots", "villager");
    assertEquals(profession, villager().getProfession());
  }

  @Test
  void infoSendsTheTwoLines() throws Exception
  {
    enable();
    Player p = server.join("Alex");
    server.command(p, "boots", "info");
    assertEquals(Arrays.asList("§8[§aBoots§8] §6Du verwendest Boots von Example_Dev!", "§7>> §aVersion: §82.0.0"), p.getMessages());
  }

  @Test
  void otherArgumentsAreNotFound() throws Exception
  {
    enable();
    Player p = server.join("Alex");
    server.command(p, "boots", "shop");
    server.command(p, "boots", "a", "b");
    assertEquals(Arrays.asList(NOT_FOUND, NOT_FOUND), p.getMessages());
  }

  @Test
  void rightClickingTheShopVillagerOpensTheMenu() throws Exception
  {
    enable();
    Player admin = server.join("Admin", "boots.villager");
    server.command(admin, "boots", "villager");
    // Moving the admin away keeps him from being the nearest entity; among equally near entities
    // rightClick keeps the earliest added, and the villager was spawned before Alex and Bob
    // joined.
    server.move(admin, at(9, 64, 9, 0), false);
    Player alex = server.join("Alex", "boots.open");
    Player bob = server.join("Bob");
    assertTrue(server.rightClick(alex).isCancelled());
    assertEquals("§8Boots", alex.getOpenInventory().getName());
    assertTrue(server.rightClick(bob).isCancelled());
    assertEquals(NO_PERMISSION, last(bob));
    assertNull(bob.getOpenInventory());
    // An unnamed villager on Alex's new spot is now nearest, and its click stays uncancelled, so
    // only the shop villager is handled.
    server.getWorld().spawnEntity(at(30, 64, 30, 0), EntityType.VILLAGER);
    server.move(alex, at(30, 64, 30, 0), false);
    assertFalse(server.rightClick(alex).isCancelled());
  }

  @Test
  void choosingAPairPutsItOnTheFeetWithPermissionOnly() throws Exception
  {
    enable();
    Player p = server.join("Alex", "boots.open", "boots.love");
    server.command(p, "boots");
    // The click is cancelled so the item stays in the menu; the menu closes and the pair goes on
    // the feet.
    assertTrue(server.click(p, 0).isCancelled());
    assertNull(p.getOpenInventory());
    assertEquals("§5LoveBoots", p.getInventory().getBoots().getItemMeta().getDisplayName());
    assertEquals("§8[§aBoots§8] §7You have got the §5LoveBoots§7!", last(p));
    // Without boots.slime, slot 2 is refused and the worn pair stays.
    choose(p, 2);
    assertEquals(NO_PERMISSION, last(p));
    assertEquals("§5LoveBoots", p.getInventory().getBoots().getItemMeta().getDisplayName());
  }

  @Test
  void theRemoverTakesWornBootsOffOrSaysNoneAreWorn() throws Exception
  {
    enable();
    Player p = server.join("Alex", "boots.open", "boots.love");
    choose(p, 0);
    choose(p, 22);
    assertNull(p.getInventory().getBoots());
    assertEquals("§8[§aBoots§8] §7You have removed all boots!", last(p));
    choose(p, 22);
    assertEquals("§8[§aBoots§8] §cYou don't wear any boots!", last(p));
  }

  @Test
  void clicksOutsideTheMenuAreLeftAlone() throws Exception
  {
    enable();
    Player p = server.join("Alex", "boots.open", "boots.love");
    server.command(p, "boots");
    Inventory chest = Bukkit.createInventory(null, 27, "Chest");
    chest.setItem(0, p.getOpenInventory().getItem(0));
    // Slot -999 lies in neither inventory, so the event carries no clicked inventory and must stay
    // uncancelled.
    assertFalse(server.click(p, -999).isCancelled());
    p.openInventory(chest);
    // A chest with the same item in slot 0 but another title is ignored, so no boots are put on.
    assertFalse(server.click(p, 0).isCancelled());
    assertNull(p.getInventory().getBoots());
  }

  @ParameterizedTest
  @CsvSource({"0, love, HEART", "2, slime, SLIME", "4, ender, PORTAL", "6, music, NOTE", "8, fire, FLAME",
      "10, angry, VILLAGER_THUNDERCLOUD", "12, lava, LAVA_POP", "16, cloud, CLOUD", "24, ghost, LARGE_SMOKE", "20, ice, WATERDRIP"})
  void wornBootsPlayTheirEffectOnEachMove(int slot, String pair, String effect) throws Exception
  {
    enable();
    Player p = server.join("Alex", "boots.open", "boots." + pair);
    choose(p, slot);
    server.move(p, at(3, 64, 3, 0), false);
    assertTrue(server.getLog().contains("effect " + effect + " at " + at(3, 64, 3, 0) + " data 2"));
  }

  @Test
  void iceAndJetpackBootsActWhenSneaking() throws Exception
  {
    enable();
    Player p = server.join("Alex", "boots.open", "boots.ice", "boots.jetpack");
    choose(p, 20);
    server.move(p, at(3, 64, 3, 90), true);
    // Sneaking in ice boots logs TILE_BREAK 1.7 blocks above the feet, at the same yaw.
    assertTrue(server.getLog().contains("effect TILE_BREAK at " + at(3, 65.7, 3, 90) + " data 79"));
    choose(p, 26);
    // Dropping from 64 to 60 adds 4 to the fall distance in move(), which the jetpack must reset
    // to 0.
    server.move(p, at(3, 60, 3, 90), true);
    assertEquals(0.0F, p.getFallDistance());
    // At yaw 90, getDirection gives (-sin 90°, 0, cos 90°), about (-1, 0, 0), which gives x; y is
    // 0.3 upward.
    assertEquals("(-1.00, 0.30, 0.00)", p.getVelocity().toString());
  }

  @Test
  void speedAndJumpStayUntilNoBootsAreWorn() throws Exception
  {
    enable();
    Player p = server.join("Alex", "boots.open", "boots.speed", "boots.jump");
    choose(p, 18);
    server.move(p, at(1, 64, 1, 0), false);
    // Putting on jump boots does not end speed, and this move adds jump, so both effects are held
    // at once.
    choose(p, 14);
    server.move(p, at(2, 64, 2, 0), false);
    assertTrue(p.hasPotionEffect(PotionEffectType.SPEED) && p.hasPotionEffect(PotionEffectType.JUMP));
    // After the remover empties the boot slot, the next move strips both effects.
    choose(p, 22);
    server.move(p, at(3, 64, 3, 0), false);
    assertFalse(p.hasPotionEffect(PotionEffectType.SPEED) || p.hasPotionEffect(PotionEffectType.JUMP));
  }

  @Test
  void exampleDevIsGreetedOnJoining() throws Exception
  {
    enable();
    // The name is matched with case ignored; the three lines are a blank, the greeting and a
    // blank, and other players are sent nothing.
    assertEquals(Arrays.asList(" ", "§aDein Plugin §6(Boots) §aist auf diesem Server! :D", " "), server.join("example_DEV").getMessages());
    assertTrue(server.join("Alex").getMessages().isEmpty());
  }
}
