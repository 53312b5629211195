/*
 * Prepares each player who joins in the lobby world or in an arena world and does nothing for
 * joins elsewhere. It resets the player to a clean lobby state and gives them the map selector
 * item. It then builds a new sidebar scoreboard for that player, with stats read from SQL when the
 * connection is up and SQL is enabled, or from the stats manager otherwise. The player's rank
 * comes from the same source; an expired rank is deleted and replaced by the default prefix. The
 * rank is then registered through addPlayerRangoInModalidad, and every online lobby player in
 * jugadoresEnModalidad gets a prefixed team on the new board.
 */
package eventos;

import zaldelix.Zaldelix;
import zaldelix.JugadorRango;
import zaldelix.NameTagPrefix;
import zaldelix.Rango;
import zaldelix.Rangos;

import java.util.Date;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;

public class EntrarServer implements Listener {
	
	/**
	 * Shared entry point to the arena manager, rank file, SQL connection, stats and the list of
	 * tracked players used below.
	 */
	private final Zaldelix plugin;

    public EntrarServer(final Zaldelix plugin) {
        this.plugin = plugin;
    }
    
    @EventHandler
	public void PlayerEntra(final PlayerJoinEvent event) 
	{
		final Player p = event.getPlayer();
		
		if(p.getWorld().getName().equals(this.plugin.getAdminArenas().getWorldLobby()) || this.plugin.getAdminArenas().isWorldArena(p.getWorld().getName())) {
			// An empty join message hides the join broadcast for the lobby and arena worlds.
			event.setJoinMessage("");
	
			FileConfiguration ranks = this.plugin.getFileRangos();  //Obtenemos el archivo de rangos
			
			final Location loc = this.plugin.getAdminArenas().getLocationMainLobby();
	
			// Fall distance is cleared before the teleport so a fall still under way does not
			// carry over to the lobby location.
			p.setFallDistance(0);
			
			p.setLevel(0);
			
			p.teleport(loc);
			
			p.setGameMode(GameMode.SURVIVAL);     //Le establecemos el modo de juego 0:SURVIVAL
			
			p.setHealth(20.0);   //Le establecemos la vida al maximo
	
			p.setFoodLevel(20);  //Le establecemos el hambre al maximo
			
			// The inventory is cleared first, so slot 0 ends up holding only the selector item set
			// below.
			p.getInventory().clear();
			
			//ESTABLEMOS EL ITEM DE SELECCION DE MAPAS
			final ItemStack item = new ItemStack(122);
			ItemMeta meta = item.getItemMeta();
			
			//LE CAMBIAMOS EL NOMBRE AL ITEM
			meta.setDisplayName("§2Select map");
			item.setItemMeta(meta);
			
			//LE AGREGAMOS EL ITEM SELECCIONAR ARENA
			p.getInventory().setItem(0, item);
			
			Zaldelix.quitarArmadura(p);
	
			//QUITA LOS EFECTOS DE POCION AL JUGADOR
			p.getActivePotionEffects().stream().forEach((effect) -> {
				p.removePotionEffect(effect.getType());
			});
			
			//APARECERA UN SONIDO PARA EL JUGADOR
			Sound sound = Sound.PORTAL_TRAVEL;
			int volumen = 10;
			float pitch = 2.0F;
			p.playSound(p.getLocation(), sound, volumen, pitch);
			
			final ScoreboardManager manager = Bukkit.getScoreboardManager();
			// A fresh board is made on every join, so the teams registered below live only on this
			// player's board.
			final Scoreboard board = manager.getNewScoreboard();
			// With the dummy criterion, values change only when this code calls setScore.
			final Objective o = board.registerNewObjective("lobby", "dummy");
			
			o.setDisplaySlot(DisplaySlot.SIDEBAR);
			
			o.setDisplayName("" + ChatColor.GOLD + "EGGWARS X PRO");
			
			// The sidebar lists higher scores first, so the order shown is the blank line (13),
			// "Rank:" (12), the rank tag (11), the player name (10), the separator (9), the Eggs
			// to Games stats (8 down to 4), the color-only blank (3), the dashed line (2) and the
			// server address (1).
			final Score score1 = o.getScore(ChatColor.GREEN + "" + plugin.ipServer);
			final Score score2 = o.getScore(ChatColor.YELLOW + "----------------------");
			// The color code makes this entry differ from the plain empty entry given score 13;
			// two identical strings would be one entry with one score.
			final Score score3 = o.getScore(ChatColor.DARK_AQUA + "");
			Score score4;
			Score score5;
			Score score6;
			Score score7;
			Score score8;
			
			//SI ESTA LA COFIGURACION DE BASE DE DATOS
			if(plugin.conexionOk && plugin.enableSQL)
			{
				score4 = o.getScore(ChatColor.DARK_AQUA + "Games: " + ChatColor.GRAY + plugin.playerDataSQL.getGames(plugin.getMiConexion(), p.getUniqueId()));
				score5 = o.getScore(ChatColor.DARK_AQUA + "Deaths: " + ChatColor.GRAY + plugin.playerDataSQL.getDeaths(plugin.getMiConexion(), p.getUniqueId()));
				score6 = o.getScore(ChatColor.DARK_AQUA + "Kills: " + ChatColor.GRAY + plugin.playerDataSQL.getKills(plugin.getMiConexion(), p.getUniqueId()));
				score7 = o.getScore(ChatColor.DARK_AQUA + "Wins: " + ChatColor.GRAY + plugin.playerDataSQL.getWins(plugin.getMiConexion(), p.getUniqueId()));
				score8 = o.getScore(ChatColor.DARK_AQUA + "Eggs: " + ChatColor.GRAY + plugin.playerDataSQL.geteggsBroken(plugin.getMiConexion(), p.getUniqueId()));
			}
			else
			{
				score4 = o.getScore(ChatColor.DARK_AQUA + "Games: " + ChatColor.GRAY + plugin.getAdminStats().getPartidasPlayer(p));
				score5 = o.getScore(ChatColor.DARK_AQUA + "Deaths: " + ChatColor.GRAY + plugin.getAdminStats().getMuertesPlayer(p));
				score6 = o.getScore(ChatColor.DARK_AQUA + "Kills: " + ChatColor.GRAY + plugin.getAdminStats().getKillsPlayer(p));
				score7 = o.getScore(ChatColor.DARK_AQUA + "Wins: " + ChatColor.GRAY + plugin.getAdminStats().getVictoriasPlayer(p));
				score8 = o.getScore(ChatColor.DARK_AQUA + "Eggs: " + ChatColor.GRAY + plugin.getAdminStats().getEggRotosPlayer(p));
			}
			
			final Score score9 = o.getScore(ChatColor.YELLOW + "________________________");
			final Score score10 = o.getScore(ChatColor.GOLD + "Player Name: " + ChatColor.WHITE + p.getName());
			final Score score11 = o.getScore(ChatColor.DARK_AQUA + "Rank:");
			final Score score13 = o.getScore("");
			
			score1.setScore(1);
			score2.setScore(2);
			score3.setScore(3);
			score4.setScore(4);
			score5.setScore(5);
			score6.setScore(6);
			score7.setScore(7);
			score8.setScore(8);
			score9.setScore(9);
			score10.setScore(10);
			// Score 11 is skipped here so the rank line added later sits between "Rank:" and the
			// player name.
			score11.setScore(12);
			score13.setScore(13);
			
			// Ends up as the stored rank name or "default" in most cases; it stays empty only when
			// the rank file names a rank missing from rangos.
			String rangoPlayer = "";
			
			//Con base de datos los rangos se leen de SQL; si no, del archivo de rangos
			if(this.plugin.conexionOk && this.plugin.enableSQL)
			{
				//SI EXISTE UN REGISTRO DE RANGOS EN LA BASE DE DATOS PARA EL JUGADOR
				if(plugin.playerDataSQL.jugadorTieneRango(this.plugin.getMiConexion(), p.getName()))
				{
					String rangoSQL = plugin.playerDataSQL.getRangoSQL(this.plugin.getMiConexion(), p.getName());
					
					// The SQL rank name is kept even if rangos has no entry for it.
					rangoPlayer = rangoSQL;
					
					String duration = plugin.playerDataSQL.getDurationRangoSQL(this.plugin.getMiConexion(), p.getName());
					String fechaExpiracion = plugin.playerDataSQL.getExpiracionRangoSQL(this.plugin.getMiConexion(), p.getName());
					
					Date dateExpiracion = Rangos.ParseFecha(fechaExpiracion);   //Fecha
					
					String fechaActual = Rangos.getFechaString();
					
					// The current date is formatted and parsed again so that both dates go through
					// the same ParseFecha before they are compared.
					Date fechaActualDate = Rangos.ParseFecha(fechaActual);
					
					// A duration of "-1" keeps the rank whatever its end date; for example, with
					// an end date already passed, duration "30" expires the rank and "-1" keeps
					// it.
					if(fechaActualDate.after(dateExpiracion) && !duration.equals("-1"))
					{
						p.sendMessage("Your rank has expired");
						
						// The rank record is deleted, so the next join takes the no-record branch
						// and shows MEMBER.
						plugin.playerDataSQL.DeleteRegistroRango(plugin.getMiConexion(), p.getName());
						
						NameTagPrefix.setPrefix(p, Rangos.DEFAULT.getPrefix());
						rangoPlayer = "default";
					}
					else
					{
						// An SQL rank missing from rangos gets no rank line, prefix or welcome
						// message; the board is still assigned at the end.
						if(plugin.getAdminRangos().rangos.containsKey(rangoSQL))
						{	
							final Rango rank = plugin.getAdminRangos().rangos.get(rangoSQL);
							
							final Score score12 = o.getScore(ChatColor.translateAlternateColorCodes('&',rank.getNameTag()));
							score12.setScore(11);
							// The board is assigned here once the rank line is in place, and again
							// after the loop for the paths that skip this.
							p.setScoreboard(board);
							NameTagPrefix.setPrefix(p, rank.getNameTag());
							
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&fWellcome " + rank.getNameTag() + " " + p.getName()));
						}
					}
				}
				else
				{
					final Score score12 = o.getScore(ChatColor.GRAY + "MEMBER");
					score12.setScore(11);
					p.setScoreboard(board);
					NameTagPrefix.setPrefix(p, Rangos.DEFAULT.getPrefix());
					rangoPlayer = "default";
				}
			}
			else
			{	
				// In the rank file each player is keyed by name under Ranks, with rank, end and
				// duration entries.
				if(ranks.contains("Ranks." + p.getName()))
				{
					// A rank name not found in rangos leaves the player with no rank line, no
					// prefix change and an empty rangoPlayer.
					if(plugin.getAdminRangos().rangos.containsKey(ranks.getString("Ranks." + p.getName() + ".rank")))
					{	
						final Rango rank = plugin.getAdminRangos().rangos.get(ranks.getString("Ranks." + p.getName() + ".rank"));
						
						rangoPlayer = rank.getNameRango();
						
						String fechaExpir = ranks.getString("Ranks." + p.getName() + ".end");
						
						String duration = ranks.getString("Ranks." + p.getName() + ".duration");
						
						Date dateExpiracion = Rangos.ParseFecha(fechaExpir);   //Fecha
						
						String fechaActual = Rangos.getFechaString();
						
						Date fechaActualDate = Rangos.ParseFecha(fechaActual);
						
						if(fechaActualDate.after(dateExpiracion) && !duration.equals("-1"))
						{
							p.sendMessage("Your rank has expired");
							
							// Setting the player's section to null removes it, and saveRangos
							// writes the change to disk.
							ranks.set("Ranks." + p.getName(), null);
							this.plugin.saveRangos();
							
							NameTagPrefix.setPrefix(p, Rangos.DEFAULT.getPrefix());
							rangoPlayer = "default";
						}
						else
						{
							final Score score12 = o.getScore(ChatColor.translateAlternateColorCodes('&',rank.getNameTag()));
							score12.setScore(11);
							p.setScoreboard(board);
							NameTagPrefix.setPrefix(p, rank.getNameTag());
							
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&fWellcome " + rank.getNameTag() + " " + p.getName()));
						}
						
					}	
				}
				else
				{
					final Score score12 = o.getScore(ChatColor.GRAY + "MEMBER");
					score12.setScore(11);
					p.setScoreboard(board);
					NameTagPrefix.setPrefix(p, Rangos.DEFAULT.getPrefix());
					rangoPlayer = "default";
				}
			}
			
			
			// The player is registered with "default", the stored rank name or an empty string,
			// depending on the branch above.
			plugin.addPlayerRangoInModalidad(p, rangoPlayer);
			
			//SABER SET EL PREFIJO DE LOS JUGADORES DE LA MODALIDAD
			for(JugadorRango jogRang : this.plugin.jugadoresEnModalidad)
			{
				if(jogRang.jugador.isOnline())
				{
					if(jogRang.jugador.getWorld().getName().equals(this.plugin.getAdminArenas().getWorldLobby()))
					{
						// The team is named after the player, and an existing team with that name
						// is reused rather than registered twice.
						Team team = board.getTeam(jogRang.jugador.getName());
						if (team == null) 
						{
						            team = board.registerNewTeam(jogRang.jugador.getName());
						}
						
				        // The stored name tag goes through cortarPrefijo before it becomes the
				        // team prefix.
				        team.setPrefix(NameTagPrefix.cortarPrefijo(jogRang.nameTagRango));
				        team.addEntry(jogRang.jugador.getName());
					}
				}
				else
				{
					// Tracked players who are offline are dropped from the shared list.
					this.plugin.jugadoresEnModalidad.remove(jogRang);
				}
			}
	
			// Final assignment that covers the expired-rank and unknown-rank paths, which never
			// called setScoreboard.
			p.setScoreboard(board);
		}
	}
}
