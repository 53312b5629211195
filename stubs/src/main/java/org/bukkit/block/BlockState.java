// Stand-in for the Bukkit API (Spigot 1.8.8): no registry serves it; only the members the EggWars plug-in calls.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public interface BlockState {
    Block getBlock();
    World getWorld();
    Location getLocation();
    Material getType();
    byte getRawData();
    void setRawData(byte data);
    boolean update();
    boolean update(boolean force);
}
