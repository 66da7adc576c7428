// Stand-in: see README.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Cancellable;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    private final Map<String, Plugin> plugins = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();

    public Plugin getPlugin(String name) { return plugins.get(name); }
    public void addPlugin(String name, Plugin plugin) { plugins.put(name, plugin); }
    public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

    /**
     * Handler exceptions propagate wrapped in InvocationTargetException, whereas Bukkit logs them.
     * Handlers run in registration order, not by priority.
     */
    public void callEvent(Cancellable event) throws ReflectiveOperationException {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                EventHandler handler = method.getAnnotation(EventHandler.class);
                if (handler != null && method.getParameterTypes()[0] == event.getClass() && !(handler.ignoreCancelled() && event.isCancelled())) {
                    method.invoke(listener, event);
                }
            }
        }
    }
}
