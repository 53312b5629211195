// Stand-in for CraftBukkit (Spigot 1.8.8): the small server that loads the EggWars plug-in and plays its players.
package org.bukkit.craftbukkit.v1_8_R3.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;

/** A view of one block position of a world. */
public final class CraftBlock implements Block {
    private final CraftWorld world;
    private final int x, y, z;

    public CraftBlock(CraftWorld world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    CraftWorld.BlockData data() { return world.getBlockData(x, y, z); }
    @Override public World getWorld() { return world; }
    @Override public int getX() { return x; }
    @Override public int getY() { return y; }
    @Override public int getZ() { return z; }
    @Override public Location getLocation() { return new Location(world, x, y, z); }
    @Override public Material getType() { return data() == null ? Material.AIR : data().type; }
    @Override public void setType(Material type) { world.setBlockType(x, y, z, type); }
    @Override public int getTypeId() { return getType().getId(); }
    @Override public byte getData() { return data() == null ? 0 : data().data; }

    @Override
    public boolean setTypeId(int type) {
        Material material = Material.getMaterial(type);
        if (material == null) return false;
        setType(material);
        return true;
    }

    @Override
    public BlockState getState() {
        // Only signs and skulls get their own state class here; chests, furnaces and other tile
        // entities get a plain CraftBlockState, while CraftBukkit returns their own state classes.
        switch (getType()) {
            case SIGN_POST: case WALL_SIGN: return new CraftSign(this);
            case SKULL: return new CraftSkull(this);
            default: return new CraftBlockState(this);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CraftBlock)) return false;
        CraftBlock b = (CraftBlock) o;
        return b.world == world && b.x == x && b.y == y && b.z == z;
    }

    @Override
    public int hashCode() {
        return ((y << 24) ^ (x << 12) ^ z) ^ world.hashCode();
    }

    @Override
    public String toString() {
        return "CraftBlock{world=" + world.getName() + ",x=" + x + ",y=" + y + ",z=" + z + ",type=" + getType() + ",data=" + getData() + "}";
    }
}
