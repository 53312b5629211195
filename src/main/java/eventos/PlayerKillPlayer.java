/*
 * Handles how players die inside arena worlds in a team game where each team has an egg. The
 * death-event handler credits the killer with a kill and the victim with a death, but only when a
 * killer exists. The damage handler catches lethal void or fall damage, cancels the death and
 * credits the victim's last recorded damager. In both paths an ACTIVO egg sends the victim back to
 * the team spawn. Otherwise the victim becomes a spectator, leaves team and match, the access sign
 * count is refreshed, and an emptied team is marked DESTRUIDO, which may end the match.
 */
package eventos;

import zaldelix.Arena;
import zaldelix.EggTeam;
import zaldelix.Zaldelix;
import zaldelix.Equipo;
import zaldelix.EstadoEgg;
import zaldelix.EstadoEquipo;
import zaldelix.Jugador;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.scheduler.BukkitRunnable;

/*************************************************
 *      * MATA UN PLAYER ---
 *      * SE CALCULA EL TEAM DEL PLAYER QUE MUERE Y SE LE SUMA 1 MUERTE
 *      * SE CALCULA EL TEAM DEL PLAYER QUE MATA
 *      * SE LE SUMA 1 KILL
 * se busca el egg del team que muere y se controla si fue destruido o no
 * si aun no fue eliminado se teletransporta al spawn del team y si fue 
 * eliminado se lo deja como espectador fuera de la partida
***************************************************/
public class PlayerKillPlayer implements Listener {
    /**
     * Gives access to the arena administrator and the sign administrator, and owns the delayed
     * tasks scheduled in delayTeleport.
     */
    private final Zaldelix plugin;

