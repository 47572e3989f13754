// Stands in for the Bukkit API of Minecraft 1.8: only what the Boots plug-in calls.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager
{
  private final List<Object[]> handlers = new ArrayList<Object[]>();

  /** Registers the listener's methods that carry @EventHandler and take one event; no others. */
  public void registerEvents(Listener listener, JavaPlugin plugin)
  {
    for (Method method : listener.getClass().getDeclaredMethods()) {
      Class<?>[] parameters = method.getParameterTypes();
      if (method.isAnnotationPresent(EventHandler.class) && parameters.length == 1 && Event.class.isAssignableFrom(parameters[0])) {
        method.setAccessible(true);
        handlers.add(new Object[] {listener, method, plugin});
      }
    }
  }

  /** Calls every registered handler whose event type the event is, in the order they were registered. */
  public void callEvent(Event event)
  {
    for (Object[] handler : handlers) {
      Method method = (Method) handler[1];
      if (method.getParameterTypes()[0].isInstance(event)) {
        try {
          method.invoke(handler[0], event);
        } catch (InvocationTargetException e) {
          System.err.println("Could not pass " + event.getEventName() + " to " + ((JavaPlugin) handler[2]).getDescription().getName());
          e.getCause().printStackTrace();
        } catch (IllegalAccessException e) {
          throw new IllegalStateException(e);
        }
      }
    }
  }
}
