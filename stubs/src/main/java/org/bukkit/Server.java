// Stands in for a Minecraft 1.8 server: one world, players acted for by calls, plug-ins loaded by
// their plugin.yml, and a line printed for all that a player would see or hear.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * A class here, where Bukkit's Server is an interface; join, command, click, rightClick, move,
 * tick and show act for players in tests and have no Bukkit counterpart.
 */
public class Server
{
  private final PrintStream out;
  private final List<String> log = new ArrayList<String>();
  private final World world = new World("world");
  private final Map<String, Player> players = new HashMap<String, Player>();
  private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
  private final PluginManager pluginManager = new PluginManager();
  private final BukkitScheduler scheduler = new BukkitScheduler();
  private final ConsoleCommandSender console = new ConsoleCommandSender();

  public Server(PrintStream out)
  {
    this.out = out;
    // Bukkit's own setServer throws once a server is set; this stub's replaces it, so each new
    // Server takes over.
    Bukkit.setServer(this);
  }

  /** Prints one line of what happens, and keeps it in the log. */
  public void print(String line)
  {
    log.add(line);
    out.println(line);
  }

  public List<String> getLog() { return log; }

  public World getWorld() { return world; }

  public PluginManager getPluginManager() { return pluginManager; }

  public BukkitScheduler getScheduler() { return scheduler; }

  public ConsoleCommandSender getConsoleSender() { return console; }

  public PluginCommand getCommand(String name) { return commands.get(name.toLowerCase()); }

  /**
   * Exact name with case ignored; Bukkit's getPlayer also falls back to a player whose name starts
   * with the one given.
   */
  public Player getPlayer(String name) { return players.get(name.toLowerCase()); }

  /** Loads a plug-in's jar (or class folder) by its plugin.yml, registers its commands and enables it. */
  public JavaPlugin load(File jar) throws Exception
  {
    URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
    URL yml = loader.findResource("plugin.yml");
    if (yml == null) {
      throw new IllegalArgumentException(jar + " has no plugin.yml");
    }
    Map<String, Object> values;
    try (InputStream in = yml.openStream()) {
      values = new Yaml().load(in);
    }
    PluginDescriptionFile description = new PluginDescriptionFile(values);
    JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
    if (description.getCommands() != null) {
      for (String name : description.getCommands().keySet()) {
        commands.put(name.toLowerCase(), new PluginCommand(name));
      }
    }
    plugin.init(this, description);
    print("Enabling " + description.getName() + " v" + description.getVersion());
    // Bukkit calls onLoad before enabling a plug-in; this stub goes straight to onEnable.
    plugin.onEnable();
    return plugin;
  }

  public Player join(String name, String... permissions)
  {
    Player player = new Player(name, world.getSpawnLocation(), permissions);
    players.put(name.toLowerCase(), player);
    world.addEntity(player);
    print(name + " joins at " + player.getLocation());
    pluginManager.callEvent(new PlayerJoinEvent(player));
    return player;
  }

  /** The player types /command args; an unknown command is said to be unknown. */
  public void command(Player player, String command, String... args)
  {
    PluginCommand known = getCommand(command);
    if (known == null) {
      player.sendMessage("Unknown command. Type \"/help\" for help.");
    } else {
      known.execute(player, command, args);
    }
  }

  /** The player clicks a slot of his open window: the open inventory's slots, then his own 36. */
  public InventoryClickEvent click(Player player, int slot)
  {
    Inventory top = player.getOpenInventory() != null ? player.getOpenInventory() : player.getInventory();
    Inventory clicked = null;
    if (slot >= 0 && slot < top.getSize()) {
      clicked = top;
    } else if (top != player.getInventory() && slot >= top.getSize() && slot < top.getSize() + 36) {
      clicked = player.getInventory();
      slot -= top.getSize();
    }
    ItemStack item = clicked == null ? null : clicked.getItem(slot);
    return fire(new InventoryClickEvent(player, item, clicked, top));
  }

  /** The player right-clicks the nearest entity. */
  public PlayerInteractEntityEvent rightClick(Player player)
  {
    Entity nearest = null;
    for (Entity entity : world.getEntities()) {
      if (entity != player && (nearest == null
          || entity.getLocation().distanceSquared(player.getLocation()) < nearest.getLocation().distanceSquared(player.getLocation()))) {
        nearest = entity;
      }
    }
    if (nearest == null) {
      print(player + " finds nothing to right-click");
      return null;
    }
    return fire(new PlayerInteractEntityEvent(player, nearest));
  }

  /** The player walks there; a drop adds to his fall distance. */
  public void move(Player player, Location to, boolean sneak)
  {
    double drop = player.getLocation().getY() - to.getY();
    if (drop > 0) {
      player.setFallDistance(player.getFallDistance() + (float) drop);
    }
    player.setSneaking(sneak);
    player.setLocation(to);
    print(player + (sneak ? " sneaks to " : " moves to ") + to);
    pluginManager.callEvent(new PlayerMoveEvent(player));
  }

  public void tick(int ticks)
  {
    for (int i = 0; i < ticks; i++) {
      scheduler.tick();
    }
  }

  public void show(Player player)
  {
    Inventory open = player.getOpenInventory();
    print(player + (open == null ? " has no inventory open" : " has '" + open.getName() + "' open"));
    for (int slot = 0; open != null && slot < open.getSize(); slot++) {
      if (open.getItem(slot) != null) {
        print("  slot " + slot + ": " + open.getItem(slot));
      }
    }
    print("  boots: " + player.getInventory().getBoots());
    print("  effects: " + player.getActivePotionEffects());
    print("  location: " + player.getLocation());
  }

  private <E extends Event> E fire(E event)
  {
    pluginManager.callEvent(event);
    print(event.getEventName() + (event.isCancelled() ? " cancelled" : " not cancelled"));
    return event;
  }
}
