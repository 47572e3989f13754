// Stands in for the Bukkit API of Minecraft 1.8: only what the Boots plug-in calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Villager;

public class World
{
  private final String name;
  private final List<Entity> entities = new ArrayList<Entity>();

  public World(String name) { this.name = name; }

  public Location getSpawnLocation() { return new Location(this, 0.5D, 64.0D, 0.5D, 0.0F, 0.0F); }

  public List<Entity> getEntities() { return entities; }

  public void addEntity(Entity entity) { entities.add(entity); }

  /**
   * Only villagers can be spawned here, other types throw; Bukkit spawns any spawnable type.
   */
  public Entity spawnEntity(Location location, EntityType type)
  {
    if (type != EntityType.VILLAGER) {
      throw new IllegalArgumentException("cannot spawn " + type);
    }
    Entity entity = new Villager(location);
    entities.add(entity);
    Bukkit.getServer().print(entity + " spawns at " + location);
    return entity;
  }

  public void playEffect(Location location, Effect effect, int data)
  {
    Bukkit.getServer().print("effect " + effect + " at " + location + " data " + data);
  }
}
