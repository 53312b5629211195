// Stand-in for CraftBukkit (Spigot 1.8.8): the small server that loads the EggWars plug-in and plays its players.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.WorldCreator;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftArrow;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftItem;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftLivingEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

/** The console's lines: each plays a player's act or shows the state of the server. */
final class ConsoleLines {
    private static final Map<String, String> USAGE = new LinkedHashMap<>();
    static {
        for (String u : new String[] {"join <player> [op]", "quit <player>", "chat <player> <text>",
                "tp <player> <world> <x> <y> <z> [<yaw> <pitch>]", "look <player> <x> <y> <z>",
                "setblock <world> <x> <y> <z> <MATERIAL>", "place <player> <x> <y> <z> <MATERIAL>", "break <player> <x> <y> <z>",
                "hold <player> <slot>", "right <player> [<x> <y> <z>]", "left <player> <x> <y> <z>", "entity <player> <TYPE>",
                "click <player> <slot> [shift]", "hit <attacker> <victim> <damage> [arrow]", "damage <player> <CAUSE> <damage>",
                "heal <player> <amount>", "hunger <player> <level>", "weather <world> rain|clear", "craft <player>",
                "give <player> <MATERIAL> <amount>", "tick [<n>]", "show <player>", "block <world> <x> <y> <z>",
                "entities <world>", "stop"}) {
            USAGE.put(u.split(" ")[0], u);
        }
    }

    /** Ends a line with "[server] <message>". */
    private static final class Stop extends RuntimeException {
        Stop(String message) {
            super(message, null, false, false);
        }
    }

    private final CraftServer server;

    ConsoleLines(CraftServer server) {
        this.server = server;
    }

    void execute(String line) {
        String text = line.strip();
        if (text.isEmpty() || text.startsWith("#")) return;
        String[] a = text.split("\\s+");
        try {
            // Unlike the real server, no PlayerCommandPreprocessEvent is fired before the command
            // is dispatched, and an unknown command gets only "Unknown command." rather than the
            // real server's fuller reply.
            if (a.length >= 2 && a[1].startsWith("/")) {
                CraftPlayer p = player(a[0]);
                String command = text.split("\\s+", 2)[1].substring(1);
                if (command.isEmpty() || !server.dispatchCommand(p, command)) p.sendMessage("Unknown command.");
                return;
            }
            // A console command fires no ServerCommandEvent here, unlike on the real server.
            if (a[0].startsWith("/")) {
                String command = text.substring(1);
                if (command.isEmpty() || !server.dispatchCommand(server.getConsoleSender(), command)) server.getConsoleSender().sendMessage("Unknown command.");
                return;
            }
            if (!USAGE.containsKey(a[0])) throw new Stop("usage: " + String.join(" | ", USAGE.values()) + " | <player> /<command> [args] | /<command> [args]");
            line(a, text);
        } catch (NumberFormatException e) {
            server.print("[server] usage: " + USAGE.get(a[0]));
        } catch (Stop stop) {
            server.print("[server] " + stop.getMessage());
        }
    }

