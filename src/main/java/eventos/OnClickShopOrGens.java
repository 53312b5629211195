/*
 * Routes villager interactions and clicks in the plugin's own menus to the shop, generator, kit
 * and map-selection logic. Right-clicking a villager in an arena world cancels the normal trade
 * screen and opens the shop instead. Inventory clicks are sorted by the inventory title with its
 * color codes stripped. In arena worlds a click may upgrade a generator whose title holds its
 * coordinates, open a shop category from the top row, buy an item from a category page, or pick a
 * kit. In the lobby world a click in the map menu sends the player to that arena's waiting spawn,
 * and the arena's match type ("OP" or not) decides which pages and purchase keys are used.
 */
package eventos;

import zaldelix.Arena;
import zaldelix.Zaldelix;
import zaldelix.EstadoPartida;
import zaldelix.Jugador;
import zaldelix.Kits;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Holds only the plugin reference, through which both handlers reach the arena, inventory,
 * generator and kit managers.
 */
public class OnClickShopOrGens implements Listener {

    private final Zaldelix plugin;

    public OnClickShopOrGens(Zaldelix plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerInteractEntity(PlayerInteractEntityEvent event) {
        Player p = event.getPlayer();
        // Only worlds registered as arenas react, so villagers in other worlds keep their normal
        // behavior.
        if (!plugin.getAdminArenas().isWorldArena(p.getWorld().getName())) {
            return;
        }

        if (event.getRightClicked().getType() == EntityType.VILLAGER) {
            // Cancelling before opening the shop keeps the normal trading window from opening over
            // the custom one.
            event.setCancelled(true);
            plugin.getAdminInventario().openShop(p);

        }

    }

    @EventHandler
    public void clickearInventario(InventoryClickEvent event) {

        // A null current item ends handling here, which is also why the map-menu branch below can
        // read the item without its own null check.
        if (event.getCurrentItem() == null) {
            return;
        }

        // Clicks on empty slots are cancelled in any inventory and in any world, and nothing else
        // runs.
        if (event.getCurrentItem().getType() == Material.AIR) {
            event.setCancelled(true);
            return;
        }

        // The world name is also the key into the arenas map, which is how the click is matched to
        // its arena.
        Player p = (Player) event.getWhoClicked();
        if (plugin.getAdminArenas().isWorldArena(p.getWorld().getName())) {
            Arena arena = plugin.getAdminArenas().arenas.get(p.getWorld().getName());
            // Shop inventory titles without color codes
            String nombreInvenConColor1 = ChatColor.translateAlternateColorCodes('&', "&2SHOP");
            // Each title is built with '&' codes and stripped again, so the constant is the plain
            // word that the stripped inventory name is compared with, for example "&2SHOP" becomes
            // "SHOP".
            String inventShop = ChatColor.stripColor(nombreInvenConColor1);

            String nombreInvenConColor2 = ChatColor.translateAlternateColorCodes('&', "&2BLOCKS");
            String inventBlocks = ChatColor.stripColor(nombreInvenConColor2);

            String nombreInvenConColor3 = ChatColor.translateAlternateColorCodes('&', "&2FOOD");
            String inventFood = ChatColor.stripColor(nombreInvenConColor3);

            String nombreInvenConColor4 = ChatColor.translateAlternateColorCodes('&', "&2ARMORS");
            String inventArmors = ChatColor.stripColor(nombreInvenConColor4);

            String nombreInvenConColor5 = ChatColor.translateAlternateColorCodes('&', "&2BOWS");
            String inventBows = ChatColor.stripColor(nombreInvenConColor5);

            String nombreInvenConColor6 = ChatColor.translateAlternateColorCodes('&', "&2PICKAXES");
            String inventPicos = ChatColor.stripColor(nombreInvenConColor6);

            String nombreInvenConColor7 = ChatColor.translateAlternateColorCodes('&', "&2MISCELLANEOUS");
            String inventMiscellaneous = ChatColor.stripColor(nombreInvenConColor7);

            String nombreInvenConColor8 = ChatColor.translateAlternateColorCodes('&', "&2SWORDS");
            String inventSwords = ChatColor.stripColor(nombreInvenConColor8);

            String nombreInvenConColor9 = ChatColor.translateAlternateColorCodes('&', "&2POTIONS");
            String inventPotions = ChatColor.stripColor(nombreInvenConColor9);

            // SELECT KIT INVENTARY
            String nombreInvenConColor10 = ChatColor.translateAlternateColorCodes('&', "&2SELECT KIT");
            // The kit menu is compared the same way but handled in its own branch further down.
            String inventSelectKit = ChatColor.stripColor(nombreInvenConColor10);

            // The stripped title is used here only for the generator parse below; the later checks
            // strip the name again themselves.
            String string = ChatColor.stripColor(event.getInventory().getName());

            // Generator menus carry their data in the title as four comma-separated fields: the
            // level label, then x, y and z. For any other title the split or the number parsing
            // throws, and the empty catch lets control fall through to the shop and kit checks.
            // For example, "GOLD GENERATOR ,10,64,-5" gives part1 "GOLD GENERATOR " and a location
            // at 10, 64, -5 in the player's world.
            try {

                String[] parts = string.split(",");
                String part1 = parts[0]; // String for Gens Level (IRON, GOLD, DIAMOND)
                String part2 = parts[1]; // String for location x
                String part3 = parts[2]; // String for location y
                String part4 = parts[3]; // String for location z

                Location loc = new Location(p.getWorld(), Double.valueOf(part2), Double.valueOf(part3),
                        Double.valueOf(part4));

                // The labels are compared with their trailing space, exactly as they sit before
                // the first comma. Every click in a matching generator menu is cancelled. Only raw
                // slot 15 upgrades the generator at the parsed location, then closes the menu and
                // ends handling.
                if (part1.equals("IRON GENERATOR ") || part1.equals("GOLD GENERATOR ")
                        || part1.equals("DIAMOND ")) {
                    event.setCancelled(true);
                    if (event.getRawSlot() == 15) {
                        event.setCancelled(true);
                        plugin.getAdminGens().increaseLevel(loc, p);
                        p.closeInventory();
                        return;
                    }
                }

            } catch (Exception e) {
            }

            // The main SHOP page and all eight category pages share a top row of category buttons,
            // which are the raw slots below 9.
            if (ChatColor.stripColor(event.getInventory().getName()).equals(inventShop) ||
                    ChatColor.stripColor(event.getInventory().getName()).equals(inventBlocks) ||
                    ChatColor.stripColor(event.getInventory().getName()).equals(inventFood) ||
                    ChatColor.stripColor(event.getInventory().getName()).equals(inventArmors) ||
                    ChatColor.stripColor(event.getInventory().getName()).equals(inventBows) ||
                    ChatColor.stripColor(event.getInventory().getName()).equals(inventPicos) ||
                    ChatColor.stripColor(event.getInventory().getName()).equals(inventMiscellaneous) ||
                    ChatColor.stripColor(event.getInventory().getName()).equals(inventSwords) ||
                    ChatColor.stripColor(event.getInventory().getName()).equals(inventPotions)) {
                if (event.getCurrentItem() != null && event.getSlotType() != null && event.getRawSlot() < 9) {
                    if (!event.getCurrentItem().getType().equals(Material.AIR)) {

                        // The arena's match type picks the page set: "OP" opens the OP variant of
                        // each page, and any other value opens the regular page.
                        String tipoPartidaActual = arena.getTipoPartida();
                        if (tipoPartidaActual.equals("OP")) {

                            // Slots map to pages as follows: 0 blocks, 1 armors, 2 swords, 3 bows,
                            // 4 pickaxes, 5 food, 6 potions, 7 miscellaneous. No other slot opens
                            // a page.
                            if (event.getSlot() == 0) {
                                // BLOCK INVENTARY OP
                                event.setCancelled(true);
                                plugin.getAdminInventario().openInventarioBlocksOP(p);
                            }
                            if (event.getSlot() == 1) {
                                // ARMORS;
                                plugin.getAdminInventario().openInventarioArmorsOP(p);
                                event.setCancelled(true);
                            }
                            if (event.getSlot() == 2) {
                                // SWORDS INVENTARY OP
                                plugin.getAdminInventario().openInventarioSwordsOP(p);
                                event.setCancelled(true);
                            }
                            if (event.getSlot() == 3) {
                                // BOWS INVENTARY OP
                                event.setCancelled(true);
                                plugin.getAdminInventario().openInventarioBowsOP(p);
                            }
                            if (event.getSlot() == 5) {
                                // FOODS INVENTARY OP
                                event.setCancelled(true);
                                plugin.getAdminInventario().openInventarioFoodOP(p);
                                event.setCancelled(true);
                            }
                            if (event.getSlot() == 4) {
                                // PICAXES INVENTARY OP
                                event.setCancelled(true);
                                plugin.getAdminInventario().openInventarioPicaxesOP(p);
                                event.setCancelled(true);
                            }
                            if (event.getSlot() == 6) {
                                // POTIONS INVENTARY OP
                                event.setCancelled(true);
                                plugin.getAdminInventario().openInventarioPotionsOP(p);
                                event.setCancelled(true);
                            }
                            if (event.getSlot() == 7) {
                                // MISCELLANEUS INVENTARY OP
                                event.setCancelled(true);
                                plugin.getAdminInventario().openInventarioMiscellaneusOP(p);
                                event.setCancelled(true);
                            }
                        } else {
                            // This is the same slot-to-page mapping as the OP branch, but it opens
                            // the regular pages.
                            if (event.getSlot() == 0) {
                                // BLOCK INVENTARY
                                event.setCancelled(true);
                                plugin.getAdminInventario().openInventarioBlocks(p);
                            }
                            if (event.getSlot() == 1) {
                                // ARMORS;
                                plugin.getAdminInventario().openInventarioArmors(p);
                                event.setCancelled(true);
                            }
                            if (event.getSlot() == 2) {
                                // SWORDS INVENTARY
                                plugin.getAdminInventario().openInventarioSwords(p);
                                event.setCancelled(true);
                            }
                            if (event.getSlot() == 3) {
                                // BOWS INVENTARY
                                event.setCancelled(true);
                                plugin.getAdminInventario().openInventarioBows(p);
                            }
                            if (event.getSlot() == 5) {
                                // FOODS INVENTARY
                                event.setCancelled(true);
                                plugin.getAdminInventario().openInventarioFood(p);
                                event.setCancelled(true);
                            }
                            if (event.getSlot() == 4) {
                                // PICAXES INVENTARY
                                event.setCancelled(true);
                                plugin.getAdminInventario().openInventarioPicaxes(p);
                                event.setCancelled(true);
                            }
                            if (event.getSlot() == 6) {
                                // POTIONS INVENTARY
                                event.setCancelled(true);
                                plugin.getAdminInventario().openInventarioPotions(p);
                                event.setCancelled(true);
                            }
                            if (event.getSlot() == 7) {
                                // MISCELLANEUS INVENTARY
                                event.setCancelled(true);
                                plugin.getAdminInventario().openInventarioMiscellaneus(p);
                                event.setCancelled(true);
                            }
                        }
                    }
                }
            }
            // This applies to the category pages only, not the main SHOP page. Every click on them
            // is cancelled here, so no item can be taken or placed, whatever happens next.
            if (ChatColor.stripColor(event.getInventory().getName()).equals(inventBlocks) ||
                    ChatColor.stripColor(event.getInventory().getName()).equals(inventFood) ||
                    ChatColor.stripColor(event.getInventory().getName()).equals(inventArmors) ||
                    ChatColor.stripColor(event.getInventory().getName()).equals(inventBows) ||
                    ChatColor.stripColor(event.getInventory().getName()).equals(inventPicos) ||
                    ChatColor.stripColor(event.getInventory().getName()).equals(inventMiscellaneous) ||
                    ChatColor.stripColor(event.getInventory().getName()).equals(inventSwords) ||
                    ChatColor.stripColor(event.getInventory().getName()).equals(inventPotions)) {
                event.setCancelled(true);

                // The top row holds the navigation buttons handled above, and returning here keeps
                // those clicks from being treated as purchases.
                if (event.getRawSlot() < 9) {
                    // NO PONER ITEM OR QUITAR SEPARADORES
                    event.setCancelled(true);
                    return;
                }

                // Only raw slots 9 to 26 are goods; clicks at raw slot 27 or above buy nothing.
                if (event.getRawSlot() < 27 && event.getCurrentItem().getType() != Material.AIR
                        && event.getCurrentItem() != null) {

                    ItemStack item = event.getCurrentItem();
                    // The purchase key is the page name plus the position inside the goods rows.
                    // For example, raw slot 12 gives index "3", so a SWORDS page yields "Swords3",
                    // or "SwordsOP3" when the arena's type is "OP".
                    String index = String.valueOf(event.getRawSlot() - 9);
                    String elementoCompra = null;

                    if (arena.tipoPartida.equals("OP")) {

                        if (ChatColor.stripColor(event.getInventory().getName()).equals(inventBlocks)) {
                            elementoCompra = "BlocksOP".concat(index);

                        }
                        if (ChatColor.stripColor(event.getInventory().getName()).equals(inventFood)) {
                            elementoCompra = "FoodOP".concat(index);
                        }
                        if (ChatColor.stripColor(event.getInventory().getName()).equals(inventArmors)) {
                            elementoCompra = "ArmorsOP".concat(index);
                        }
                        if (ChatColor.stripColor(event.getInventory().getName()).equals(inventSwords)) {
                            elementoCompra = "SwordsOP".concat(index);
                        }
                        if (ChatColor.stripColor(event.getInventory().getName()).equals(inventPotions)) {
                            elementoCompra = "PotionsOP".concat(index);
                        }
                        if (ChatColor.stripColor(event.getInventory().getName()).equals(inventBows)) {
                            elementoCompra = "BowsOP".concat(index);
                        }
                        if (ChatColor.stripColor(event.getInventory().getName()).equals(inventMiscellaneous)) {
                            elementoCompra = "MiscellaneousOP".concat(index);
                        }
                        if (ChatColor.stripColor(event.getInventory().getName()).equals(inventPicos)) {
                            elementoCompra = "PickaxesOP".concat(index);
                        }
                    } else {

                        if (ChatColor.stripColor(event.getInventory().getName()).equals(inventBlocks)) {
                            elementoCompra = "Blocks".concat(index);

                        }
                        if (ChatColor.stripColor(event.getInventory().getName()).equals(inventFood)) {
                            elementoCompra = "Food".concat(index);
                        }
                        if (ChatColor.stripColor(event.getInventory().getName()).equals(inventArmors)) {
                            elementoCompra = "Armors".concat(index);
                        }
                        if (ChatColor.stripColor(event.getInventory().getName()).equals(inventSwords)) {
                            elementoCompra = "Swords".concat(index);
                        }
                        if (ChatColor.stripColor(event.getInventory().getName()).equals(inventPotions)) {
                            elementoCompra = "Potions".concat(index);
                        }
                        if (ChatColor.stripColor(event.getInventory().getName()).equals(inventBows)) {
                            elementoCompra = "Bows".concat(index);
                        }
                        if (ChatColor.stripColor(event.getInventory().getName()).equals(inventMiscellaneous)) {
                            elementoCompra = "Miscellaneous".concat(index);
                        }
                        if (ChatColor.stripColor(event.getInventory().getName()).equals(inventPicos)) {
                            elementoCompra = "Pickaxes".concat(index);
                        }

                    }

                    // elementoCompra is never null here, because the enclosing condition
                    // guarantees that one of the eight titles matched. A shift-click goes through
                    // buyItemWhitControl and a plain click through buyItem.
                    if (event.isShiftClick()) {
                        plugin.getAdminInventario().buyItemWhitControl(p, elementoCompra);
                    } else {
                        plugin.getAdminInventario().buyItem(p, elementoCompra);
                    }

                    event.setCancelled(true);
                }

            }

            // In the kit menu the raw slot number itself is the kit id; for example, a click on
            // slot 4 asks the kit manager for kit "4".
            if (ChatColor.stripColor(event.getInventory().getName()).equals(inventSelectKit)) {
                event.setCancelled(true);

                String id_kit = String.valueOf(event.getRawSlot());
                Jugador jog = arena.getJogListaJugadoresJogs(p);
                String rank = plugin.getJugadorRangoJugadoresEnModalidad(p).rango;
                Kits kit = plugin.getAdministradorDeKits().getKit(id_kit);
                if (kit == null) return; // un objeto propio, no un kit del menu
                // The player's Jugador in this arena gets the kit only if the kit allows the
                // player's rank in the current mode; otherwise the player only gets a refusal
                // message.
                if (kit.playerPermissionGetKit(rank)) {
                    jog.setKit(kit);
                    p.sendMessage(ChatColor.GREEN + "Have selected kit: " + ChatColor.AQUA + kit.getName(id_kit));
                } else {
                    p.sendMessage(ChatColor.RED + "You haven't permission for this kit");
                }
            }

        }

        // The lobby branch is checked separately from the arena branch above, and only the SELECT
        // MAP menu reacts to it.
        if (plugin.getAdminArenas().getWorldLobby().equals(p.getWorld().getName())) {
            String nombreInvenConColor11 = ChatColor.translateAlternateColorCodes('&', "&2SELECT MAP");
            String inventSelectMap = ChatColor.stripColor(nombreInvenConColor11);

            if (ChatColor.stripColor(event.getInventory().getName()).equals(inventSelectMap)) {
                event.setCancelled(true);
                ItemStack item = event.getCurrentItem();
                ItemMeta meta = item.getItemMeta();

                // The icon's display name, with colors stripped, is used as the arena key, so a
                // map icon must be named exactly after its arena world.
                String arenaName = ChatColor.stripColor(meta.getDisplayName());
                p.sendMessage("Arena seleccionada " + arenaName);

                Arena arenaSelect = plugin.getAdminArenas().arenas.get(arenaName);

                // Unknown names and arenas that are JUGANDO or TERMINANDO are ignored, though the
                // confirmation message has already been sent.
                if (arenaSelect == null || arenaSelect.getEstadoArena().equals(EstadoPartida.JUGANDO)
                        || arenaSelect.getEstadoArena().equals(EstadoPartida.TERMINANDO)) {
                    return;
                }

                // Joining needs ESPERANDO or COMENZANDO and a free place. With a maximum of 8 and
                // 7 players present the player is let in; with 8 they are not. Flight is then
                // turned off, the player is moved to the waiting spawn, the inventory is cleared
                // and preInventarioSelectTeam is called.
                if ((arenaSelect.getEstadoArena().equals(EstadoPartida.ESPERANDO)
                        || arenaSelect.getEstadoArena().equals(EstadoPartida.COMENZANDO))
                        && arenaSelect.jugadoresEnArena.size() < arenaSelect.getCantidaMaximaJugadores()) {
                    Location locEspera = plugin.getAdminArenas().arenas.get(arenaName).getSpawnEsperaArena();
                    p.setAllowFlight(false);
                    p.teleport(locEspera);
                    p.getInventory().clear();
                    plugin.getAdminInventario().preInventarioSelectTeam(p);

                }

            }
        }

    }
}
