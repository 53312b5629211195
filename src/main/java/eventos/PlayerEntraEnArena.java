/*
 * Reacts to a player changing worlds in an arena minigame. Arriving in an arena world registers
 * the player and refreshes the sign and spectator tables. Leaving an arena world resets the player
 * and removes them from that arena according to the match state, which can end a match or stop a
 * countdown. Arriving in the lobby from a non-arena world builds a fresh lobby sidebar with stats
 * and rank. The arena-exit and lobby branches never both run for one event; an arena-to-lobby move
 * rebuilds the sidebar through borrarScoreboard instead. Both sidebar builders read and prune the
 * plugin's shared jugadoresEnModalidad rank list.
 */
package eventos;

import zaldelix.Arena;
import zaldelix.Zaldelix;
import zaldelix.Equipo;
import zaldelix.EstadoPartida;
import zaldelix.Jugador;
import zaldelix.JugadorRango;
import zaldelix.NameTagPrefix;
import zaldelix.Rango;
import zaldelix.Rangos;

import java.util.ArrayList;
import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;

/**
 * Registered as a Bukkit listener; one instance serves every player, so teamsWithPlayer is shared
 * scratch state overwritten by each count.
 */
public class PlayerEntraEnArena implements Listener {
    /**
     * Entry point to arena administration, inventories, stats, SQL access and the lobby rank list
     * used throughout.
     */
    private final Zaldelix plugin;

    /**
     * A field rather than a local because the forEach lambdas below increment it, and Java lambdas
     * cannot assign local variables; it is reset to zero at the start of every count.
     */
    private int teamsWithPlayer;

    public PlayerEntraEnArena(Zaldelix plugin) {
        this.plugin = plugin;
    }

