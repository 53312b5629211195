// Stand-in for the Bukkit API (Spigot 1.8.8): no registry serves it; only the members the EggWars plug-in calls.
package org.bukkit.plugin.java;

import java.io.File;
import org.bukkit.Server;
import org.bukkit.plugin.PluginDescriptionFile;

public final class JavaPluginLoader {
    private JavaPluginLoader() {}

    /** Makes the plug-in's main class (from the given loader) with its server, description and data folder. */
    public static JavaPlugin create(ClassLoader loader, Server server, PluginDescriptionFile description, File dataFolder) throws ReflectiveOperationException {
        Class<? extends JavaPlugin> main = Class.forName(description.getMain(), true, loader).asSubclass(JavaPlugin.class);
        JavaPlugin.NEXT.set(new Object[] {server, description, dataFolder});
        try {
            return main.getDeclaredConstructor().newInstance();
        } finally {
            JavaPlugin.NEXT.remove();
        }
    }

    public static void setEnabled(JavaPlugin plugin, boolean enabled) {
        if (plugin.enabled == enabled) return;
        plugin.enabled = enabled;
        if (enabled) plugin.onEnable(); else plugin.onDisable();
    }
}
