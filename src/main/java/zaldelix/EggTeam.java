/*
 * Holds one team's dragon-egg block location, its colour text and whether the egg is ACTIVO or
 * ROTO. setEgg and removeEgg change only the block, while the state changes only through
 * setEggActiv and setEggBroken.
 */
package zaldelix;

import org.bukkit.Material;
import org.bukkit.Location;

public class EggTeam {

	private Location locEgg;
	private String color;
	private EstadoEgg estado;

	public EggTeam(Location locEgg, String color) {
		this.locEgg = locEgg;
		this.color = color;
		this.estado = EstadoEgg.ACTIVO;
	}

	//coloca el huevo de dragon del equipo en su ubicacion
	public void setEgg() {
		locEgg.getWorld().getBlockAt(locEgg).setType(Material.DRAGON_EGG);
	}

	//quita el bloque del huevo
	public void removeEgg() {
		locEgg.getWorld().getBlockAt(locEgg).setType(Material.AIR);
	}

	public void setEggActiv() {
		estado = EstadoEgg.ACTIVO;
	}

	public void setEggBroken() {
		estado = EstadoEgg.ROTO;
	}

	public EstadoEgg getEstadoEgg() {
		return estado;
	}

	public Location getLocationEgg() {
		return locEgg;
	}

	public String getColorEgg() {
		return color;
	}

}
