/*
 * Holds where an arena's access sign stands and the arena it leads to, and writes text onto one
 * line of a sign.
 */
package zaldelix;

import org.bukkit.Location;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;

public class CartelAcceso {

	private Location locCartel;
	private String arena;
	private Zaldelix plugin;

	public CartelAcceso(Location locCartel, String arena, Zaldelix plugin) {
		this.locCartel = locCartel;
		this.arena = arena;
		this.plugin = plugin;
	}

	public Location getLocationCartel() {
		return locCartel;
	}

	public String getArenaCartel() {
		return arena;
	}

	//escribe una linea del cartel que esta en loc (color 0: el texto tal cual)
	public void SetLine(Location loc, int line, String text, int color) {
		BlockState estado = loc.getWorld().getBlockAt(loc).getState();
		// If the block is no longer a sign, for example because it was broken, nothing is written.
		if(!(estado instanceof Sign)) return;
		Sign cartel = (Sign) estado;
		cartel.setLine(line, text);
		// Without update the new text stays only on this state snapshot and never reaches the
		// block in the world.
		cartel.update();
	}

}
