// Stand-in for CraftBukkit (Spigot 1.8.8): the small server that loads the EggWars plug-in and plays its players.
package org.bukkit.craftbukkit.v1_8_R3.block;

import org.bukkit.block.Sign;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;

public final class CraftSign extends CraftBlockState implements Sign {
    private final String[] lines;

    CraftSign(CraftBlock block) {
        super(block);
        lines = block.data().lines.clone();
    }

    @Override public String[] getLines() { return lines; }
    @Override public String getLine(int index) { return lines[index]; }
    @Override public void setLine(int index, String line) { lines[index] = line; }
    @Override void apply(CraftWorld.BlockData d) { d.lines = lines.clone(); }
}
