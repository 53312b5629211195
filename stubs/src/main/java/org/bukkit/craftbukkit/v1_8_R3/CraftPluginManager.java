// Stand-in for CraftBukkit (Spigot 1.8.8): the small server that loads the EggWars plug-in and plays its players.
package org.bukkit.craftbukkit.v1_8_R3;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

/**
 * Handlers are matched to an event by instanceof and sorted by priority on each call.
 */
public final class CraftPluginManager implements PluginManager {
    private record Handler(Plugin plugin, Listener listener, Method method, EventHandler info) {}

    private final CraftServer server;
    private final List<Plugin> plugins = new ArrayList<>();
    private final List<Handler> handlers = new ArrayList<>();

    CraftPluginManager(CraftServer server) {
        this.server = server;
    }

    void add(Plugin plugin) {
        plugins.add(plugin);
    }

    @Override public Plugin[] getPlugins() { return plugins.toArray(new Plugin[0]); }

    @Override
    public Plugin getPlugin(String name) {
        for (Plugin plugin : plugins) if (plugin.getName().equals(name)) return plugin;
        return null;
    }

    /** Each public @EventHandler method with one Event parameter (in name order). */
    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        if (plugin == null || listener == null) throw new IllegalArgumentException("Plugin and listener cannot be null");
        // Only public methods count here, sorted by name; Bukkit also registers the listener
        // class's own non-public handlers.
        Method[] methods = listener.getClass().getMethods();
        Arrays.sort(methods, Comparator.comparing(Method::getName));
        for (Method method : methods) {
            EventHandler info = method.getAnnotation(EventHandler.class);
            if (info == null || method.isBridge() || method.getParameterCount() != 1
                    || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) continue;
            method.setAccessible(true);
            handlers.add(new Handler(plugin, listener, method, info));
        }
    }

    /** Each handler whose parameter type is the event's class or a superclass, LOWEST to MONITOR. */
    @Override
    public void callEvent(Event event) {
        List<Handler> list = new ArrayList<>();
        for (Handler h : handlers) if (h.method.getParameterTypes()[0].isInstance(event)) list.add(h);
        list.sort(Comparator.comparing(h -> h.info.priority()));
        for (Handler h : list) {
            // A disabled plug-in's handlers stay in the list and are skipped here; Bukkit
            // unregisters them when the plug-in is disabled.
            if (!h.plugin.isEnabled()) continue;
            if (h.info.ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled()) continue;
            try {
                h.method.invoke(h.listener, event);
            } catch (InvocationTargetException e) {
                server.report(h.listener.getClass().getName() + "." + h.method.getName(), e.getCause());
            } catch (IllegalAccessException e) {
                server.report(h.listener.getClass().getName() + "." + h.method.getName(), e);
            }
        }
    }
}
