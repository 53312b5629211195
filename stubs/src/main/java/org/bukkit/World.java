// Stand-in for the Bukkit API (Spigot 1.8.8): no registry serves it; only the members the EggWars plug-in calls.
package org.bukkit;

import java.io.File;
import java.util.List;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public interface World {
    String getName();
    File getWorldFolder();
    Block getBlockAt(int x, int y, int z);
    Block getBlockAt(Location location);
    Chunk getChunkAt(Location location);
    List<Player> getPlayers();
    List<Entity> getEntities();
    Item dropItem(Location location, ItemStack item);
    Entity spawnEntity(Location location, EntityType type);
    Location getSpawnLocation();
    boolean setSpawnLocation(int x, int y, int z);
    void save();
    long getTime();
    void setTime(long time);
    boolean getPVP();
    void setPVP(boolean pvp);
    boolean isAutoSave();
    void setAutoSave(boolean value);
    boolean hasStorm();
    void setStorm(boolean storm);
}
