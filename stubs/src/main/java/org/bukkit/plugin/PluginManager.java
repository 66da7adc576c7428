// Stand-in: see README.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    private final Map<String, Plugin> plugins = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();

    public Plugin getPlugin(String name) { return plugins.get(name); }
    public void addPlugin(String name, Plugin plugin) { plugins.put(name, plugin); }
    public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

    public void callEvent(Object event) throws ReflectiveOperationException {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
                    method.invoke(listener, event);
                }
            }
        }
    }
}
