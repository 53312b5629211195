// Stand-in for CraftBukkit (Spigot 1.8.8): the small server that loads the EggWars plug-in and plays its players.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.craftbukkit.v1_8_R3.block.CraftBlock;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftArrow;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftFirework;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftItem;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftVillager;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/** A world: its blocks in memory, saved as text into <folder>/blocks.txt; its entities (not saved). */
public final class CraftWorld implements World {
    /** What a block position holds besides air. */
    public static final class BlockData {
        public Material type;
        public byte data;
        public String[] lines = {"", "", "", ""};
        public String owner;
        public BlockFace rotation = BlockFace.NORTH;

        public BlockData(Material type) {
            this.type = type;
        }
    }

    private record Pos(int x, int y, int z) {}

    /**
     * A real world folder holds region and level files; this stub instead keeps only the spawn,
     * time, weather and blocks, in this one text file.
     */
    private static final String FILE = "blocks.txt";
    private static final double MERGE_RADIUS = 2.5;
    private final CraftServer server;
    private final String name;
    private final File folder;
    private final Map<Pos, BlockData> blocks = new LinkedHashMap<>();
    /**
     * Entities live only in this list and save() never writes them, whereas a real world saves its
     * entities with its chunks.
     */
    private final List<CraftEntity> entities = new ArrayList<>();
    private Location spawn;
    private long time;
    private boolean pvp = true, autoSave = true, storm;

    CraftWorld(CraftServer server, String name, File folder) {
        this.server = server;
        this.name = name;
        this.folder = folder;
        this.spawn = new Location(this, 0, 64, 0);
    }

    public CraftServer getServer() { return server; }
    @Override public String getName() { return name; }
    @Override public File getWorldFolder() { return folder; }

    // ---- blocks ----

    /** The live data of a position, null for air. */
    public BlockData getBlockData(int x, int y, int z) {
        return blocks.get(new Pos(x, y, z));
    }

    /** Sets the type; a new type starts with fresh data (data 0, empty lines, no owner). */
    public void setBlockType(int x, int y, int z, Material type) {
        Pos pos = new Pos(x, y, z);
        if (type == null || type == Material.AIR) blocks.remove(pos);
        else if (blocks.get(pos) == null || blocks.get(pos).type != type) blocks.put(pos, new BlockData(type));
    }

    @Override public Block getBlockAt(int x, int y, int z) { return new CraftBlock(this, x, y, z); }
    @Override public Block getBlockAt(Location l) { return getBlockAt(l.getBlockX(), l.getBlockY(), l.getBlockZ()); }
    /**
     * Each call makes a new chunk object and loads nothing, while a real world loads or generates
     * the chunk it returns.
     */
    @Override public Chunk getChunkAt(Location l) { return new CraftChunk(this, l.getBlockX() >> 4, l.getBlockZ() >> 4); }

    // ---- entities ----

    @Override
    public List<Player> getPlayers() {
        List<Player> list = new ArrayList<>();
        for (Player p : server.getOnlinePlayers()) if (p.getWorld() == this) list.add(p);
        return list;
    }

    @Override
    public List<Entity> getEntities() {
        List<Entity> list = new ArrayList<>(getPlayers());
        list.addAll(entities);
        return list;
    }

    public void addEntity(CraftEntity entity) { entities.add(entity); }
    public boolean removeEntity(CraftEntity entity) { return entities.remove(entity); }

    @Override
    public CraftItem dropItem(Location location, ItemStack item) {
        CraftItem entity = new CraftItem(server, at(location), item.clone());
        entities.add(entity);
        return entity;
    }

    @Override
    public Entity spawnEntity(Location location, EntityType type) {
        CraftEntity entity;
        switch (type) {
            case VILLAGER: entity = new CraftVillager(server, at(location)); break;
            case FIREWORK: entity = new CraftFirework(server, at(location)); break;
            case ARROW: entity = new CraftArrow(server, at(location)); break;
            // Only villagers, fireworks and arrows can be spawned here; the real server spawns
            // most other entity types instead of throwing.
            default: throw new IllegalArgumentException("Cannot spawn an entity for " + type);
        }
        entities.add(entity);
        return entity;
    }

    private Location at(Location location) {
        Location l = location.clone();
        l.setWorld(this);
        return l;
    }

