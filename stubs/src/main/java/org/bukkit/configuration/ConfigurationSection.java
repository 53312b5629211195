// Stand-in for the Bukkit API (Spigot 1.8.8): no registry serves it; only the members the EggWars plug-in calls.
package org.bukkit.configuration;

import java.util.List;
import java.util.Set;

/**
 * A section of a configuration. Paths use '.' to separate the sections; an empty part of a path names the section
 * itself ("a." is a, "a..b" is a.b).
 */
public interface ConfigurationSection {
    /** The keys of this section in insertion (file) order; with deep, also those of the sections below, as paths. */
    Set<String> getKeys(boolean deep);
    String getName();
    String getCurrentPath();
    /** Whether the path holds a value (or a section). */
    boolean contains(String path);
    boolean isSet(String path);
    Object get(String path);
    Object get(String path, Object def);
    /** Sets the value; null removes the key; parts that hold no section (or a plain value) become sections. */
    void set(String path, Object value);
    ConfigurationSection createSection(String path);
    ConfigurationSection getConfigurationSection(String path);
    boolean isConfigurationSection(String path);
    /** The text of the value (numbers and booleans too), or null. */
    String getString(String path);
    String getString(String path, String def);
    int getInt(String path);
    int getInt(String path, int def);
    boolean getBoolean(String path);
    boolean getBoolean(String path, boolean def);
    double getDouble(String path);
    double getDouble(String path, double def);
    long getLong(String path);
    long getLong(String path, long def);
    List<?> getList(String path);
    List<?> getList(String path, List<?> def);
    List<String> getStringList(String path);
}
