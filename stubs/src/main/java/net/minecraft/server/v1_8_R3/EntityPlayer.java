// Stand-in for NMS v1_8_R3 (Spigot 1.8.8): no registry serves it; only what the EggWars plug-in and the stand-in server use.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer extends Entity {
    /**
     * Made together with the player here, whereas CraftBukkit sets this field only once the
     * login's PlayerConnection exists.
     */
    public PlayerConnection playerConnection = new PlayerConnection();
}