    private void line(String[] a, String text) {
        switch (a[0]) {
            case "join": {
                count(a, 2, 3);
                if (a.length == 3 && !a[2].equals("op")) throw usage(a);
                if (server.getPlayer(a[1]) != null) throw new Stop(a[1] + " is already online");
                CraftPlayer p = server.addPlayer(a[1]);
                p.setOp(a.length == 3);
                announce(call(new PlayerJoinEvent(p, "\u00a7e" + a[1] + " joined the game")).getJoinMessage());
                break;
            }
            case "quit": {
                count(a, 2, 2);
                CraftPlayer p = player(a[1]);
                announce(call(new PlayerQuitEvent(p, "\u00a7e" + a[1] + " left the game")).getQuitMessage());
                p.closeInventory();
                server.removePlayer(p);
                break;
            }
            case "chat": {
                if (a.length < 3) throw usage(a);
                CraftPlayer p = player(a[1]);
                // The async chat event is fired on the calling thread, whereas the real server
                // fires it off the main thread for player chat.
                AsyncPlayerChatEvent e = call(new AsyncPlayerChatEvent(p, text.split("\\s+", 3)[2]));
                if (e.isCancelled()) break;
                String message = String.format(e.getFormat(), p.getName(), e.getMessage());
                // The message goes to every online player regardless of the event's recipient set,
                // which the real server uses to choose who receives it.
                for (Player each : server.getOnlinePlayers()) each.sendMessage(message);
                break;
            }
            case "tp": {
                if (a.length != 6 && a.length != 8) throw usage(a);
                CraftPlayer p = player(a[1]);
                CraftWorld w = server.createWorld(new WorldCreator(a[2]));
                float yaw = a.length == 8 ? Float.parseFloat(a[6]) : 0, pitch = a.length == 8 ? Float.parseFloat(a[7]) : 0;
                p.teleport(new Location(w, d(a[3]), d(a[4]), d(a[5]), yaw, pitch));
                break;
            }
            case "look": {
                count(a, 5, 5);
                player(a[1]).setLookAt(i(a[2]), i(a[3]), i(a[4]));
                break;
            }
            case "setblock": {
                count(a, 6, 6);
                int x = i(a[2]), y = i(a[3]), z = i(a[4]);
                Material m = material(a[5]);
                server.createWorld(new WorldCreator(a[1])).getBlockAt(x, y, z).setType(m);
                break;
            }
            case "place": {
                count(a, 6, 6);
                CraftPlayer p = player(a[1]);
                Block b = p.getWorld().getBlockAt(i(a[2]), i(a[3]), i(a[4]));
                Material m = material(a[5]);
                BlockState before = b.getState();
                b.setType(m);
                if (call(new BlockPlaceEvent(b, p.getItemInHand(), p)).isCancelled()) before.update(true);
                break;
            }
            case "break": {
                count(a, 5, 5);
                CraftPlayer p = player(a[1]);
                Block b = p.getWorld().getBlockAt(i(a[2]), i(a[3]), i(a[4]));
                // A break that goes through only sets air: no items drop, unlike a real survival
                // break.
                if (!call(new BlockBreakEvent(b, p)).isCancelled()) b.setType(Material.AIR);
                break;
            }
            case "hold": {
                count(a, 3, 3);
                CraftPlayer p = player(a[1]);
                int slot = i(a[2]);
                if (slot < 0 || slot > 8) throw usage(a);
                p.getInventory().setHeldItemSlot(slot);
                break;
            }
            case "right": case "left": {
                if (a[0].equals("right") ? a.length != 2 && a.length != 5 : a.length != 5) throw usage(a);
                CraftPlayer p = player(a[1]);
                Block b = a.length == 5 ? p.getWorld().getBlockAt(i(a[2]), i(a[3]), i(a[4])) : null;
                Action action = b == null ? Action.RIGHT_CLICK_AIR : a[0].equals("right") ? Action.RIGHT_CLICK_BLOCK : Action.LEFT_CLICK_BLOCK;
                // The clicked face is fixed at UP (SELF in the air) rather than the face the
                // player really aims at.
                call(new PlayerInteractEvent(p, action, hand(p), b, b == null ? BlockFace.SELF : BlockFace.UP));
                break;
            }
            case "entity": {
                count(a, 3, 3);
                CraftPlayer p = player(a[1]);
                // The target is the nearest entity of that type, not the one the player is looking
                // at as on a real server.
                call(new PlayerInteractEntityEvent(p, nearest(p, type(a, a[2]))));
                break;
            }
            case "click": {
                count(a, 3, 4);
                if (a.length == 4 && !a[3].equals("shift")) throw usage(a);
                CraftPlayer p = player(a[1]);
                Inventory inv = p.getOpenTopInventory() != null ? p.getOpenTopInventory() : p.getInventory();
                int raw = i(a[2]);
                // with a menu open, the raw slots after it are the player's own: its 27 main slots, then the hotbar
                int top = inv instanceof PlayerInventory ? 0 : inv.getSize();
                if (raw < 0 || raw >= (top == 0 ? inv.getSize() : top + 36)) throw usage(a);
                boolean own = raw >= top;
                int slot = own && top > 0 ? (raw - top + 9) % 36 : raw;
                Inventory clicked = own ? p.getInventory() : inv;
                ItemStack current = clicked.getItem(slot) != null ? clicked.getItem(slot) : new ItemStack(Material.AIR);
                InventoryType.SlotType type = own && slot < 9 ? InventoryType.SlotType.QUICKBAR : InventoryType.SlotType.CONTAINER;
                call(new InventoryClickEvent(p, inv, type, slot, top == 0 && slot < 9 ? slot + 36 : raw, current, a.length == 4));
                break;
            }
            case "hit": {
                count(a, 4, 5);
                if (a.length == 5 && !a[4].equals("arrow")) throw usage(a);
                CraftPlayer attacker = player(a[1]);
                Entity victim = server.getPlayer(a[2]);
                if (victim == null) {
                    try {
                        victim = nearest(attacker, EntityType.valueOf(a[2]));
                    } catch (IllegalArgumentException e) {
                        throw new Stop("no such player");
                    }
                }
                double damage = d(a[3]);
                // a world with PVP off drops a player's hit or arrow on a player: no event, no damage
                if (victim instanceof Player && !victim.getWorld().getPVP()) break;
                Entity damager = attacker;
                if (a.length == 5) {
                    // The arrow is spawned at the attacker and removed right after the event, so
                    // no launch or hit events fire as they would for a real shot.
                    CraftArrow arrow = (CraftArrow) attacker.getWorld().spawnEntity(attacker.getLocation(), EntityType.ARROW);
                    arrow.setShooter(attacker);
                    damager = arrow;
                }
                EntityDamageByEntityEvent e = call(new EntityDamageByEntityEvent(damager, victim,
                        a.length == 5 ? DamageCause.PROJECTILE : DamageCause.ENTITY_ATTACK, damage));
                if (damager != attacker) damager.remove();
                if (!e.isCancelled() && victim instanceof CraftLivingEntity) hurt((CraftLivingEntity) victim, e.getFinalDamage(), attacker);
                break;
            }
            case "damage": {
                count(a, 4, 4);
                CraftPlayer p = player(a[1]);
                DamageCause cause;
                try {
                    cause = DamageCause.valueOf(a[2]);
                } catch (IllegalArgumentException e) {
                    throw usage(a);
                }
                EntityDamageEvent e = call(new EntityDamageEvent(p, cause, d(a[3])));
                if (!e.isCancelled()) hurt(p, e.getFinalDamage(), null);
                break;
            }
            case "heal": {
                count(a, 3, 3);
                CraftPlayer p = player(a[1]);
                EntityRegainHealthEvent e = call(new EntityRegainHealthEvent(p, d(a[2])));
                if (!e.isCancelled()) p.setHealth(Math.max(0, Math.min(p.getMaxHealth(), p.getHealth() + e.getAmount())));
                break;
            }
            case "hunger": {
                count(a, 3, 3);
                CraftPlayer p = player(a[1]);
                FoodLevelChangeEvent e = call(new FoodLevelChangeEvent(p, i(a[2])));
                if (!e.isCancelled()) p.setFoodLevel(e.getFoodLevel());
                break;
            }
            case "weather": {
                count(a, 3, 3);
                if (!a[2].equals("rain") && !a[2].equals("clear")) throw usage(a);
                CraftWorld w = server.createWorld(new WorldCreator(a[1]));
                if (!call(new WeatherChangeEvent(w, a[2].equals("rain"))).isCancelled()) w.setStorm(a[2].equals("rain"));
                break;
            }
            case "craft": {
                count(a, 2, 2);
                CraftPlayer p = player(a[1]);
                // The event carries no recipe and an empty nine-slot inventory, unlike the real
                // event, which has the matched recipe and the crafting grid.
                boolean cancelled = call(new CraftItemEvent(p, new CraftInventory(p, 9, "Crafting"), null)).isCancelled();
                server.print(cancelled ? "[server] craft cancelled" : "[server] crafted");
                break;
            }
            case "give": {
                count(a, 4, 4);
                CraftPlayer p = player(a[1]);
                Material m = material(a[2]);
                int amount = i(a[3]);
                if (amount < 1) throw usage(a);
                for (ItemStack left : p.getInventory().addItem(new ItemStack(m, amount)).values()) p.getWorld().dropItem(p.getLocation(), left);
                break;
            }
            case "tick": {
                count(a, 1, 2);
                int n = a.length == 2 ? i(a[1]) : 1;
                if (n < 0) throw usage(a);
                for (int k = 0; k < n; k++) server.getScheduler().tick();
                break;
            }
            case "show": {
                count(a, 2, 2);
                show(player(a[1]));
                break;
            }
            case "block": {
                count(a, 5, 5);
                int x = i(a[2]), y = i(a[3]), z = i(a[4]);
                block(existingWorld(a[1]).getBlockAt(x, y, z));
                break;
            }
            case "entities": {
                count(a, 2, 2);
                entities(existingWorld(a[1]));
                break;
            }
            case "stop": {
                count(a, 1, 1);
                server.stop();
                break;
            }
            default:
                throw usage(a);
        }
    }

