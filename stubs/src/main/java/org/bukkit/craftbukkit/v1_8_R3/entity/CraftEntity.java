// Stand-in for CraftBukkit (Spigot 1.8.8): the small server that loads the EggWars plug-in and plays its players.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.Entity;

/**
 * Location and flags live in fields and change only through setters, teleport and remove; fire
 * ticks only count down, with none of Minecraft's burn damage.
 */
public abstract class CraftEntity implements Entity {
    protected final CraftServer server;
    protected final net.minecraft.server.v1_8_R3.Entity entity;
    private final UUID uuid;
    protected Location location;
    private boolean dead;
    private String customName;
    private boolean customNameVisible;
    private int fireTicks;
    private float fallDistance;
    protected int ticksLived;

    protected CraftEntity(CraftServer server, net.minecraft.server.v1_8_R3.Entity entity, UUID uuid, Location location) {
        this.server = server;
        this.entity = entity;
        this.uuid = uuid;
        this.location = location.clone();
    }

    /** The NMS entity (its NBT holds NoAI). */
    public net.minecraft.server.v1_8_R3.Entity getHandle() { return entity; }

    @Override public UUID getUniqueId() { return uuid; }
    @Override public Location getLocation() { return location.clone(); }
    @Override public World getWorld() { return location.getWorld(); }
    @Override public boolean isDead() { return dead; }
    @Override public String getCustomName() { return customName; }
    @Override public void setCustomName(String name) { customName = name; }
    @Override public boolean isCustomNameVisible() { return customNameVisible; }
    @Override public void setCustomNameVisible(boolean flag) { customNameVisible = flag; }
    @Override public int getFireTicks() { return fireTicks; }
    @Override public void setFireTicks(int ticks) { fireTicks = ticks; }
    @Override public float getFallDistance() { return fallDistance; }
    @Override public void setFallDistance(float distance) { fallDistance = distance; }

    @Override
    public boolean teleport(Location to) {
        if (dead || to.getWorld() == null) return false;
        CraftWorld from = (CraftWorld) getWorld();
        location = to.clone();
        if (from != to.getWorld() && from.removeEntity(this)) ((CraftWorld) to.getWorld()).addEntity(this);
        return true;
    }

    @Override
    public void remove() {
        dead = true;
        ((CraftWorld) getWorld()).removeEntity(this);
    }

    /** One tick of this entity. */
    public void tick() {
        ticksLived++;
        if (fireTicks > 0) fireTicks--;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
