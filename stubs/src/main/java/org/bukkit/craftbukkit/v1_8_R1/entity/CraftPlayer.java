// Stand-in for CraftBukkit v1_8_R1: only so that the plug-in's TabList_1_8 compiles; the stand-in server is 1.8.8 (v1_8_R3) and never makes these.
package org.bukkit.craftbukkit.v1_8_R1.entity;

import net.minecraft.server.v1_8_R1.EntityPlayer;

public class CraftPlayer {
    private final EntityPlayer handle = new EntityPlayer();

    public EntityPlayer getHandle() { return handle; }
}
