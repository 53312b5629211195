// Stand-in for NMS v1_8_R3 (Spigot 1.8.8): no registry serves it; only what the EggWars plug-in and the stand-in server use.
package net.minecraft.server.v1_8_R3;

/** An entity's server-side data; c(tag) writes it into a tag and f(tag) reads it back (only NoAI here). */
public class Entity {
    public boolean noAI;

    public NBTTagCompound getNBTTag() { return null; }
    public void c(NBTTagCompound tag) { tag.setInt("NoAI", noAI ? 1 : 0); }
    public void f(NBTTagCompound tag) { noAI = tag.getInt("NoAI") != 0; }
}
