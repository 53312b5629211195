/*
 * Cleans up after a player who quits the server. First the player's rank entry in the plugin is
 * removed. If the player was in an arena world, the arena, team, access sign and scoreboards are
 * updated according to the match state. A quit during play takes the player out of the match and
 * may end it when a winner remains, while a quit during the countdown may send the arena back to
 * waiting. Quits from the lobby world get an empty quit message.
 */
package eventos;

import zaldelix.Arena;
import zaldelix.Zaldelix;
import zaldelix.Equipo;
import zaldelix.EstadoPartida;
import zaldelix.Jugador;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerAbandonaServer implements Listener{
	
	private final Zaldelix plugin;
        /**
         * Counts the teams that still have players. teamsWithSomePlayer writes it and playerOut
         * reads it right after. It has to be a field because the forEach lambda cannot change a
         * local counter.
         */
        private int teamsWithPlayer;

	public PlayerAbandonaServer(Zaldelix plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void playerOut(PlayerQuitEvent event) {
		Player p = event.getPlayer();
		
		plugin.removePlayerRangoInModalidad(p);
		
		String world = p.getWorld().getName();
		
		if(plugin.getAdminArenas().isWorldArena(world)) {
                    event.setQuitMessage(p.getName() + " has left the game");
                    Arena arena = plugin.getAdminArenas().arenas.get(world);
                    // Players who are in the world but not listed in the arena stop here, after
                    // the quit message has been set.
                    if(!arena.jugadoresEnArena.contains(p)) return;
                    arena.removePlayerInArena(p);
                    arena.removePlayerListaJugadoresJogs(p);
                    // The state is read once after the removals, so the three state checks below
                    // all see the state the arena had when the player quit.
                    EstadoPartida estado = arena.getEstadoArena();
                    if(estado.equals(EstadoPartida.ESPERANDO) || estado.equals(EstadoPartida.COMENZANDO)) {
                        if(arena.getTeamJugadorInArena(p) == null) {
                            int cantidadActualJugadores = arena.getAmountPlayersInArena();
                            int cantidadMaxPlayers = arena.getCantidaMaximaJugadores();
                            Location locCartelArena = arena.getCartelAcceso().getLocationCartel();
                            // Line index 2 of the access sign shows occupancy as current/max; for
                            // example, "3/8" when 3 of 8 places remain taken.
                            plugin.getAdministradorDeCarteles().updateLineCarteles(locCartelArena, 2, ChatColor.translateAlternateColorCodes('&', ""+cantidadActualJugadores+"/"+cantidadMaxPlayers), 0);
                            arena.setScoresTablaSpectate();
                            arena.updateScoreTabla();
					} else {
                            arena.removePlayerInArena(p);
                            Equipo equipoPlayer = arena.getTeamJugadorInArena(p);
                            equipoPlayer.removePlayerInEquipo(p);
                            int cantidadActualJugadores = arena.getAmountPlayersInArena();
                            int cantidadMaxPlayers = arena.getCantidaMaximaJugadores();
                            Location locCartelArena = arena.getCartelAcceso().getLocationCartel();
                            plugin.getAdministradorDeCarteles().updateLineCarteles(locCartelArena, 2, ChatColor.translateAlternateColorCodes('&', ""+cantidadActualJugadores+"/"+cantidadMaxPlayers), 0);
                            arena.setScoresTablaSpectate();
					}

				}
				// During play the quitter's Jugador is moved to the out-of-match list and removed
				// from the team, and from here on the sign counts only players still in the match.
				if (estado == EstadoPartida.JUGANDO && arena.getTeamJugadorInArena(p) != null) {
					Equipo team = arena.getTeamJugadorInArena(p);
					Jugador jog = team.getJugadorInEquipo(p);
					arena.addJugadorEnListaJugadoresFueraDePartida(jog);
					team.removePlayerInEquipo(p);
					arena.removeJugadorEnPartida(jog);
					arena.updateTablaScorePartida();
					arena.updateScoreTabla();
					
					
					int cantidadActualJugadores = arena.jugadoresEnPartida.size();
					int cantidadMaxPlayers = arena.getCantidaMaximaJugadores();
					Location locCartelArena = arena.getCartelAcceso().getLocationCartel();
					plugin.getAdministradorDeCarteles().updateLineCarteles(locCartelArena, 2, ChatColor.translateAlternateColorCodes('&', ""+cantidadActualJugadores+"/"+cantidadMaxPlayers), 0);
					
					// This replaces the quit message set at the top, adding a white color code.
					event.setQuitMessage(p.getName() + ChatColor.WHITE + " has left the game");
					
					// When comprobarSiHayGanador reports a winner, the arena moves to its ending
					// phase.
					if (arena.comprobarSiHayGanador()) {
						arena.terminandoPartida();
					}
					
				
				}
				
				// A quit during the countdown can leave too few teams or players. If at most one
				// team is occupied, or the player count falls below the arena minimum, the arena
				// goes back to ESPERANDO. Every player in that world is then told and has their XP
				// level set to 30.
				if(estado.equals(EstadoPartida.COMENZANDO)){
                                    teamsWithSomePlayer(arena);
                                    if(teamsWithPlayer <= 1 ||  arena.getAmountPlayersInArena() < arena.getMinPlayersToStar()) {
                                        arena.setEstateArena(EstadoPartida.ESPERANDO);
                                        	Bukkit.getServer().getWorld(arena.getArena()).getPlayers().forEach(player -> {
                                                    player.sendMessage(ChatColor.RED + "There are not enough players to start the game");
                                                    player.setLevel(30);
                                        });
                                    }
				}
						
			}
		if(plugin.getAdminArenas().getWorldLobby().equals(p.getWorld().getName())) {
			event.setQuitMessage("");
		}
		
		}
        
        /**
         * Resets the shared counter, then adds one for each team whose player count is above zero.
         */
        private void teamsWithSomePlayer(Arena arena) {
             teamsWithPlayer = 0;
                
            arena.equipos.forEach((index, valor) -> {
                
            
                if (arena.equipos.get(index).getPlayersInTeam() > 0) {
                    teamsWithPlayer++;
                }
                
                
            });
            
            
        }
       
	}
