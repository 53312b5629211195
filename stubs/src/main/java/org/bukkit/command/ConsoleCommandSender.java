// Stand-in for the Bukkit API (Spigot 1.8.8): no registry serves it; only the members the EggWars plug-in calls.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
