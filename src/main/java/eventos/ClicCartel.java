package eventos;

import zaldelix.Arena;
import zaldelix.Zaldelix;
import zaldelix.EstadoPartida;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class ClicCartel implements Listener {

	private final Zaldelix plugin;

	public ClicCartel(Zaldelix plugin) {
		this.plugin = plugin;
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void onClik(PlayerInteractEvent event) {

		Player p = event.getPlayer();

		// es una arena o mundo lobby
		if (!plugin.getAdminArenas().isWorldArena(p.getWorld().getName())
				&& !plugin.getAdminArenas().getWorldLobby().equals(p.getWorld().getName()))
			return;

		// deteccion del click
		if (event.getAction() != Action.RIGHT_CLICK_BLOCK)
			return;

		// Only RIGHT_CLICK_BLOCK reaches here, so the clicked block is never null.
		Block bloque = event.getClickedBlock();

		// location del bloque cliqueado
		Location locClick = bloque.getLocation();

		// comprobar q sea un wall_sing
		if (!bloque.getType().equals(Material.WALL_SIGN))
			return;

		// bloque de abajo del cartel
		Location loc = new Location(locClick.getWorld(), locClick.getBlockX(), locClick.getY() - 1, locClick.getZ());

		// si es generador de items
		if (plugin.getAdminGens().IsBlockGenerator(loc)) {

			// The block under the sign is checked, for example a sign at (5, 70, -2) checks (5,
			// 69, -2); a generator there takes priority over the access-sign check.
			plugin.getAdminInventario().openIncreaseGenerator(p, loc, plugin.getAdminGens().getItemGenerator(loc),
					plugin.getAdminGens().getLevelGenerator(loc));
			return;
		}

		// comprobar si es cartel de acceso
		if (plugin.getAdministradorDeCarteles().isCartelAcceso(locClick)) {

			String arenaName = plugin.getAdministradorDeCarteles().getArenaCartel(locClick);

			// si la arena se esta jugando o se va a terminar no puedo acceder
			Arena arena = plugin.getAdminArenas().arenas.get(arenaName);

			// Arenas that are running or ending ignore the click without sending any message.
			if (arena.getEstadoArena().equals(EstadoPartida.JUGANDO)
					|| arena.getEstadoArena().equals(EstadoPartida.TERMINANDO))
				return;

			// si la arena se encuentra en estado de espera cualquier jugador puede acceder hasta llegar al maximo

			if ((arena.getEstadoArena().equals(EstadoPartida.ESPERANDO)
					|| arena.getEstadoArena().equals(EstadoPartida.COMENZANDO))
					&& arena.jugadoresEnArena.size() < arena.getCantidaMaximaJugadores()) {

				// Capacity counts everyone in jugadoresEnArena: with a maximum of 8 and 7 inside,
				// one more player gets in.
				Location locEspera = plugin.getAdminArenas().arenas.get(arenaName).getSpawnEsperaArena();
				// Flight is turned off and the inventory cleared before the team-selection items
				// are given.
				p.setAllowFlight(false);
				p.teleport(locEspera);

				p.getInventory().clear();

				// colocamos un preinventario de la selecccion de equipo
				plugin.getAdminInventario().preInventarioSelectTeam(p);

			}

		}

	}

}