    /** Entity ticking: empty item stacks vanish, fireworks burn out, similar items near each other merge. */
    void tick() {
        for (CraftEntity e : List.copyOf(entities)) e.tick();
        List<CraftItem> items = new ArrayList<>();
        for (CraftEntity e : entities) if (e instanceof CraftItem) items.add((CraftItem) e);
        for (int i = 0; i < items.size(); i++) {
            CraftItem a = items.get(i);
            for (int j = i + 1; j < items.size() && !a.isDead(); j++) {
                CraftItem b = items.get(j);
                ItemStack sa = a.getItemStack(), sb = b.getItemStack();
                if (b.isDead() || !sa.isSimilar(sb) || sa.getAmount() + sb.getAmount() > sa.getType().getMaxStackSize()) continue;
                Location la = a.getLocation(), lb = b.getLocation();
                if (Math.abs(la.getX() - lb.getX()) > MERGE_RADIUS || Math.abs(la.getY() - lb.getY()) > MERGE_RADIUS
                        || Math.abs(la.getZ() - lb.getZ()) > MERGE_RADIUS) continue;
                sa.setAmount(sa.getAmount() + sb.getAmount());
                b.remove();
            }
        }
    }

    // ---- settings ----

    @Override public Location getSpawnLocation() { return spawn.clone(); }

    @Override
    public boolean setSpawnLocation(int x, int y, int z) {
        spawn = new Location(this, x, y, z);
        return true;
    }

    @Override public long getTime() { return time; }
    @Override public void setTime(long time) { this.time = ((time % 24000) + 24000) % 24000; }
    @Override public boolean getPVP() { return pvp; }
    @Override public void setPVP(boolean pvp) { this.pvp = pvp; }
    @Override public boolean isAutoSave() { return autoSave; }
    @Override public void setAutoSave(boolean value) { autoSave = value; }
    @Override public boolean hasStorm() { return storm; }
    @Override public void setStorm(boolean storm) { this.storm = storm; }

    // ---- files ----

    /** Writes the spawn, time, weather and blocks into <folder>/blocks.txt. */
    @Override
    public void save() {
        StringBuilder s = new StringBuilder();
        s.append("spawn ").append(spawn.getX()).append(' ').append(spawn.getY()).append(' ').append(spawn.getZ()).append('\n');
        s.append("time ").append(time).append('\n').append("storm ").append(storm).append('\n');
        List<Map.Entry<Pos, BlockData>> list = new ArrayList<>(blocks.entrySet());
        list.sort(Comparator.comparingInt((Map.Entry<Pos, BlockData> e) -> e.getKey().y)
                .thenComparingInt(e -> e.getKey().x).thenComparingInt(e -> e.getKey().z));
        for (Map.Entry<Pos, BlockData> e : list) {
            Pos p = e.getKey();
            BlockData d = e.getValue();
            s.append("block ").append(p.x).append(' ').append(p.y).append(' ').append(p.z).append(' ')
                    .append(d.type.name()).append(' ').append(d.data).append('\n');
            if (d.type == Material.SIGN_POST || d.type == Material.WALL_SIGN) {
                s.append("sign");
                for (String line : d.lines) s.append('\t').append(escape(line));
                s.append('\n');
            }
            if (d.type == Material.SKULL) s.append("skull ").append(d.rotation.name()).append(d.owner == null ? "" : " " + d.owner).append('\n');
        }
        try {
            Files.createDirectories(folder.toPath());
            Files.writeString(new File(folder, FILE).toPath(), s.toString(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("cannot save world " + name, e);
        }
    }

    /** Reads <folder>/blocks.txt back; false when there is none. */
    boolean load() {
        File file = new File(folder, FILE);
        if (!file.isFile()) return false;
        try {
            BlockData last = null;
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                String[] f = line.split(" ");
                switch (f[0]) {
                    case "spawn": spawn = new Location(this, Double.parseDouble(f[1]), Double.parseDouble(f[2]), Double.parseDouble(f[3])); break;
                    case "time": time = Long.parseLong(f[1]); break;
                    case "storm": storm = Boolean.parseBoolean(f[1]); break;
                    case "block":
                        last = new BlockData(Material.valueOf(f[4]));
                        last.data = Byte.parseByte(f[5]);
                        blocks.put(new Pos(Integer.parseInt(f[1]), Integer.parseInt(f[2]), Integer.parseInt(f[3])), last);
                        break;
                    case "skull":
                        last.rotation = BlockFace.valueOf(f[1]);
                        last.owner = f.length > 2 ? line.substring(line.indexOf(' ', 6) + 1) : null;
                        break;
                    default:
                        if (line.startsWith("sign\t")) {
                            String[] parts = line.split("\t", -1);
                            for (int i = 0; i < 4 && i + 1 < parts.length; i++) last.lines[i] = unescape(parts[i + 1]);
                        }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot load world " + name, e);
        }
        return true;
    }

    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("\t", "\\t").replace("\n", "\\n");
    }

    private static String unescape(String s) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length()) {
                char n = s.charAt(++i);
                b.append(n == 't' ? '\t' : n == 'n' ? '\n' : n);
            } else b.append(c);
        }
        return b.toString();
    }

    @Override
    public String toString() {
        return "CraftWorld{name=" + name + "}";
    }
}
