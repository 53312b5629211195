// Stand-in for the Bukkit API (Spigot 1.8.8): no registry serves it; only the members the EggWars plug-in calls.
package org.bukkit.event;

/**
 * Subclasses here need no getHandlers(), unlike Bukkit, where every event class must supply its
 * own HandlerList.
 */
public abstract class Event {
    public String getEventName() {
        return getClass().getSimpleName();
    }
}
