// Stand-in for CraftBukkit (Spigot 1.8.8): the small server that loads the EggWars plug-in and plays its players.
package org.bukkit.craftbukkit.v1_8_R3.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;

/** A snapshot of a block; update() writes it back. */
public class CraftBlockState implements BlockState {
    private final CraftBlock block;
    private final Material type;
    private byte data;

    CraftBlockState(CraftBlock block) {
        this.block = block;
        this.type = block.getType();
        this.data = block.getData();
    }

    @Override public Block getBlock() { return block; }
    @Override public World getWorld() { return block.getWorld(); }
    @Override public Location getLocation() { return block.getLocation(); }
    @Override public Material getType() { return type; }
    @Override public byte getRawData() { return data; }
    @Override public void setRawData(byte data) { this.data = data; }
    @Override public boolean update() { return update(false); }

    @Override
    public boolean update(boolean force) {
        if (block.getType() != type && !force) return false;
        block.setType(type);
        CraftWorld.BlockData d = block.data();
        if (d != null) {
            d.data = data;
            apply(d);
        }
        return true;
    }

    /** Writes the state's own fields (sign lines, skull owner) into the block. */
    void apply(CraftWorld.BlockData d) {}
}
