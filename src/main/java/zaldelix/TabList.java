/*
 * Contract for sending a tab-list header and footer and setting a rank-prefixed player-list name.
 */
package zaldelix;

import org.bukkit.entity.Player;

public interface TabList {
    
    public void senTabList(Player p, String rango, String cabecera, String pie);
    
}
