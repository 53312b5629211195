package eventos;

import zaldelix.Arena;
import zaldelix.Zaldelix;
import zaldelix.Equipo;
import zaldelix.EstadoPartida;
import zaldelix.JugadorRango;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Chat implements Listener {

	private final Zaldelix plugin;

	public Chat(Zaldelix plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void captarMessage(AsyncPlayerChatEvent event) {

		Player p = event.getPlayer();

		String message = event.getMessage();

		String world = p.getWorld().getName();

		if (!plugin.getAdminArenas().getWorldLobby().equals(world) && !plugin.getAdminArenas().isWorldArena(world))
			return;

		// sacamos el mensaje a todos los jugadores q estan en modo escucha

		Bukkit.getServer().getOnlinePlayers().stream().forEach(destinatario -> {

			// Every online player in listen mode gets the copy, whatever their world; the line is
			// prefixed with the sender's world.
			JugadorRango jog = plugin.getJugadorRangoJugadoresEnModalidad(destinatario);

			if (jog.getModoEscuchaPlayer()) {
				destinatario.sendMessage(ChatColor.AQUA + world + "  " + ChatColor.GOLD + p.getName() + ChatColor.GREEN + ">>> "
						+ ChatColor.GRAY + message);
			}
		});

		// Cancelling stops the default broadcast but not onPlayerSendMessage, because neither
		// handler sets ignoreCancelled and both listen to this event.
		event.setCancelled(true);

	}

	@EventHandler
	public void onPlayerSendMessage(AsyncPlayerChatEvent event) {

		Player p = event.getPlayer();

		String message = event.getMessage();

		String world = p.getWorld().getName();

		if (!plugin.getAdminArenas().getWorldLobby().equals(world) && !plugin.getAdminArenas().isWorldArena(world))
			return;

		// si el player se encuentra en el lobby
		// el chat es general para todos los player del lobby, los player q esten en partida , no recibiran los mensajes del lobby
		if (plugin.getAdminArenas().getWorldLobby().equals(world)) {

			// Listen-mode players are skipped in every branch below because captarMessage already
			// sent them a copy.
			Bukkit.getServer().getWorld(world).getPlayers().stream().forEach(destinatario -> {

				JugadorRango jog = plugin.getJugadorRangoJugadoresEnModalidad(destinatario);

				// le mandamos el mensaje a los players q no estn en modo escucha
				if (!jog.getModoEscuchaPlayer()) {
					destinatario.sendMessage(ChatColor.GOLD + p.getName() + ChatColor.GREEN + ">>> " + ChatColor.GRAY + message);
				}
			});

			event.setCancelled(true);

			return;
		}

		// player se encuentra en una arena
		if (plugin.getAdminArenas().isWorldArena(world)) {

			Arena arena = plugin.getAdminArenas().arenas.get(world);

			// si la arena se encuentra en espera o comenzando se manda el msj a todos
			if (arena.getEstadoArena().equals(EstadoPartida.ESPERANDO)
					|| arena.getEstadoArena().equals(EstadoPartida.COMENZANDO)) {

				Bukkit.getServer().getWorld(world).getPlayers().stream().forEach(destinatario -> {

					JugadorRango jog = plugin.getJugadorRangoJugadoresEnModalidad(destinatario);

					// le mandamos el mensaje a los players q no estn en modo escucha
					if (!jog.getModoEscuchaPlayer()) {
						destinatario.sendMessage(
								ChatColor.GOLD + p.getName() + ChatColor.GREEN + ">>> " + ChatColor.GRAY + message);

					}
				});

				event.setCancelled(true);

				return;
			}

			// si la arena se encuentra jugando
			// si el palyer no se encuentra fuera del juego
			if (!arena.isPlayerFueraPartida(p)) {

				// equipo del jugador del chat
				Equipo equipoPlayer = arena.getTeamJugadorInArena(p);
				// color del equipo
				String color = equipoPlayer.getColorEquipo();
				// cancelamos el evento
				event.setCancelled(true);

				// comprobamos q si comienza por arroba
				if (message.startsWith("@")) {

					// A leading @ sends to every player still in the match; substring(1) drops the
					// @, so a bare "@" sends an empty line.
					arena.jugadoresEnArena.stream().forEach(destinatario -> {

						if (!arena.isPlayerFueraPartida(destinatario)) {

							JugadorRango jog = plugin.getJugadorRangoJugadoresEnModalidad(destinatario);

							// le mandamos el mensaje a los players q no estn en modo escucha
							if (!jog.getModoEscuchaPlayer()) {

								destinatario.sendMessage(ChatColor.valueOf(color) + p.getName() + " [" + color + "] "
										+ ChatColor.WHITE + " [ALL] " + ChatColor.GRAY + message.substring(1));
							}
						}
					});

				} else {

					// jugadores de su equipo
					equipoPlayer.players.stream().map(jog -> jog.getPlayerJugador()).forEach(companero -> {

						// le mandamos el mensaje a los players q no estn en modo escucha
						JugadorRango jog = plugin.getJugadorRangoJugadoresEnModalidad(companero);

						// The sender is in their own team list, so they also see their own
						// message.
						if (!jog.getModoEscuchaPlayer()) {
							companero.sendMessage(
									ChatColor.valueOf(color) + p.getName() + " [" + color + "] " + ChatColor.GRAY + message);
						}
					});

				}

			} else {

				// el mensaje se le transmitira a todos los jugadores que se encuentren fuera de juego en la arena
				event.setCancelled(true);

				// Out-of-game players talk only among themselves, and only to those still in this
				// arena's world, so players who left do not hear them.
				arena.jugadoresEnArena.stream().forEach(destinatario -> {

					JugadorRango jog = plugin.getJugadorRangoJugadoresEnModalidad(destinatario);

					// le mandamos el mensaje a los players q no estn en modo escucha
					// solo sacamos el mens a los playwer q estn fuera de la partida
					if (!jog.getModoEscuchaPlayer() && arena.isPlayerFueraPartida(destinatario)
							&& destinatario.getWorld().getName().equals(arena.getArena())) {
						destinatario.sendMessage(ChatColor.GRAY + " " + p.getName() + ">>> " + message);
					}

				});
			}
		}

	}

}