    // ---- damage and death ----

    private void hurt(CraftLivingEntity victim, double damage, CraftPlayer attacker) {
        if (victim.isDead() || victim.getHealth() <= 0) return;
        if (attacker != null) victim.setKiller(attacker);
        // Damage comes straight off health: no armour reduction, no invulnerability ticks after a
        // hit and no knockback, unlike the real server.
        victim.setHealth(Math.max(0, Math.min(victim.getMaxHealth(), victim.getHealth() - damage)));
        if (victim.getHealth() > 0) return;
        if (victim instanceof CraftPlayer) die((CraftPlayer) victim);
        else victim.remove();
    }

    private void die(CraftPlayer p) {
        PlayerInventory inv = p.getInventory();
        List<ItemStack> drops = new ArrayList<>();
        for (ItemStack i : inv.getContents()) if (i != null && i.getType() != Material.AIR) drops.add(i.clone());
        for (ItemStack i : inv.getArmorContents()) if (i != null && i.getType() != Material.AIR) drops.add(i.clone());
        Player killer = p.getKiller();
        String message = killer != null ? p.getName() + " was slain by " + killer.getName() : p.getName() + " died";
        PlayerDeathEvent e = call(new PlayerDeathEvent(p, drops, message));
        // The death message is only printed to the console; the real server broadcasts it to the
        // players.
        if (e.getDeathMessage() != null && !e.getDeathMessage().isEmpty()) server.print("[server] " + e.getDeathMessage());
        for (ItemStack drop : e.getDrops()) if (drop != null && drop.getType() != Material.AIR) p.getWorld().dropItem(p.getLocation(), drop);
        inv.clear();
        inv.setArmorContents(new ItemStack[4]);
        p.setKiller(null);
        // The player is put back at once at its world's spawn with no death screen and no
        // PlayerRespawnEvent, and its level and experience stay; the real server respawns on the
        // client's request, fires that event and resets experience by default.
        if (p.getHealth() <= 0) {
            p.teleport(p.getWorld().getSpawnLocation());
            p.setHealth(p.getMaxHealth());
            p.setFoodLevel(20);
            p.setFireTicks(0);
            p.setFallDistance(0);
        }
    }

