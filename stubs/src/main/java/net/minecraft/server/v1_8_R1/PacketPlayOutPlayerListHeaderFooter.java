// Stand-in for NMS v1_8_R1: only so that the plug-in's TabList_1_8 compiles; the stand-in server is 1.8.8 (v1_8_R3) and never makes these.
package net.minecraft.server.v1_8_R1;

/** The tab list's header (a) and footer (b); plug-ins set the two fields by reflection. */
public class PacketPlayOutPlayerListHeaderFooter implements Packet {
    private IChatBaseComponent a;
    private IChatBaseComponent b;

    public PacketPlayOutPlayerListHeaderFooter() {}

    IChatBaseComponent header() { return a; }
    IChatBaseComponent footer() { return b; }
}