    //Si entra o sale de una arena, o llega al lobby
    @EventHandler
    public void onJugadorCambiaDeMundo(PlayerChangedWorldEvent e) {
        // The event fires after the move, so the player's current world is the destination and
        // getFrom gives the world that was left.
        Player p = e.getPlayer();
        String worldTo = p.getWorld().getName();
        String worldFrom = e.getFrom().getName();

        // Arrival in an arena world. If the player came from another arena, the exit branch below
        // also runs for the old world.
        if (plugin.getAdminArenas().isWorldArena(worldTo)) {
            // God-mode players are hidden from everyone in the arena world and allowed to fly. The
            // return skips registration and both branches below, so they never enter the arena's
            // lists.
            if (plugin.JugadoresEnModalidadIsModoGod(p)) {
                for (Player player : Bukkit.getServer().getWorld(plugin.getAdminArenas().getArena(worldTo).getArena()).getPlayers()) {
                    player.hidePlayer(p);
                }
                p.setAllowFlight(true);
                p.setFlying(true);
                return;
            }
            // Arenas are keyed by world name; the isWorldArena check above ensures the lookup
            // finds one.
            Arena arena = plugin.getAdminArenas().arenas.get(worldTo);
            // The player goes into two separate arena lists; the exit branch removes them from
            // each with its own call.
            arena.addPlayerListaJogs(p);
            arena.addPlayerInArena(p);
            p.sendMessage(ChatColor.GREEN + "You are on the map: " + arena.getArena());
            // Gives the team-selection inventory; joining a team happens elsewhere.
            plugin.getAdminInventario().preInventarioSelectTeam(p);
            p.spigot().setCollidesWithEntities(true);
            p.sendMessage("It's necesary 2 teams with players to start");

            //actualizar cartel
            int cantidadActualjugadores = arena.getAmountPlayersInArena();
            int cantidadMaxPlayers = arena.getCantidaMaximaJugadores();

            // Spectator table values are set before the shared score table is redrawn.
            arena.setScoresTablaSpectate();
            arena.updateScoreTabla();

            plugin.getAdminArenas().updateLineCarteles(arena, 2, ChatColor.translateAlternateColorCodes('&', "" + cantidadActualjugadores + "/" + cantidadMaxPlayers), 0);
        }

// -----si sale del mundo de juego, se lo considerara que quiere abandonar la arena-----
        if (plugin.getAdminArenas().isWorldArena(worldFrom)) {
            // God-mode observers were never registered, so they are only restored and sent to the
            // main lobby, and their god-mode entry is dropped.
            if(plugin.JugadoresEnModalidadIsModoGod(p)){
                p.setFlying(false);
                p.setHealth(20);
                p.setFoodLevel(20);
                p.setExp(0);
                p.getInventory().clear();
                Zaldelix.quitarArmadura(p);
                p.getActivePotionEffects().stream().forEach(effect -> p.removePotionEffect(effect.getType()));
                p.setFallDistance(0);
                p.setLevel(0);
                p.teleport(plugin.getAdminArenas().locMainLobby);
                plugin.removeModoGodJugadorModalidad(p);
                return;
            }
            Arena arena = plugin.getAdminArenas().arenas.get(worldFrom);

            // Players not in the arena's player list are ignored, so the reset and list updates
            // below never run for them.
            if (!arena.jugadoresEnArena.contains(p)) return;
            arena.removePlayerInArena(p);

            // Read before any removals, because borrarScoreboard later chooses its rank line from
            // this value.
            String prefixPlayer = plugin.getRangoJugadoresEnModalidad(p);
            /*
            RESTABLECER LA VIDA, XP E INVENTARIO, ENTRE OTRAS COSAS
             */
            p.setHealth(20);
            p.setFoodLevel(20);
            p.setExp(0);
            p.getInventory().clear();
            Zaldelix.quitarArmadura(p);
            p.getActivePotionEffects().stream().forEach(effect -> p.removePotionEffect(effect.getType()));
            p.setFallDistance(0);
            p.setLevel(0);
            p.setGameMode(GameMode.SURVIVAL);
            p.teleport(plugin.getAdminArenas().locMainLobby);

            // Creacion del item para seleccionar arena
            ItemStack item = new ItemStack(122);
            ItemMeta meta = item.getItemMeta();
            meta.setDisplayName("§2Select map");
            item.setItemMeta(meta);
            p.getInventory().setItem(0, item);

            arena.removePlayerListaJugadoresJogs(p);
            p.spigot().setCollidesWithEntities(true);

//----si sale de la arena, y el juego esta esperando o por comenzar----
            EstadoPartida estado = arena.getEstadoArena();

//se actualizar los carteles y la tablas de los espectadores(si aun quedan)

            if (estado.equals(EstadoPartida.ESPERANDO) || estado.equals(EstadoPartida.COMENZANDO)) {
                //si no pertenece a ningun equipo
                if (arena.getTeamJugadorInArena(p) == null) {
                    int cantidadActualJugadores = arena.jugadoresEnArena.size();
                    int cantidadMaxPlayers = arena.getCantidaMaximaJugadores();
                    Location locCartelArena = arena.getCartelAcceso().getLocationCartel();

                    plugin.getAdministradorDeCarteles().updateLineCarteles(locCartelArena, 2, ChatColor.translateAlternateColorCodes('&', "" + cantidadActualJugadores + "/" + cantidadMaxPlayers), 0);

                    //actualizar scoreboard
                    arena.setScoresTablaSpectate();
                    arena.updateScoreTabla();
                } else {
                    //si pertenece a un equipo, pero decide salir...
                    //lo removemos del equipo y actualizamos cartel
                    Equipo equipoPlayer = arena.getTeamJugadorInArena(p);
                    // Team removal happens before the sign update so the team's own count is
                    // already correct when the tables are redrawn.
                    equipoPlayer.removePlayerInEquipo(p);

                    int cantidadMaxPlayers = arena.getCantidaMaximaJugadores();
                    Location locCartelArena = arena.getCartelAcceso().getLocationCartel();

                    plugin.getAdministradorDeCarteles().updateLineCarteles(locCartelArena, 2, ChatColor.translateAlternateColorCodes('&', "" + arena.jugadoresEnArena.size() + "/" + cantidadMaxPlayers), 0);

                    //actualizar scoreboard
                    arena.setScoresTablaSpectate();
                    arena.updateScoreTabla();
                }
            }

//---si sale del mundo mientras el juego esta jugandose
            if (estado == EstadoPartida.JUGANDO && arena.getTeamJugadorInArena(p) != null) {
                // The Jugador record is fetched from the team before removePlayerInEquipo, because
                // it can no longer be found there once the player is removed.
                Equipo team = arena.getTeamJugadorInArena(p);
                Jugador jog = team.getJugadorInEquipo(p);
                arena.addJugadorEnListaJugadoresFueraDePartida(jog);
                team.removePlayerInEquipo(p);
                arena.removeJugadorEnPartida(jog);

                //actualizar scoreboards
                arena.updateTablaScorePartida();
                arena.updateScoreTabla();

                //actualizar cartel
                int cantidadActualJugadores = arena.jugadoresEnPartida.size();
                int cantidadMaxPlayers = arena.getCantidaMaximaJugadores();
                Location locCartelArena = arena.getCartelAcceso().getLocationCartel();

                plugin.getAdministradorDeCarteles().updateLineCarteles(locCartelArena, 2, ChatColor.translateAlternateColorCodes('&', "" + cantidadActualJugadores + "/" + cantidadMaxPlayers), 0);

                //mensaje al mundo de juego
                Bukkit.getServer().getWorld(arena.getArena()).getPlayers().forEach(player -> {
                    player.sendMessage(p.getName() + ChatColor.WHITE + " has left the game");
                });

//comprobar si queda un solo equipo vivo
                if (arena.comprobarSiHayGanador()) {
                    arena.terminandoPartida();
                }
            }

//----si el juego comenzaba-----
            if (estado.equals(EstadoPartida.COMENZANDO)) {
                teamsWithSomePlayer(arena);
                //si al momento que se ira, se quedara con un solo equipo
                if (teamsWithPlayer <= 1 || arena.getAmountPlayersInArena() < arena.getMinPlayersToStar()) {
                    //detener el juego
                    arena.setEstateArena(EstadoPartida.ESPERANDO);
                    Bukkit.getServer().getWorld(arena.getArena()).getPlayers().forEach(player -> {
                        player.sendMessage(ChatColor.RED + "There are not enough players to start the game");
                    });
                }
            }

// si el mundo al que se teletransporta no es la lobby. se borra el rango, sino se queda el rango y el mundo
            if (!plugin.getAdminArenas().getWorldLobby().equals(worldTo)) {
                plugin.removePlayerRangoInModalidad(p);
                return;
            }

//borrar scoreboard, porque se llega a la lobby
            borrarScoreboard(p, prefixPlayer);
        }

// VERIFICAR SI LA LLEGADA ES ALA WORLD LOBBY
        if (worldTo.equals(plugin.getAdminArenas().getWorldLobby()) && !plugin.getAdminArenas().isWorldArena(worldFrom)) {
            FileConfiguration arenas = plugin.getArenas();
            FileConfiguration ranks = plugin.getFileRangos();
            // Each coordinate and angle is read as a string and parsed. A missing or non-numeric
            // key throws here, before the player is moved or reset.
            Location loc = new Location(Bukkit.getWorld(arenas.getString("Lobby..Mundo")), Double.valueOf(arenas.getString("Lobby..x")), Double.valueOf(arenas.getString("Lobby..y")), Double.valueOf(arenas.getString("Lobby..z")), Float.valueOf(arenas.getString("Lobby..yaw")), Float.valueOf(arenas.getString("Lobby..pitch")));
            p.setFallDistance(0);
            p.setLevel(0);
            p.teleport(loc);
            p.setHealth(20);
            p.setFoodLevel(20);
            p.getInventory().clear();
            Zaldelix.quitarArmadura(p);
            // Creacion del item para seleccionar arena
            ItemStack item = new ItemStack(122);
            ItemMeta meta = item.getItemMeta();
            meta.setDisplayName("§2Select map");
            item.setItemMeta(meta);
            p.getInventory().setItem(0, item);
            p.setGameMode(GameMode.SURVIVAL);

            Sound sound = Sound.PORTAL_TRAVEL;
            int volumen = 10;
            float pitch = 2;
            // Volume 10 and pitch 2 are passed straight to playSound for the arrival sound.
            p.playSound(p.getLocation(), sound, volumen, pitch);
//----SCOREBOARD----
            ScoreboardManager manager = Bukkit.getScoreboardManager();
            // Each arrival gets its own new scoreboard, so team prefixes added below affect only
            // what this player sees.
            Scoreboard board = manager.getNewScoreboard();
            // A dummy objective changes only when code sets its scores.
            Objective o = board.registerNewObjective("lobby", "dummy");

            o.setDisplaySlot(DisplaySlot.SIDEBAR);
            o.setDisplayName(ChatColor.GOLD + "EGGWARS X PRO");

            // The sidebar lists entries from highest to lowest score, so the bottom-to-top order
            // is server address (1) up to the blank line (13). Every entry needs distinct text,
            // which is why the blank lines differ by a colour code.
            Score score1 = o.getScore(ChatColor.GREEN + "" + plugin.ipServer);
            Score score2 = o.getScore(ChatColor.YELLOW + "----------------------");
            Score score3 = o.getScore(ChatColor.DARK_AQUA + "");
            Score score4, score5, score6, score7, score8;

            // Stats come from SQL only when a connection exists and SQL is enabled; otherwise they
            // come from the local stats store.
            if (plugin.conexionOk && plugin.enableSQL) {
                score4 = o.getScore(ChatColor.DARK_AQUA + "Games: " + ChatColor.GRAY + plugin.playerDataSQL.getGames(plugin.getMiConexion(), p.getUniqueId()));
                score5 = o.getScore(ChatColor.DARK_AQUA + "Deaths: " + ChatColor.GRAY + plugin.playerDataSQL.getDeaths(plugin.getMiConexion(), p.getUniqueId()));
                score6 = o.getScore(ChatColor.DARK_AQUA + "Kills: " + ChatColor.GRAY + plugin.playerDataSQL.getKills(plugin.getMiConexion(), p.getUniqueId()));
                score7 = o.getScore(ChatColor.DARK_AQUA + "Wins: " + ChatColor.GRAY + plugin.playerDataSQL.getWins(plugin.getMiConexion(), p.getUniqueId()));
                score8 = o.getScore(ChatColor.DARK_AQUA + "Eggs: " + ChatColor.GRAY + plugin.playerDataSQL.geteggsBroken(plugin.getMiConexion(), p.getUniqueId()));
            } else {
                score4 = o.getScore(ChatColor.DARK_AQUA + "Games: " + ChatColor.GRAY + plugin.getAdminStats().getPartidasPlayer(p));
                score5 = o.getScore(ChatColor.DARK_AQUA + "Deaths: " + ChatColor.GRAY + plugin.getAdminStats().getMuertesPlayer(p));
                score6 = o.getScore(ChatColor.DARK_AQUA + "Kills: " + ChatColor.GRAY + plugin.getAdminStats().getKillsPlayer(p));
                score7 = o.getScore(ChatColor.DARK_AQUA + "Wins: " + ChatColor.GRAY + plugin.getAdminStats().getVictoriasPlayer(p));
                score8 = o.getScore(ChatColor.DARK_AQUA + "Eggs: " + ChatColor.GRAY + plugin.getAdminStats().getEggRotosPlayer(p));
            }
            Score score9 = o.getScore(ChatColor.YELLOW + "________________________");
            Score score10 = o.getScore(ChatColor.GOLD + "Player Name: " + ChatColor.WHITE + p.getName());
            Score score11 = o.getScore(ChatColor.DARK_AQUA + "Rank:");
            Score score13 = o.getScore("");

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
            // Score 11 is left free for the rank value, which is set below once the rank is known.
            score11.setScore(12);
            score13.setScore(13);

//---REVISAR RANGOS DE LOS JUGADORES Y SCOREBOARD EN EL LOBBY---
            String rangoPlayer = "";
            if (plugin.conexionOk && plugin.enableSQL) {
                //revisar en SQL
                if (plugin.playerDataSQL.jugadorTieneRango(plugin.getMiConexion(), p.getName())) {
                    //tiene rango
                    String rangoSQL = plugin.playerDataSQL.getRangoSQL(plugin.getMiConexion(), p.getName()); //nameRango
                    rangoPlayer = rangoSQL;
                    String duration = plugin.playerDataSQL.getDurationRangoSQL(plugin.getMiConexion(), p.getName());
                    String fechaExpiracion = plugin.playerDataSQL.getExpiracionRangoSQL(plugin.getMiConexion(), p.getName());
                    // Both dates are parsed with the same Rangos helper, so the comparison uses
                    // one format.
                    Date dateExpiracion = Rangos.ParseFecha(fechaExpiracion);
                    //la fecha actual
                    String fechaActual = Rangos.getFechaString();
                    Date fechaActualDate = Rangos.ParseFecha(fechaActual);
                    // A duration of "-1" exempts the rank from expiry. Otherwise, a current date
                    // after the stored end date expires it.
                    if ((fechaActualDate.after(dateExpiracion) && !duration.equals("-1"))) {
                        p.sendMessage("Your rank has expired");
                        // An expired rank's record is deleted and the default prefix applied; no
                        // rank line is added, so score 11 stays empty in this case.
                        plugin.playerDataSQL.DeleteRegistroRango(plugin.getMiConexion(), p.getName());
                        NameTagPrefix.setPrefix(p, Rangos.DEFAULT.getPrefix());
                        rangoPlayer = "default";
                    } else {
                        // A rank name unknown to the loaded rank map keeps rangoPlayer as the SQL
                        // name but shows no rank line or greeting.
                        if (plugin.getAdminRangos().rangos.containsKey(rangoSQL)) {
                            Rango rank = plugin.getAdminRangos().rangos.get(rangoSQL);
                            Score score12 = o.getScore(ChatColor.translateAlternateColorCodes('&', rank.getNameTag()));
                            score12.setScore(11);
                            p.setScoreboard(board);
                            NameTagPrefix.setPrefix(p, rank.getNameTag());
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&fWellcome " + rank.getNameTag() + " " + p.getName()));

                        }
                    }
                } else {
                    //rango por defecto
                    Score score12 = o.getScore(ChatColor.GRAY + "MEMBER");
                    score12.setScore(11);
                    p.setScoreboard(board);
                    NameTagPrefix.setPrefix(p, Rangos.DEFAULT.getPrefix());
                    rangoPlayer = "default";
                }
            } else {
                //si no esta el rango en el fichero, se lo ponemos por defecto
                if (ranks.contains("Ranks." + p.getName())) {
                    if (plugin.getAdminRangos().rangos.containsKey(ranks.getString("Ranks." + p.getName() + ".rank"))) {
                        Rango rank = plugin.getAdminRangos().rangos.get(ranks.getString("Ranks." + p.getName() + ".rank"));
                        // In this branch the stored name is the Rango's own name, whereas the SQL
                        // branch keeps the raw SQL value.
                        rangoPlayer = rank.getNameRango();
                        String fechaExpir = ranks.getString("Ranks." + p.getName() + ".end");
                        String duration = ranks.getString("Ranks." + p.getName() + ".duration");
                        Date dateExpiracion = Rangos.ParseFecha(fechaExpir);
                        //la fecha actual
                        String fechaActual = Rangos.getFechaString();
                        Date fechaActualDate = Rangos.ParseFecha(fechaActual);
                        if ((fechaActualDate.after(dateExpiracion) && !duration.equals("-1"))) {
                            p.sendMessage("Your rank has expired");
                            // Setting the player's section to null removes it, and saveRangos
                            // writes that removal to disk.
                            ranks.set("Ranks." + p.getName(), null);
                            plugin.saveRangos();
                            NameTagPrefix.setPrefix(p, Rangos.DEFAULT.getPrefix());
                            rangoPlayer = "default";
                        } else {
                            Score score12 = o.getScore(ChatColor.translateAlternateColorCodes('&', rank.getNameTag()));
                            score12.setScore(11);
                            p.setScoreboard(board);
                            NameTagPrefix.setPrefix(p, rank.getNameTag());
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&fWellcome " + rank.getNameTag() + " " + p.getName()));
                        }
                    }
                } else {
                    //rango por defecto
                    Score score12 = o.getScore(ChatColor.GRAY + "MEMBER");
                    score12.setScore(11);
                    p.setScoreboard(board);
                    NameTagPrefix.setPrefix(p, Rangos.DEFAULT.getPrefix());
                    rangoPlayer = "default";
                }
            }

            /* VERIFICAR QUE JUGADORES ESTAN EN EL MUNDO LOBBY
             *  Y COLOCARLE EL RANGO DE CADA JUGADOR PARA QUE SE MUESTRE EN EL SCOREBOARD
             *  ---------------------------------------
             *  - AÑADIR AL PLAYER RESPECTIVO A LA LISTA DE JUGADORES DEL MODO DEL JUEGO.
             *  - LUEGO HACER UN FOREACH PARA QUE SE COSIGA EL RANGO DE CADA JUGADOR Y COLOCARLO EN EL SCOREBOARD
             *  - SI EL JUGADOR ESTA DESCONECTADO(LOGOUT) EL JUGADOR, DEBE DE ESTAR TAMBIEN EN LA LISTA,
             *  - POR ESO VERIFICAREMOS SI ESTA CONECTADO (ONLINE). SI LLEGARÁ A ESTAR LOGOUT EL USUARIO,
             *  - QUITARLO DE LA LISTA.
             *  ---------------------------------------
             *     */
            plugin.addPlayerRangoInModalidad(p, rangoPlayer);
            ArrayList<JugadorRango> jogsDesconectados = new ArrayList<>();
            // Builds one scoreboard team per lobby player, named after the player and prefixed
            // with their shortened name tag. This board belongs only to p, so only p sees these
            // prefixes.
            for (JugadorRango jogRang : plugin.jugadoresEnModalidad) {
                //si esta desconectado...
                if (!jogRang.jugador.isOnline()) {
                    jogsDesconectados.add(jogRang);
                    continue;
                }
                // Players in other worlds stay in the list but get no team on this board.
                if(!jogRang.jugador.getWorld().getName().equals(plugin.getAdminArenas().getWorldLobby())) continue;

                // Reusing an existing team keeps a player listed twice from making registerNewTeam
                // throw on a duplicate team name.
                Team team = board.getTeam(jogRang.jugador.getName());
                if(team == null){
                    team = board.registerNewTeam(jogRang.jugador.getName());
                }
                team.setPrefix(NameTagPrefix.cortarPrefijo(jogRang.nameTagRango));
                team.addEntry(jogRang.jugador.getName());
            }
            plugin.jugadoresEnModalidad.removeAll(jogsDesconectados);

            // Applied again here because the board was applied earlier, before its teams existed,
            // and not at all on some rank paths.
            p.setScoreboard(board);

        }
    }


