// Stand-in for CraftBukkit (Spigot 1.8.8): the small server that loads the EggWars plug-in and plays its players.
package org.bukkit.craftbukkit.v1_8_R3.block;

import org.bukkit.block.BlockFace;
import org.bukkit.block.Skull;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;

public final class CraftSkull extends CraftBlockState implements Skull {
    private String owner;
    private BlockFace rotation;

    CraftSkull(CraftBlock block) {
        super(block);
        owner = block.data().owner;
        rotation = block.data().rotation;
    }

    @Override public boolean hasOwner() { return owner != null && !owner.isEmpty(); }
    @Override public String getOwner() { return hasOwner() ? owner : null; }
    @Override public BlockFace getRotation() { return rotation; }
    @Override public void setRotation(BlockFace rotation) { this.rotation = rotation; }

    @Override
    public boolean setOwner(String name) {
        // Keeps the bare name, while CraftBukkit also looks up the player's profile and turns the
        // skull into a player head.
        if (name == null || name.length() > 16) return false;
        owner = name;
        return true;
    }

    @Override
    void apply(CraftWorld.BlockData d) {
        d.owner = owner;
        d.rotation = rotation;
    }
}
