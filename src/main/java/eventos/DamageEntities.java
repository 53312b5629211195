package eventos;

import zaldelix.Arena;
import zaldelix.Zaldelix;
import zaldelix.Equipo;
import zaldelix.Jugador;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;

public class DamageEntities implements Listener {

	private final Zaldelix plugin;

	public DamageEntities(Zaldelix plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onEntityDamage(EntityDamageByEntityEvent event) {

		String world = event.getEntity().getWorld().getName();

		// si t = lobby cancelamos el bloqueo
		if (plugin.getAdminArenas().getWorldLobby().equals(world)) {

			// All entity-caused damage in the lobby is cancelled, not only damage between players.
			event.setCancelled(true);

			return;

		}

		// no es arena return
		if (!plugin.getAdminArenas().isWorldArena(world))
			return;

		// si estamos en una arena

		Arena arena = plugin.getAdminArenas().arenas.get(world);

		// si es un aldeano
		if (event.getEntity() instanceof Villager) {

			// Villagers in arenas never take damage from entities.
			event.setCancelled(true);

			return;
		}

		Entity damager = event.getDamager();
		Player playerRecibe = null;
		Player playerAtaca = null;

		// Arrow hits are credited to the shooter; an arrow from a non-player, or a hit on a
		// non-player, leaves one side null and ends below.
		if (damager instanceof Arrow) {

			Arrow arrow = (Arrow) damager;

			if (arrow.getShooter() instanceof Player) {
				playerAtaca = (Player) arrow.getShooter();
			}

			Entity entityHit = event.getEntity();
			if (entityHit instanceof Player) {
				playerRecibe = (Player) entityHit;
			}
		} else if (event.getEntity() instanceof Player && damager instanceof Player) {

			playerRecibe = (Player) event.getEntity();
			playerAtaca = (Player) event.getDamager();

		}

		// solo se trata el daño entre jugadores
		if (playerRecibe == null || playerAtaca == null)
			return;

		Equipo equipoRecibe = arena.getTeamJugadorInArena(playerRecibe);
		Equipo equipoAtaca = arena.getTeamJugadorInArena(playerAtaca);

		// si son del mismo equipo
		if (equipoAtaca.nombre.equals(equipoRecibe.nombre)) {

			// A player shot by their own arrow counts as the same team, so that hit is cancelled
			// too.
			event.setCancelled(true);

			return;

		}

		// en modalidad v2, mientras no se haya roto el egg central, solo el equipo central puede dañar o ser dañado

		if ((arena.isV2Arena() && !arena.isBrokenEggCentral())) {

			// Until the central egg falls in v2, hits between two non-central players are
			// cancelled; any hit involving a central player goes through.
			if (!equipoRecibe.isCentralTeam() && !equipoAtaca.isCentralTeam()) {
				event.setCancelled(true);

				return;
			}

		}

		/*
		 * al jugador q recibe el daño se le registra el player q le dio el ultimo daño, para que al morir ese jugador
		 * reciba los puntos de la muerte
		 */
		// obtengo el jugador q recibe el daño
		Jugador jogRecibe = equipoRecibe.getJugadorInEquipo(playerRecibe);

		// al jugador q recibe el daño se asigna el q da el ultimo daño
		jogRecibe.setPlayerDamager(playerAtaca);

	}

	// un player ha recuperado vida, tenemos q poner en nulo su ultimo damager
	@EventHandler
	public void onEntityRecuperaVida(EntityRegainHealthEvent event) {

		String world = event.getEntity().getWorld().getName();

		// no es arena return
		if (!plugin.getAdminArenas().isWorldArena(world))
			return;

		if (event.getEntity() instanceof Player) {

			Player p = (Player) event.getEntity();

			Arena arena = plugin.getAdminArenas().arenas.get(world);

			Jugador jog = arena.getJogListaJugadoresJogs(p);
			// Regaining health clears the last damager, so a later death is not credited to an old
			// hit.
			jog.setPlayerDamager(null);

		}

	}

}
