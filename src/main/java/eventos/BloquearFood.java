/*
 * Cancels every food level change in the lobby world and in arena worlds whose match is not in
 * JUGANDO; other worlds and running matches are left alone.
 */
package eventos;

import zaldelix.Arena;
import zaldelix.Zaldelix;
import zaldelix.EstadoPartida;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class BloquearFood implements Listener {

	private final Zaldelix plugin;

	public BloquearFood(Zaldelix plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void playerTieneHambre(FoodLevelChangeEvent event) {

		// The cast expects the event's entity to be a player; any other entity would throw a
		// ClassCastException here.
		Player p = (Player) event.getEntity();

		String world = p.getWorld().getName();

		// si t = lobby cancelamos el bloqueo
		if (plugin.getAdminArenas().getWorldLobby().equals(world)) {

			event.setCancelled(true);

			return;
		}

		if (!plugin.getAdminArenas().isWorldArena(world))
			return;

		// Reached only after isWorldArena matched, so the world name is expected to be a key in
		// arenas.
		Arena arena = plugin.getAdminArenas().arenas.get(world);

		// si no esta jugando ,no s epermite q pierda comida
		if (!arena.getEstadoArena().equals(EstadoPartida.JUGANDO)) {

			event.setCancelled(true);

		}

	}

}