    // ---- show, block, entities ----

    private void show(CraftPlayer p) {
        Location l = p.getLocation();
        PlayerInventory inv = p.getInventory();
        List<String> out = new ArrayList<>();
        out.add("player: " + p.getName());
        out.add("world: " + p.getWorld().getName());
        out.add("position: " + l.getX() + " " + l.getY() + " " + l.getZ() + " " + l.getYaw() + " " + l.getPitch());
        out.add("gamemode: " + p.getGameMode());
        out.add("health: " + p.getHealth());
        out.add("food: " + p.getFoodLevel());
        out.add("level: " + p.getLevel());
        out.add("exp: " + p.getExp());
        out.add("flight: allow " + p.getAllowFlight() + ", flying " + p.isFlying());
        out.add("op: " + p.isOp());
        for (int s = 0; s < inv.getSize(); s++) if (present(inv.getItem(s))) out.add("inventory " + s + ": " + item(inv.getItem(s), false));
        String[] parts = {"helmet", "chestplate", "leggings", "boots"};
        ItemStack[] armour = {inv.getHelmet(), inv.getChestplate(), inv.getLeggings(), inv.getBoots()};
        for (int k = 0; k < 4; k++) if (present(armour[k])) out.add("armour " + parts[k] + ": " + item(armour[k], false));
        out.add("held: " + inv.getHeldItemSlot());
        Inventory open = p.getOpenTopInventory();
        out.add("open: " + (open == null ? "none" : open.getTitle()));
        if (open != null) for (int s = 0; s < open.getSize(); s++) if (present(open.getItem(s))) out.add("open " + s + ": " + item(open.getItem(s), true));
        Scoreboard board = p.getScoreboard();
        Objective side = board.getObjective(DisplaySlot.SIDEBAR);
        out.add("sidebar: " + (side == null ? "none" : side.getDisplayName()));
        if (side != null) {
            List<String> entries = new ArrayList<>();
            for (String entry : board.getEntries()) if (side.getScore(entry).isScoreSet()) entries.add(entry);
            entries.sort(Comparator.comparingInt((String entry) -> -side.getScore(entry).getScore()).thenComparing(entry -> entry));
            for (String entry : entries) out.add("sidebar " + side.getScore(entry).getScore() + ": " + entry);
        }
        List<Team> teams = new ArrayList<>(board.getTeams());
        teams.sort(Comparator.comparing(Team::getName));
        for (Team t : teams) {
            if (t.getPrefix() == null || t.getPrefix().isEmpty()) continue;
            List<String> entries = new ArrayList<>(t.getEntries());
            entries.sort(null);
            out.add("team " + t.getName() + ": prefix \"" + t.getPrefix() + "\" entries " + String.join(", ", entries));
        }
        out.add("tablist header: " + none(p.getHandle().playerConnection.header));
        out.add("tablist footer: " + none(p.getHandle().playerConnection.footer));
        out.add("listname: " + p.getPlayerListName());
        for (String s : out) server.print(s);
    }