    // cuenta los equipos de la arena que tienen al menos un jugador
    private void teamsWithSomePlayer(Arena arena) {
        // Counts a team when it has at least one player; e.g. teams holding 2, 0, 1 and 0 players
        // give 2.
        teamsWithPlayer = 0;
        // index and valor come from the same map entry, so get(index) returns valor.
        arena.equipos.forEach((index, valor) -> {
            if (arena.equipos.get(index).getPlayersInTeam() > 0) {
                teamsWithPlayer++;
            }
        });
    }

    /**
     * Rebuilds the lobby sidebar for a player returning from an arena, reusing the rank entry
     * stored in jugadoresEnModalidad instead of reading SQL or the ranks file again. The player
     * must still have an entry there, since its name tag is read directly.
     */
    public void borrarScoreboard(Player p, String prefixPlayer) {
        JugadorRango jog = plugin.getJugadorRangoJugadoresEnModalidad(p);
        String nameTagPlayer = jog.nameTagRango;
        // setScoreboard
        ScoreboardManager manager = Bukkit.getScoreboardManager();
        Scoreboard board = manager.getNewScoreboard();
        Objective o = board.registerNewObjective("lobby", "dummy");
        o.setDisplaySlot(DisplaySlot.SIDEBAR);
        o.setDisplayName(ChatColor.GOLD + "EGGWARS X PRO");
        Score score1 = o.getScore(ChatColor.GREEN + "" + plugin.ipServer);
        Score score2 = o.getScore(ChatColor.YELLOW + "----------------------");
        Score score3 = o.getScore(ChatColor.DARK_AQUA + "");
        Score score4, score5, score6, score7, score8;
        // Stats again come from SQL when connected and enabled, otherwise from the local stats
        // store, matching the lobby arrival branch.
        if (plugin.conexionOk && plugin.enableSQL) {
            score4 = o.getScore(ChatColor.DARK_AQUA + "Games: " + ChatColor.GRAY + plugin.playerDataSQL.getGames(plugin.getMiConexion(), p.getUniqueId()));
            score5 = o.getScore(ChatColor.DARK_AQUA + "Deaths: " + ChatColor.GRAY + plugin.playerDataSQL.getDeaths(plugin.getMiConexion(), p.getUniqueId()));
            score6 = o.getScore(ChatColor.DARK_AQUA + "Kills: " + ChatColor.GRAY + plugin.playerDataSQL.getKills(plugin.getMiConexion(), p.getUniqueId()));
            score7 = o.getScore(ChatColor.DARK_AQUA + "Wins: " + ChatColor.GRAY + plugin.playerDataSQL.getWins(plugin.getMiConexion(), p.getUniqueId()));
            score8 = o.getScore(ChatColor.DARK_AQUA + "Eggs: " + ChatColor.GRAY + plugin.playerDataSQL.geteggsBroken(plugin.getMiConexion(), p.getUniqueId()));
        } else {
            score4 = o.getScore(ChatColor.DARK_AQUA + "Games: " + ChatColor.GRAY + plugin.getAdminStats().getPartidasPlayer(p));
            score5 = o.getScore(ChatColor.DARK_AQUA + "Deaths: " + ChatColor.GRAY + plugin.getAdminStats().getMuertesPlayer(p));
            score6 = o.getScore(ChatColor.DARK_AQUA + "Kills: " + ChatColor.GRAY + plugin.getAdminStats().getKillsPlayer(p));
            score7 = o.getScore(ChatColor.DARK_AQUA + "Wins: " + ChatColor.GRAY + plugin.getAdminStats().getVictoriasPlayer(p));
            score8 = o.getScore(ChatColor.DARK_AQUA + "Eggs: " + ChatColor.GRAY + plugin.getAdminStats().getEggRotosPlayer(p));

            if (prefixPlayer.length() > 2) {
                Score score12 = o.getScore(ChatColor.WHITE + "" + nameTagPlayer);
                score12.setScore(11);
            } else {
                //rango por defecto
                Score score12 = o.getScore(ChatColor.GRAY + "MEMBER");
                score12.setScore(11);
            }
        }
        Score score9 = o.getScore(ChatColor.YELLOW + "________________________");
        Score score10 = o.getScore(ChatColor.GOLD + "Player Name: " + ChatColor.WHITE + p.getName());
        Score score11 = o.getScore(ChatColor.DARK_AQUA + "Rank:");
        if (prefixPlayer.length() > 2) {
            Score score12 = o.getScore(ChatColor.WHITE + "" + nameTagPlayer);
            score12.setScore(11);
        } else {
            //rango por defecto
            Score score12 = o.getScore(ChatColor.GRAY + "MEMBER");
            score12.setScore(11);
        }
        // The blank top line and the score order 1 to 13 match the lobby arrival sidebar, so both
        // paths give the same layout.
        Score score13 = o.getScore("");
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
        score11.setScore(12);
        score13.setScore(13);
//AGREGAR LOS PREFIJOS DE CADA JUGADOR EN ESPECIFICO.
        ArrayList<JugadorRango> jogsDesconectados = new ArrayList<>();
        for (JugadorRango jogRang : plugin.jugadoresEnModalidad) {
            //si esta desconectado...
            if (!jogRang.jugador.isOnline()) {
                jogsDesconectados.add(jogRang);
                continue;
            }
            if(!jogRang.jugador.getWorld().getName().equals(plugin.getAdminArenas().getWorldLobby())) continue;

            Team team = board.getTeam(jogRang.jugador.getName());
            if(team == null){
                team = board.registerNewTeam(jogRang.jugador.getName());
            }
            team.setPrefix(NameTagPrefix.cortarPrefijo(jogRang.nameTagRango));
            team.addEntry(jogRang.jugador.getName());
        }
        plugin.jugadoresEnModalidad.removeAll(jogsDesconectados);

        // Replaces the player's arena scoreboard with this lobby board.
        p.setScoreboard(board);
    }

    /**
     * Counts arenas whose getAmountTeamsInArena is above zero, stores the count in the shared
     * field and returns it, e.g. three arenas reporting 2, 0 and 1 give 2.
     */
    private int teamsWithSomePlayer() {
        teamsWithPlayer = 0;
        plugin.getAdminArenas().arenas.forEach((index, valor) -> {
            if (plugin.getAdminArenas().arenas.get(index).getAmountTeamsInArena() > 0) {
                teamsWithPlayer++;
            }
        });
        return teamsWithPlayer;
    }

}
