/*
 * Implements the tab-list contract against the v1_8_R3 server classes. It fills the header/footer
 * packet's fields a and b by reflection and sends the packet. It then sets the player-list name to
 * the rank text plus the colour-stripped player name and sends the packet again.
 */
package zaldelix;

import java.lang.reflect.Field;

import net.md_5.bungee.api.ChatColor;
import net.minecraft.server.v1_8_R3.ChatComponentText;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerListHeaderFooter;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class TabList1_8_8 implements TabList{

    @Override
    public void senTabList(Player p, String rango, String cabecera, String pie) {
        PacketPlayOutPlayerListHeaderFooter packet = new PacketPlayOutPlayerListHeaderFooter();

        Field a;
        try {
            a = packet.getClass().getDeclaredField("a");
            // setAccessible lets set write the field even if it is not public.
            a.setAccessible(true);

            Field b = packet.getClass().getDeclaredField("b");
            b.setAccessible(true);

            Object textoCabecera = new ChatComponentText(cabecera);
            Object textoPie = new ChatComponentText(pie);

            a.set(packet, textoCabecera);

            b.set(packet, textoPie);

            ((CraftPlayer)p).getHandle().playerConnection.sendPacket(packet); // sends the packet to the player

            String nombrePlayer = ChatColor.stripColor(p.getName());
            p.setPlayerListName(rango+nombrePlayer);

            ((CraftPlayer)p).getHandle().playerConnection.sendPacket(packet);


        } catch (NoSuchFieldException | IllegalAccessException e) {
            // If either field is absent, no packet is sent and the list name stays unchanged.
            e.printStackTrace();
        }
    }



}