    private void block(Block b) {
        server.print("type: " + b.getType());
        server.print("data: " + b.getData());
        BlockState state = b.getState();
        if (state instanceof org.bukkit.block.Sign) {
            for (int k = 0; k < 4; k++) server.print("line " + k + ": " + ((org.bukkit.block.Sign) state).getLine(k));
        }
        if (state instanceof org.bukkit.block.Skull) {
            org.bukkit.block.Skull skull = (org.bukkit.block.Skull) state;
            server.print("owner: " + none(skull.getOwner()));
            server.print("rotation: " + skull.getRotation());
        }
    }

    private void entities(CraftWorld w) {
        List<Entity> list = w.getEntities();
        server.print("count: " + list.size());
        for (Entity e : list) {
            Location l = e.getLocation();
            StringBuilder s = new StringBuilder(e.getType() + " at " + l.getX() + " " + l.getY() + " " + l.getZ());
            if (e instanceof CraftItem) s.append(" item ").append(item(((CraftItem) e).getItemStack(), false));
            if (e.getType() == EntityType.VILLAGER) s.append(" noai ").append(((CraftEntity) e).getHandle().noAI);
            if (e instanceof Player) s.append(" player ").append(((Player) e).getName());
            if (e.getCustomName() != null) s.append(" name ").append(e.getCustomName());
            server.print(s.toString());
        }
    }

    private static boolean present(ItemStack i) {
        return i != null && i.getType() != Material.AIR;
    }

    /** MATERIAL x amount[, name][, lore: a | b]. */
    private static String item(ItemStack i, boolean lore) {
        StringBuilder s = new StringBuilder(i.getType() + " x " + i.getAmount());
        ItemMeta meta = i.getItemMeta();
        if (meta != null && meta.hasDisplayName()) s.append(", ").append(meta.getDisplayName());
        if (lore && meta != null && meta.hasLore()) s.append(", lore: ").append(String.join(" | ", meta.getLore()));
        return s.toString();
    }

    private static String none(String s) {
        return s == null ? "" : s;
    }

    // ---- helpers ----

    private <T extends Event> T call(T event) {
        server.getPluginManager().callEvent(event);
        return event;
    }

    private void announce(String message) {
        if (message != null && !message.isEmpty()) server.print("[server] " + message);
    }

    private static ItemStack hand(CraftPlayer p) {
        ItemStack i = p.getItemInHand();
        return present(i) ? i : null;
    }

    private CraftPlayer player(String name) {
        CraftPlayer p = server.getPlayer(name);
        if (p == null) throw new Stop("no such player");
        return p;
    }

    private CraftWorld existingWorld(String name) {
        if (server.getWorld(name) == null && !new File(server.getWorldContainer(), name).isDirectory()) throw new Stop("no such world");
        return server.createWorld(new WorldCreator(name));
    }

    private static Material material(String name) {
        Material m = Material.matchMaterial(name);
        if (m == null) throw new Stop("no such material");
        return m;
    }

    private static EntityType type(String[] a, String name) {
        try {
            return EntityType.valueOf(name);
        } catch (IllegalArgumentException e) {
            throw usage(a);
        }
    }

    /** The entity of that type nearest to the player, in its world. */
    private static Entity nearest(CraftPlayer p, EntityType type) {
        Entity best = null;
        for (Entity e : p.getWorld().getEntities()) {
            if (e == p || e.getType() != type) continue;
            if (best == null || e.getLocation().distance(p.getLocation()) < best.getLocation().distance(p.getLocation())) best = e;
        }
        if (best == null) throw new Stop("no such entity");
        return best;
    }

    private static void count(String[] a, int min, int max) {
        if (a.length < min || a.length > max) throw usage(a);
    }

    private static Stop usage(String[] a) {
        return new Stop("usage: " + USAGE.get(a[0]));
    }

    private static int i(String s) { return Integer.parseInt(s); }
    private static double d(String s) { return Double.parseDouble(s); }
}
