// Stand-in for CraftBukkit (Spigot 1.8.8): the small server that loads the EggWars plug-in and plays its players.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import net.minecraft.server.v1_8_R3.EntityPlayer;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryPlayer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

/**
 * A console-driven player: messages go to server.print, the target block comes from setLookAt or
 * eye height, and open inventory, flight and hidden players are only kept in fields, with nothing
 * sent to a client.
 */
public final class CraftPlayer extends CraftLivingEntity implements Player {
    private final String name;
    private final CraftInventoryPlayer inventory;
    private final Set<UUID> hidden = new HashSet<>();
    private final Spigot spigot = new Spigot();
    private boolean op, allowFlight, flying;
    private GameMode gameMode = GameMode.SURVIVAL;
    private int food = 20, level;
    private float exp;
    private Inventory openInventory;
    private Scoreboard scoreboard;
    private String listName;
    private int[] lookAt;

    public CraftPlayer(CraftServer server, String name, Location location) {
        super(server, new EntityPlayer(), UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), location);
        this.name = name;
        this.inventory = new CraftInventoryPlayer(this);
        this.scoreboard = server.getScoreboardManager().getMainScoreboard();
    }

    @Override public EntityPlayer getHandle() { return (EntityPlayer) entity; }
    @Override public EntityType getType() { return EntityType.PLAYER; }
    @Override public String getName() { return name; }
    @Override public void sendMessage(String message) { server.print("[" + name + "] " + message); }
    @Override public boolean isOnline() { return server.getPlayer(name) == this; }
    @Override public Player getPlayer() { return isOnline() ? this : null; }
    @Override public boolean isOp() { return op; }
    @Override public void setOp(boolean op) { this.op = op; }

    /**
     * No PlayerTeleportEvent is fired here, so listeners cannot cancel or redirect the move as in
     * CraftBukkit.
     */
    @Override
    public boolean teleport(Location to) {
        World from = getWorld();
        if (isDead() || to.getWorld() == null) return false;
        closeInventory(); // CraftBukkit closes an open inventory before it moves the player
        if (!super.teleport(to)) return false;
        if (from != to.getWorld()) server.getPluginManager().callEvent(new PlayerChangedWorldEvent(this, from));
        return true;
    }

    // ---- state ----

    @Override public GameMode getGameMode() { return gameMode; }

    @Override
    public void setGameMode(GameMode mode) {
        if (mode == null || mode == gameMode) return;
        gameMode = mode;
        allowFlight = mode == GameMode.CREATIVE || mode == GameMode.SPECTATOR;
        if (mode == GameMode.SPECTATOR) flying = true;
        else if (mode != GameMode.CREATIVE) flying = false;
    }

    @Override public boolean getAllowFlight() { return allowFlight; }
    @Override public boolean isFlying() { return flying; }

    @Override
    public void setAllowFlight(boolean flight) {
        if (!flight) flying = false;
        allowFlight = flight;
    }

    @Override
    public void setFlying(boolean value) {
        if (value && !allowFlight) throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
        flying = value;
    }

    @Override public int getFoodLevel() { return food; }
    @Override public void setFoodLevel(int value) { food = value; }
    @Override public int getLevel() { return level; }
    @Override public void setLevel(int level) { this.level = level; }
    @Override public float getExp() { return exp; }
    @Override public void setExp(float exp) { this.exp = exp; }
    /**
     * The sound is dropped here, where CraftBukkit sends it to the player's client.
     */
    @Override public void playSound(Location location, Sound sound, float volume, float pitch) {}
    @Override public String getPlayerListName() { return listName == null ? name : listName; }
    @Override public void setPlayerListName(String name) { listName = name; }
    @Override public Spigot spigot() { return spigot; }

    // ---- inventories ----

    @Override public PlayerInventory getInventory() { return inventory; }
    @Override public ItemStack getItemInHand() { return inventory.getItemInHand(); }
    @Override public void setItemInHand(ItemStack item) { inventory.setItemInHand(item); }
    /**
     * Opening and closing only set this field here; CraftBukkit also shows the window and fires
     * InventoryOpenEvent and InventoryCloseEvent.
     */
    @Override public void openInventory(Inventory inventory) { openInventory = inventory; }
    @Override public void closeInventory() { openInventory = null; }
    /** The inventory it has open (besides its own), or null. */
    public Inventory getOpenTopInventory() { return openInventory; }

    // ---- scoreboard, other players ----

    @Override public Scoreboard getScoreboard() { return scoreboard; }

    @Override
    public void setScoreboard(Scoreboard scoreboard) {
        if (scoreboard == null) throw new IllegalArgumentException("Scoreboard cannot be null");
        this.scoreboard = scoreboard;
    }

    @Override public void hidePlayer(Player player) { if (player != this) hidden.add(player.getUniqueId()); }
    @Override public void showPlayer(Player player) { hidden.remove(player.getUniqueId()); }
    @Override public boolean canSee(Player player) { return !hidden.contains(player.getUniqueId()); }

    // ---- target block ----

    /** The console's 'look': the block it looks at. */
    public void setLookAt(int x, int y, int z) { lookAt = new int[] {x, y, z}; }

    /**
     * Both arguments are ignored, unlike CraftBukkit, which traces the line of sight up to
     * maxDistance through the given transparent blocks.
     */
    @Override public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) { return target(); }
    @Override public Block getTargetBlock(Set<Material> transparent, int maxDistance) { return target(); }

    private Block target() {
        if (lookAt != null) return getWorld().getBlockAt(lookAt[0], lookAt[1], lookAt[2]);
        return getWorld().getBlockAt(location.getBlockX(), (int) Math.floor(location.getY() + 1.62), location.getBlockZ());
    }

    @Override
    public String toString() {
        return "CraftPlayer{name=" + name + "}";
    }
}
