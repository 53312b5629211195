// Stand-in for the Bukkit API (Spigot 1.8.8): no registry serves it; only the members the EggWars plug-in calls.
package org.bukkit.block;

public interface Skull extends BlockState {
    boolean hasOwner();
    String getOwner();
    boolean setOwner(String name);
    BlockFace getRotation();
    void setRotation(BlockFace rotation);
}
