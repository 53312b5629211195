/*
 * Handles the menu items and inventory clicks used before a match starts. In the lobby world a
 * dragon egg opens map selection. In an arena world, while the state is ESPERANDO or COMENZANDO,
 * held items open the team, vote and kit menus or send the player to the main lobby. Inventory
 * clicks on the same items do the same. Clicks in the VOTE OPTIONS and SELECT TEAM menus, matched
 * by colour-stripped title, record votes or move the player between teams. After a team change,
 * teamsWithSomePlayer recounts occupied teams to start the countdown or set the state back.
 */
package eventos;

import zaldelix.Arena;
import zaldelix.Zaldelix;
import zaldelix.Equipo;
import zaldelix.EstadoPartida;
import zaldelix.Jugador;
import zaldelix.Permisos;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;

/*
   * ACA SE SELECCIONA EL TEAM
   * MANDA A LLAMAR AL ADMINISTRADOR DE INVENTARIOS QUE ARMA EL INV
   * EN RIGHTCLICK PARA MOSTRAR EL INV , PERO TMB EN LEFTCLICK PARA ELEGIR EL TEAM
   *
   * LISTA DE ITEMS
   *
   * TEAM SELECTOR  (NETHER_STAR)
   * VOTE OPTIONS   (WATCH)
   * KITS SELECT    (ENDER_CHEST)
   * MAP SELECT     (DRAGON_EGG)
   * LEAVER PARTIDA (SLIME_BALL)
*/
public class SeleccionTeamEvent implements Listener {

    /**
     * Gives access to the arena administrator, inventory menus, rank permissions and the countdown
     * time.
     */
    private final Zaldelix plugin;
    /**
     * Written by teamsWithSomePlayer and read right after that call, so it only holds a current
     * value just after a recount.
     */
    private int teamsWithPlayer;

    public SeleccionTeamEvent(Zaldelix plugin) {
        this.plugin = plugin;

    }

