// Stand-in for NMS v1_8_R1: only so that the plug-in's TabList_1_8 compiles; the stand-in server is 1.8.8 (v1_8_R3) and never makes these.
package net.minecraft.server.v1_8_R1;

/** A player's connection: keeps the text of the last tab-list header and footer sent. */
public class PlayerConnection {
    public String header, footer;

    public void sendPacket(Packet packet) {
        if (packet instanceof PacketPlayOutPlayerListHeaderFooter) {
            PacketPlayOutPlayerListHeaderFooter p = (PacketPlayOutPlayerListHeaderFooter) packet;
            header = p.header() == null ? null : p.header().getText();
            footer = p.footer() == null ? null : p.footer().getText();
        }
    }
}
