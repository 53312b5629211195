// Stand-in for NMS v1_8_R3 (Spigot 1.8.8): no registry serves it; only what the EggWars plug-in and the stand-in server use.
package net.minecraft.server.v1_8_R3;

/** The tab list's header (a) and footer (b); plug-ins set the two fields by reflection. */
public class PacketPlayOutPlayerListHeaderFooter implements Packet {
    private IChatBaseComponent a;
    private IChatBaseComponent b;

    public PacketPlayOutPlayerListHeaderFooter() {}

    IChatBaseComponent header() { return a; }
    IChatBaseComponent footer() { return b; }
}