    /**
     * LOW priority lets this handler run before handlers registered at normal priority.
     */
    @EventHandler(priority = EventPriority.LOW)
    public void onPlayerRightClick(PlayerInteractEvent e) {
        Action action = e.getAction();
        Player p = e.getPlayer();
        String world = p.getWorld().getName();
        // There is no return after the lobby check, so the arena check below still runs for the
        // same event.
        if (plugin.getAdminArenas().getWorldLobby().equals(world)) {
            if (action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK)) {
                if (p.getItemInHand().getType() == Material.DRAGON_EGG) {
                    plugin.getAdminInventario().openInvetarioSelectMap(p);
                    e.setCancelled(true);
                }
            }
        }
        if (plugin.getAdminArenas().isWorldArena(world)) {
            Arena arena = plugin.getAdminArenas().arenas.get(world);
            // Only players listed in this arena's jugadoresEnArena can use the items.
            if (!arena.jugadoresEnArena.contains(p)) {
                return;
            }
            if (arena.getEstadoArena() == EstadoPartida.ESPERANDO || arena.getEstadoArena() == EstadoPartida.COMENZANDO ) {
                if (action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK)) {
                    // The nether star opens the team menu without cancelling the event, unlike the
                    // watch and the slime ball.
                    if (p.getItemInHand().getType() == Material.NETHER_STAR) {
                        plugin.getAdminInventario().openInvetarioSelecTeam(p, arena);
                    }
                }
                if (arena.getEstadoArena() == EstadoPartida.ESPERANDO || arena.getEstadoArena() == EstadoPartida.COMENZANDO) {
                    if (action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK)) {
                        if (p.getItemInHand().getType() == Material.WATCH) {
                            plugin.getAdminInventario().openInvetarioVoteOptions(p);
                            e.setCancelled(true);
                        }
                    }
                }
                    if (action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK)) {
                        if (p.getItemInHand().getType() == Material.ENDER_CHEST) {
                            plugin.getAdminInventario().openInvetarioSelectKit(p);
                        }
                    }
                    if (action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK)) {
                        // Leaving resets health, food and level, clears inventory and armour, and
                        // teleports to the main lobby; the arena's player lists are not changed
                        // here.
                        if (p.getItemInHand().getType() == Material.SLIME_BALL) {
                            e.setCancelled(true);
                            p.setHealth(20);
                            p.setFoodLevel(20);
                            p.setLevel(0);
                            p.getInventory().clear();
                            Zaldelix.quitarArmadura(p);
                            p.teleport(plugin.getAdminArenas().locMainLobby);
                        }
                    }
            }
        }
    }

    /**
     * Handles clicks on items, in any inventory, for lobby and arena players.
     */
    @EventHandler
    public void clickearSelectTeam(InventoryClickEvent event) {
        // click fuera del inventario: no hay item
        if (event.getCurrentItem() == null) {
            return;
        }
        // A click on an empty slot is cancelled so nothing can be placed there.
        if (event.getCurrentItem().getType() == Material.AIR) {
            event.setCancelled(true);
            return; 
        }
        // The cast assumes the clicker is a Player.
        Player p = (Player) event.getWhoClicked();
        String world = p.getWorld().getName();
        if (plugin.getAdminArenas().getWorldLobby().equals(world)) {
            if (event.isLeftClick()) {
                if (event.getCurrentItem().getType() == Material.DRAGON_EGG) {
                    event.setCancelled(true);
                    plugin.getAdminInventario().openInvetarioSelectMap(p);
                }
            }
        }
        if (plugin.getAdminArenas().isWorldArena(world)) {
            // Only survival-mode players can use the arena menus, so spectators are ignored.
            if (p.getGameMode().equals(GameMode.SURVIVAL)) {
                Arena arena = plugin.getAdminArenas().arenas.get(world);
                Jugador jog = arena.getJogListaJugadoresJogs(p);
                if (arena.getEstadoArena() == EstadoPartida.ESPERANDO || arena.getEstadoArena() == EstadoPartida.COMENZANDO) {
                    if (event.isLeftClick()) {
                        if (event.getCurrentItem().getType() == Material.NETHER_STAR) {
                            event.setCancelled(true);
                            plugin.getAdminInventario().openInvetarioSelecTeam(p, arena);
                        }
                        // This exit only resets food and level, clears the inventory and
                        // teleports; it does not reset health or remove armour as the right-click
                        // path does.
                        if (event.getCurrentItem().getType() == Material.SLIME_BALL) {
                            event.setCancelled(true);
                            p.setFoodLevel(20);
                            p.setLevel(0);
                            p.getInventory().clear();
                            p.teleport(plugin.getAdminArenas().locMainLobby);
                        }
                        if (event.getCurrentItem().getType() == Material.ENDER_CHEST) {
                            event.setCancelled(true);
                            plugin.getAdminInventario().openInvetarioSelectKit(p);
                        }
                            // The title "&2VOTE OPTIONS" is translated and then stripped, and
                            // compared with the stripped inventory name, so colour codes in the
                            // menu title do not affect the match.
                            String nombreInvenConColor1 = ChatColor.translateAlternateColorCodes('&', "&2VOTE OPTIONS");
                            String nombrInventVoteOptions = ChatColor.stripColor(nombreInvenConColor1);
                            if (ChatColor.stripColor(event.getInventory().getName()).equals(nombrInventVoteOptions)) {
                                // Every click in the vote menu is cancelled so its items cannot be
                                // taken.
                                event.setCancelled(true);
                                if (arena.jogsEnArena.contains(jog)) {
                                    String rank = plugin.getJugadorRangoJugadoresEnModalidad(p).rango;
                                    // A WATCH item needs the "TIME" permission and any other item
                                    // needs "OP", checked against the rank the plugin reports for
                                    // the player.
                                    Permisos permiso = plugin.adminRangos.permisos.get(event.getCurrentItem().getType() == Material.WATCH ? "TIME" : "OP");
                                    if (!permiso.playerTienePermiso(rank)) {
                                        p.sendMessage(ChatColor.RED + "YOU DON'T HAVE PERMISSION ");
                                        event.setCancelled(true);
                                        return;
                                    }
                                    if (event.isLeftClick()) {
                                        // A diamond sword votes "OP" and a wood sword votes "NOP".
                                        if (event.getCurrentItem().getType() == Material.DIAMOND_SWORD) {
                                            event.setCancelled(true);
                                            jog.setVotoPlayer("OP");
                                            p.sendMessage(ChatColor.GREEN + "YOU VOTE OP GAME");
                                        }
                                        if (event.getCurrentItem().getType() == Material.WOOD_SWORD) {
                                            jog.setVotoPlayer("NOP");
                                            p.sendMessage(ChatColor.GREEN + "YOU VOTE NO OP GAME");
                                        }
                                        if (event.getCurrentItem().getType() == Material.WATCH) {
                                            // The two WATCH items are told apart by slot: 21 votes
                                            // MIDDAY and 23 votes NIGHT.
                                            if (event.getSlot() == 21) {
                                                jog.setVotoTimePlayer("MIDDAY");
                                                p.sendMessage(ChatColor.GREEN + "YOU VOTE MIDDAY TIME");
                                            }
                                        }
                                        if (event.getCurrentItem().getType() == Material.WATCH) {
                                            if (event.getSlot() == 23) {
                                                jog.setVotoTimePlayer("NIGHT");
                                                p.sendMessage(ChatColor.GREEN + "YOU VOTE NIGHT TIME");
                                            }
                                        }
                                    }
                                }
                            }
                            String nombreInvenConColorSelectTeam = ChatColor.translateAlternateColorCodes('&', "&2SELECT TEAM");
                            String nombrInventSelectTeam = ChatColor.stripColor(nombreInvenConColorSelectTeam);
                                // The team menu is matched by colour-stripped title, just like the
                                // vote menu.
                                if (ChatColor.stripColor(event.getInventory().getName()).equals(nombrInventSelectTeam)) {
                                    if (event.getCurrentItem() != null && event.getSlotType() != null && !event.getCurrentItem().getType().equals(Material.AIR)) {
                                        if (event.getCurrentItem().getType().equals(Material.LEATHER_CHESTPLATE)) {//TEAM SELECTOR
                                          event.setCancelled(true);
                                          // Teams are keyed by slot number as a string, so
                                          // clicking slot 3 chooses the team under key "3".
                                          Equipo elegido = arena.equipos.get(String.valueOf(event.getSlot()));
                                          // The team whose numero equals the slot gets the join
                                          // attempt. Every other team drops the player only if the
                                          // chosen team already holds them or has room, so
                                          // choosing a full team keeps the current membership.
                                          arena.equipos.forEach((String index, Equipo valor) -> {
                                              Equipo e = arena.equipos.get(index);
                                              if (event.getSlot() == e.numero) {
                                                  if (e.isPlayerInEquipo(p)) {
                                                     p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3You are already on that team"));
                                                     // Returns only from the lambda for this entry;
                                                     // iteration continues with the other teams.
                                                     return;
                                                  }
                                                  p.sendMessage(ChatColor.GOLD + "You select the  "+  ChatColor.valueOf((e.getColorEquipo())) + e.getColorEquipo() + ChatColor.GOLD + "  team" );
                                                  // A false result from addPlayerInEquipo means the
                                                  // team had no room.
                                                  if (!e.addPlayerInEquipo(p,jog)) {
                                                      p.sendMessage(ChatColor.RED + "The team is FULL");
                                                   }
                                              } else {
                                                        //si el jog esta en otro equipo deberia salirse de ese, si el elegido lo admite
                                                  if (e.isPlayerInEquipo(p) && (elegido.isPlayerInEquipo(p) || !elegido.equipoIsFull())) {
                                                      e.removePlayerInEquipo(p);
                                                  }
                                              }
                                          });
                                          teamsWithSomePlayer(arena);
                                          // The countdown starts when at least two teams have
                                          // players and the arena meets its minimum. For example,
                                          // two teams of one with a minimum of 2 start it with
                                          // plugin.timeSpectate, unless it is already COMENZANDO;
                                          // otherwise the state goes back to ESPERANDO.
                                          if (teamsWithPlayer > 1 && arena.getAmountPlayersInArena() >= arena.getMinPlayersToStar()) {
                                              if (arena.getEstadoArena() != EstadoPartida.COMENZANDO) arena.statCountDownInicio(plugin.timeSpectate);
                                          } else {
                                             arena.setEstateArena(EstadoPartida.ESPERANDO); 
                                          }
                                      }
                                    }
                                }
                    }

                }
            }
        }
    }
    
    /**
     * Counts teams with at least one player into the field, because the lambda cannot change a
     * local variable.
     */
    private void teamsWithSomePlayer(Arena arena){
        teamsWithPlayer = 0;
        arena.equipos.forEach((String index, Equipo valor) -> {
            if (arena.equipos.get(index).getPlayersInTeam() > 0) {
                teamsWithPlayer++;
            }
        });
    }
}