    public PlayerKillPlayer(Zaldelix plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void playerDeath(PlayerDeathEvent event) {
        // The event entity is already the dying Player, so getPlayer returns that same player.
        Player playerDeath = event.getEntity().getPlayer();
        // getKiller is null when no player caused the death; in that case the handler changes
        // nothing after the world check, so the default drops and death message stay.
        Player playerKiller = event.getEntity().getKiller();
        String world = playerDeath.getWorld().getName();
        // The world name is the key into the arenas map, so worlds that are not arenas are ignored
        // before any lookup.
        if (!plugin.getAdminArenas().isWorldArena(world)) {
            return;
        }
        Arena arena = plugin.getAdminArenas().arenas.get(world);
        if (playerKiller != null) {
                // The killer hears a level-up and the victim hears a villager death, both at
                // volume 10 and pitch 2.
                Sound sound = Sound.LEVEL_UP;
                int volumen = 10;
                float pitch = 2;
                playerKiller.playSound(playerKiller.getLocation(), sound, volumen, pitch);
                sound = Sound.VILLAGER_DEATH;
                playerDeath.playSound(playerDeath.getLocation(), sound, volumen, pitch);
                // Both players are taken to belong to a team in this arena, because the team and
                // the Jugador are used without a null check.
                Equipo equipoPlayerKiller = arena.getTeamJugadorInArena(playerKiller);
                Jugador jogKiller = equipoPlayerKiller.getJugadorInEquipo(playerKiller);
                jogKiller.increaseKills();
                Equipo equipoPlayerDeath = arena.getTeamJugadorInArena(playerDeath); // el que muere
                EggTeam eggEquipoPlayerDeath = equipoPlayerDeath.getEggTeam();
                Jugador jogdeath = equipoPlayerDeath.getJugadorInEquipo(playerDeath);
                jogdeath.increaseMuertes();

                // Each name is followed by its team colour name, drawn in that colour through
                // ChatColor.valueOf, so getColorEquipo must return a ChatColor constant name such
                // as "RED".
                event.setDeathMessage(ChatColor.GOLD + playerKiller.getName() + " " + ChatColor.valueOf(equipoPlayerKiller.getColorEquipo()) + equipoPlayerKiller.getColorEquipo()
                        + ChatColor.GRAY + " has killed " + ChatColor.GOLD + playerDeath.getName() + ChatColor.valueOf(equipoPlayerDeath.getColorEquipo()) + equipoPlayerDeath.getColorEquipo());
                // While the egg is ACTIVO the team can still respawn its players.
                if (eggEquipoPlayerDeath.getEstadoEgg().equals(EstadoEgg.ACTIVO)) {
                    // Clearing the drops keeps items off the ground; health, effects, food and
                    // fire are reset on the player before the respawn.
                    event.getDrops().clear();
                    playerDeath.setHealth(20);
                    playerDeath.getActivePotionEffects().forEach(effect -> playerDeath.removePotionEffect(effect.getType()));
                    playerDeath.setFoodLevel(20);
                    playerDeath.setFireTicks(0);

                    // The 100 no-damage ticks give about 5 seconds of spawn protection at 20 ticks
                    // per second.
                    playerDeath.teleport(equipoPlayerDeath.getSpawnEquipo());
                    playerDeath.setNoDamageTicks(100);
                } else {
                    event.getDrops().clear();
                    playerDeath.setHealth(20);
                    playerDeath.getActivePotionEffects().forEach(effect -> playerDeath.removePotionEffect(effect.getType()));
                    playerDeath.setFoodLevel(20);
                    playerDeath.setFireTicks(0);
                    // An eliminated player is moved by the team's own teleport and then turned
                    // into a spectator.
                    equipoPlayerDeath.teleportPlayer(jogdeath);
                    playerDeath.setGameMode(GameMode.SPECTATOR);
                    // The player leaves the team before the score table is refreshed and before
                    // the remaining members are counted.
                    equipoPlayerDeath.removePlayerInEquipo(playerDeath);
                    arena.updateTablaScorePartida();
                    arena.removeJugadorEnPartida(jogdeath);
                    arena.addJugadorEnListaJugadoresFueraDePartida(jogdeath);
                    Location locCartelArena = arena.getCartelAcceso().getLocationCartel();
                    plugin.getAdministradorDeCarteles().updateLineCarteles( locCartelArena, 2, 
                    org.bukkit.ChatColor.translateAlternateColorCodes('&', ("" + arena.jugadoresEnPartida.size() + "/" + arena.getCantidaMaximaJugadores())),0);
                    // Once the last member is gone the team is DESTRUIDO, and
                    // comprobarSiHayGanador decides whether the match ends.
                    if (equipoPlayerDeath.getPlayersInTeam() == 0) {
                        equipoPlayerDeath.setEstado(EstadoEquipo.DESTRUIDO);
                        if (arena.comprobarSiHayGanador()) { //llama a terminar la partida si solo queda un team 
                            arena.terminandoPartida();
                        }                        
                    }
                }
        }
    }
    
    @EventHandler
    public void onDamage(EntityDamageEvent event) {
        Entity entidad = event.getEntity();
        String world = entidad.getWorld().getName();
         // The arena world check comes before the type check, so damage to non-player entities in
         // arenas also gets this far.
         if (!plugin.getAdminArenas().isWorldArena(world)) {
            return;
        }
         if (!(entidad instanceof Player)) {
            return;
        }
         Arena arena = plugin.getAdminArenas().arenas.get(world);
         Player playerDeath = ((Player) entidad);
           // Only damage that would kill is caught: with 6 health, 7 fall damage is handled here,
           // while 5 is applied as normal damage.
           if (event.getFinalDamage() >= playerDeath.getHealth()) {
               // Other lethal causes are not cancelled and reach the PlayerDeathEvent handler
               // instead.
               if(event.getCause().equals(EntityDamageEvent.DamageCause.VOID) || event.getCause().equals(EntityDamageEvent.DamageCause.FALL)){
                   // Cancelling the damage stops the real death, and resetting the fall distance
                   // keeps fall damage from building up again.
                   event.setCancelled(true);
                   playerDeath.setFallDistance(0);
                   // Inventory and armour are stripped before the team lookup, so players without
                   // a team lose them too.
                   playerDeath.getInventory().clear();
                   Zaldelix.quitarArmadura(playerDeath);
                   Sound sound = Sound.VILLAGER_DEATH;
                   int volumen = 10;
                   float pitch = 2;
                   Equipo equipoPlayerDeath = arena.getTeamJugadorInArena(playerDeath); // el que muere
                    // Arena players with no team, such as those still waiting, are just sent back
                    // to the waiting spawn.
                    if (equipoPlayerDeath == null) {
                        playerDeath.teleport(arena.getSpawnEsperaArena());
                        return;
                    }
                    playerDeath.playSound(playerDeath.getLocation(), sound, volumen, pitch);
                    EggTeam eggEquipoPlayerDeath = equipoPlayerDeath.getEggTeam();
                    Jugador jogdeath = equipoPlayerDeath.getJugadorInEquipo(playerDeath);
                    jogdeath.increaseMuertes();
                    // The kill goes to the last damager recorded on the Jugador, and only if that
                    // player is still on a team in this arena.
                    Player playerKiller = jogdeath.getPlayerDamager();
                    if (playerKiller != null && arena.getTeamJugadorInArena(playerKiller) != null) {
                        sound = Sound.LEVEL_UP;
                        playerKiller.playSound(playerKiller.getLocation(), sound, volumen, pitch);
                        Equipo equipoPlayerKiller = arena.getTeamJugadorInArena(playerKiller);
                        Jugador jogKiller = equipoPlayerKiller.getJugadorInEquipo(playerKiller);
                        jogKiller.increaseKills();
                        // The message goes to every player in the arena world, whether or not they
                        // are on a team.
                        Bukkit.getServer().getWorld(world).getPlayers().forEach((player) -> {
                            player.sendMessage(ChatColor.valueOf(equipoPlayerDeath.getColorEquipo()) + "" + playerDeath.getName() + "" + ChatColor.GOLD + " has killed by " + playerKiller.getName());

                        });
                    } else {
                        Bukkit.getServer().getWorld(world).getPlayers().forEach((player) -> {
                            player.sendMessage(ChatColor.valueOf(equipoPlayerDeath.getColorEquipo()) + "" + playerDeath.getName() + "" + ChatColor.GOLD + " has died  ");

                        });
                    }
                    // An active egg means the player is reset and teleported one tick later
                    // through delayTeleport, and then doCountDownParty(5) runs on the Jugador.
                    if (eggEquipoPlayerDeath.getEstadoEgg().equals(EstadoEgg.ACTIVO)) {
                        playerDeath.setNoDamageTicks(100);
                        playerDeath.setHealth(20);
                        playerDeath.getActivePotionEffects().forEach(effect -> playerDeath.removePotionEffect(effect.getType()));
                        playerDeath.setFoodLevel(20);
                        Zaldelix.quitarArmadura(playerDeath);
                        playerDeath.getInventory().clear();
                        delayTeleport(1, jogdeath, equipoPlayerDeath);// teleporta con un delay de 1 tick
                        jogdeath.doCountDownParty(5);
                      
                    } else {
                        playerDeath.setNoDamageTicks(100);
                        // An eliminated player is first placed at the team spawn and then turned
                        // into a spectator; the steps after this match the elimination path of
                        // playerDeath.
                        playerDeath.teleport(equipoPlayerDeath.getSpawnEquipo());// lo teleporta al spawn loc
                        playerDeath.setHealth(20);
                        playerDeath.getActivePotionEffects().forEach(effect -> playerDeath.removePotionEffect(effect.getType()));
                        playerDeath.setFoodLevel(20);
                        Zaldelix.quitarArmadura(playerDeath);
                        playerDeath.getInventory().clear();
                        playerDeath.setGameMode(GameMode.SPECTATOR);
                        equipoPlayerDeath.removePlayerInEquipo(playerDeath);
                        arena.updateTablaScorePartida();
                        arena.removeJugadorEnPartida(jogdeath);
                        arena.addJugadorEnListaJugadoresFueraDePartida(jogdeath);
                        Location locCartelArena = arena.getCartelAcceso().getLocationCartel();
                        // The sign count is read after removeJugadorEnPartida, so it already
                        // leaves out this player.
                        plugin.getAdministradorDeCarteles().updateLineCarteles( locCartelArena, 2, 
                        org.bukkit.ChatColor.translateAlternateColorCodes('&', ("" + arena.jugadoresEnPartida.size() + "/" + arena.getCantidaMaximaJugadores())),0);
                        if (equipoPlayerDeath.getPlayersInTeam() == 0) {
                            equipoPlayerDeath.setEstado(EstadoEquipo.DESTRUIDO);
                            if (arena.comprobarSiHayGanador()) { //llama a terminar la partida si solo queda un team 
                                arena.terminandoPartida();
                            } 
                        } 
        }
        
             
         }
        
    }
    }
     /**
      * One counter is shared by every call on this listener instance, and each call overwrites it.
      */
     int cd;

            /**
             * Delays the team teleport by ticks through recursion. With time 1, cd becomes 0 and a
             * task one tick later calls delayTeleport(0), which teleports; time n waits n ticks,
             * and time 0 or less teleports at once.
             */
            public void delayTeleport(Integer time, Jugador jog, Equipo equipo) {
                cd = time;      
                if (cd > 0) {
                    cd--;
                    new BukkitRunnable() {
                        @Override
                        public void run() {
                           // Reads the shared field when the task runs, not when it was scheduled.
                           delayTeleport(cd, jog, equipo);

                        }
                    }.runTaskLater(plugin, 1);


                } else {
                    equipo.teleportPlayer(jog);
                }
            }
}
