package eventos;

import zaldelix.Arena;
import zaldelix.EggTeam;
import zaldelix.Zaldelix;
import zaldelix.Equipo;
import zaldelix.EstadoPartida;
import zaldelix.Jugador;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class BrokenEgg implements Listener {

	private final Zaldelix plugin;

	public BrokenEgg(Zaldelix plugin) {

		this.plugin = plugin;

	}

	@EventHandler
	public void onDragonEgg(PlayerInteractEvent event) {

		Player p = event.getPlayer();
		Block b = event.getClickedBlock();
		String world = p.getWorld().getName();

		if (!plugin.getAdminArenas().isWorldArena(world))
			return;

		// The action is checked first because only block clicks guarantee a clicked block, so
		// getType is never called on null.
		if ((event.getAction() == Action.RIGHT_CLICK_BLOCK || event.getAction() == Action.LEFT_CLICK_BLOCK)
				&& event.getClickedBlock().getType() == Material.DRAGON_EGG) {

			Arena arena = plugin.getAdminArenas().arenas.get(world);

			// Eggs can only be broken while the match is JUGANDO; in other states the click is
			// left untouched.
			if (!arena.getEstadoArena().equals(EstadoPartida.JUGANDO))
				return;

			// el equipo del player
			Equipo equipoPlayer = arena.getTeamJugadorInArena(p);
			// la location del eggs cliqueado
			Location loc = b.getLocation();

			// el objeto egg del player
			EggTeam eggPlayer = equipoPlayer.getEggTeam();
			// el eggs del locegg cliqueado
			EggTeam eggLocation = arena.getEggTeamMedianteLoc(loc);
			// obtengo el equipo q posee es
			Equipo equipoPropietarioEgg = arena.getEquipoMedianteLocEgg(eggLocation);
			// el objeto jugador del player
			Jugador jogPlayer = equipoPlayer.getJugadorInEquipo(p);

			// si el player rompio su propio egg cancelamos el evento
			if (compararlocs(eggPlayer.getLocationEgg(), loc)) {

				// This check comes before any state change, so a player never scores on or removes
				// their own egg.
				p.sendMessage(ChatColor.RED + "You can't break your own egg");

				event.setCancelled(true);

				return;

			}

			final Sound sound = Sound.AMBIENCE_THUNDER;
			// A volume above 1 widens how far the sound is heard; 2.0 is the highest pitch
			// Minecraft plays.
			float volumen = 10.0f;
			float pitch = 2.0f;

			// si la arena es normal
			if (!arena.isV2Arena()) {

				// destruimos el egg de la location de ese egg
				eggLocation.setEggBroken();
				jogPlayer.increaseEggsRotos();
				eggLocation.removeEgg();
				// actualizamos la tabla de score de partida
				arena.updateTablaScorePartida();
				arena.updateScoreTabla();
				// enviar msj
				Bukkit.getServer().getWorld(world).getPlayers().forEach(player -> {

					// Team and egg colours must be ChatColor constant names, for example RED, or
					// valueOf throws.
					player.sendMessage(ChatColor.GOLD + "The player " + ChatColor.valueOf(equipoPlayer.getColorEquipo())
							+ p.getName() + "" + ChatColor.GOLD + " has broken egg  "
							+ ChatColor.valueOf(eggLocation.getColorEgg()) + eggLocation.getColorEgg());

					player.playSound(p.getLocation(), sound, volumen, pitch);

				});

				return;
			}

			// si la arena es v2 y el jugador es del equipo central

			if (equipoPlayer.isCentralTeam()) {

				// destruimos el egg de la location de ese egg
				eggLocation.setEggBroken();
				// In v2 a central-team player may break any other team's egg at any time, before
				// or after the central one.
				jogPlayer.increaseEggsRotos();
				eggLocation.removeEgg();
				// actualizamos la tabla de score de partida
				arena.updateTablaScorePartida();
				arena.updateScoreTabla();

				Bukkit.getServer().getWorld(world).getPlayers().forEach(player -> {

					player.sendMessage(ChatColor.GOLD + "The player " + ChatColor.valueOf(equipoPlayer.getColorEquipo())
							+ p.getName() + "" + ChatColor.GOLD + " has broken NORMAL EGG  "
							+ ChatColor.valueOf(eggLocation.getColorEgg()) + eggLocation.getColorEgg());

					player.playSound(p.getLocation(), sound, volumen, pitch);

				});

				return;

			}

			// si no se ha roto el egg central
			if (!arena.isBrokenEggCentral()) {

				// Before the central egg falls, a non-central player may only break the central
				// team's egg; any other egg falls through to the refusal below.
				if (equipoPropietarioEgg.isCentralTeam()) {

					eggLocation.setEggBroken();
					jogPlayer.increaseEggsRotos();
					eggLocation.removeEgg();
					// The flag is set before the score updates, so both tables are refreshed with
					// it already set.
					arena.setBrokenEggCentral();

					arena.updateTablaScorePartida();
					arena.updateScoreTabla();

					Bukkit.getServer().getWorld(world).getPlayers().forEach(player -> {

						player.sendMessage(ChatColor.GOLD + "The player "
								+ ChatColor.valueOf(equipoPlayer.getColorEquipo()) + p.getName() + ""
								+ ChatColor.GOLD + " has broken CENTRAL EGG  "
								+ ChatColor.valueOf(eggLocation.getColorEgg()) + eggLocation.getColorEgg());

						player.playSound(p.getLocation(), sound, volumen, pitch);

					});

					return;

				}

			} else {

				// destruimos el egg de la location de ese egg
				eggLocation.setEggBroken();
				// Once the central egg is broken, non-central players may break any egg except
				// their own.
				jogPlayer.increaseEggsRotos();
				eggLocation.removeEgg();
				// actualizamos la tabla de score de partida
				arena.updateTablaScorePartida();
				arena.updateScoreTabla();

				Bukkit.getServer().getWorld(world).getPlayers().forEach(player -> {

					player.sendMessage(ChatColor.GOLD + "The player " + ChatColor.valueOf(equipoPlayer.getColorEquipo())
							+ p.getName() + "" + ChatColor.GOLD + " has broken NORMAL EGG  "
							+ ChatColor.valueOf(eggLocation.getColorEgg()) + eggLocation.getColorEgg());

					player.playSound(p.getLocation(), sound, volumen, pitch);

				});

				return;

			}
			// si arribamos a este punto el player en modalidad v2 no ha roto el huevo central
			// e intenta romper otro huevo que no es el central
			p.sendMessage(ChatColor.RED + "You can't break that egg. First you must break the central egg");
			event.setCancelled(true);
			return;
		}

	}

	/**
	 * Compares only x, y and z with exact equality; world, yaw and pitch are ignored. A block
	 * location such as (10.0, 64.0, -3.0) matches only the same block.
	 */
	public boolean compararlocs(Location loc1, Location loc2) {

		double x1 = loc1.getX();
		double y1 = loc1.getY();
		double z1 = loc1.getZ();

		double x2 = loc2.getX();
		double y2 = loc2.getY();
		double z2 = loc2.getZ();

		if (x1 == x2 && y1 == y2 && z1 == z2)
			return true;

		else

			return false;

	}

}
