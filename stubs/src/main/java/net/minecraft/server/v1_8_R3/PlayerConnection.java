// Stand-in for NMS v1_8_R3 (Spigot 1.8.8): no registry serves it; only what the EggWars plug-in and the stand-in server use.
package net.minecraft.server.v1_8_R3;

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
