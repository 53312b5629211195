// Stand-in for CraftBukkit (Spigot 1.8.8): the small server that loads the EggWars plug-in and plays its players.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_8_R3.scheduler.CraftScheduler;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * Everything runs on the calling thread: run executes one console line and collects what print
 * writes meanwhile, adding an inner capture to the outer one.
 */
public final class CraftServer implements Server {
    private final File folder;
    private final PrintStream out;
    private StringBuilder capture;
    private final Map<String, CraftWorld> worlds = new LinkedHashMap<>();
    private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    private final CraftPluginManager pluginManager = new CraftPluginManager(this);
    private final CraftScheduler scheduler = new CraftScheduler(this);
    private final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private final ConsoleLines console = new ConsoleLines(this);
    private final ConsoleCommandSender consoleSender = new ConsoleCommandSender() {
        @Override public String getName() { return "CONSOLE"; }
        @Override public void sendMessage(String message) { print("[console] " + message); }
        @Override public boolean isOp() { return true; }
    };
    private boolean stopped;

    /** A server in that folder, printing to out; it loads (or makes) the main world "world". */
    public CraftServer(File folder, PrintStream out) {
        this.folder = folder.getAbsoluteFile();
        this.out = out;
        Bukkit.setServer(this);
        createWorld(new WorldCreator("world"));
    }

    // ---- console ----

    /** Runs one console line; gives back everything printed while it ran (it also goes to out). */
    public String run(String line) {
        StringBuilder outer = capture, mine = new StringBuilder();
        capture = mine;
        try {
            console.execute(line);
        } catch (RuntimeException | LinkageError e) {
            report("'" + line.strip() + "'", e);
        } finally {
            capture = outer;
            if (outer != null) outer.append(mine);
        }
        return mine.toString();
    }

    /** Prints one line, colour codes shown as '&'. */
    public void print(String line) {
        // Bukkit's console turns § colour codes into terminal colours; here they are printed as &.
        String shown = String.valueOf(line).replace('\u00a7', '&');
        out.println(shown);
        out.flush();
        if (capture != null) capture.append(shown).append('\n');
    }

    /** Stack trace to stderr, one line to out. */
    public void report(String where, Throwable t) {
        t.printStackTrace();
        print("[server] error in " + where + ": " + t);
    }

    public boolean isStopped() { return stopped; }

    /** Disables each plug-in (onDisable) and saves the worlds that save automatically. */
    public void stop() {
        if (stopped) return;
        stopped = true;
        List<Plugin> list = new ArrayList<>(Arrays.asList(pluginManager.getPlugins()));
        for (int i = list.size() - 1; i >= 0; i--) {
            Plugin plugin = list.get(i);
            try {
                if (plugin instanceof JavaPlugin) JavaPluginLoader.setEnabled((JavaPlugin) plugin, false);
            } catch (Throwable t) {
                report(plugin.getName() + ".onDisable", t);
            }
            scheduler.cancelTasks(plugin);
        }
        for (CraftWorld world : worlds.values()) if (world.isAutoSave()) world.save();
    }

    // ---- plug-ins ----

    /** Loads each jar of <folder>/plugins/ with its own class loader. */
    public void loadPlugins() {
        File[] jars = new File(folder, "plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        if (jars == null) return;
        // Each jar is enabled as soon as it is loaded, in file-name order; Bukkit loads them all
        // first and orders them by depend and softdepend.
        Arrays.sort(jars);
        for (File jar : jars) {
            try {
                loadPlugin(new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader()));
            } catch (Exception e) {
                report(jar.getName(), e);
            }
        }
    }

    /** Reads plugin.yml from the loader, makes its main class, registers its commands and enables it. */
    public Plugin loadPlugin(ClassLoader loader) throws Exception {
        URL url = loader instanceof URLClassLoader ? ((URLClassLoader) loader).findResource("plugin.yml") : loader.getResource("plugin.yml");
        if (url == null) throw new IllegalArgumentException("no plugin.yml");
        PluginDescriptionFile description;
        try (InputStream in = url.openStream()) {
            description = new PluginDescriptionFile(in);
        }
        File dataFolder = new File(new File(folder, "plugins"), description.getName());
        JavaPlugin plugin = JavaPluginLoader.create(loader, this, description, dataFolder);
        for (Map.Entry<String, Map<String, Object>> e : description.getCommands().entrySet()) {
            PluginCommand command = new PluginCommand(e.getKey(), plugin);
            Object usage = e.getValue().get("usage"), aliases = e.getValue().get("aliases");
            if (usage != null) command.setUsage(usage.toString());
            List<String> names = new ArrayList<>();
            if (aliases instanceof List) for (Object a : (List<?>) aliases) names.add(a.toString());
            else if (aliases != null) names.add(aliases.toString());
            command.setAliases(names);
            // Only the bare names and aliases are registered; Bukkit also registers each as
            // plugin:name.
            commands.putIfAbsent(e.getKey().toLowerCase(), command);
            for (String alias : names) commands.putIfAbsent(alias.toLowerCase(), command);
        }
        pluginManager.add(plugin);
        try {
            JavaPluginLoader.setEnabled(plugin, true);
            print("[server] Enabled " + description.getFullName());
        } catch (Throwable t) {
            report(plugin.getName() + ".onEnable", t);
        }
        return plugin;
    }

    /** Runs a command line (without '/') as the sender; false when there is no such command. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] parts = commandLine.split(" ");
        PluginCommand command = commands.get(parts[0].toLowerCase());
        if (command == null) return false;
        try {
            command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
        } catch (Throwable t) {
            report("/" + parts[0], t);
        }
        return true;
    }

    @Override public CraftPluginManager getPluginManager() { return pluginManager; }
    @Override public CraftScheduler getScheduler() { return scheduler; }
    @Override public PluginCommand getPluginCommand(String name) { return commands.get(name.toLowerCase()); }

    // ---- players ----

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return List.copyOf(players.values());
    }

    @Override
    public CraftPlayer getPlayer(String name) {
        // Exact, case-sensitive lookup; Bukkit's getPlayer also accepts a case-insensitive prefix
        // of the name.
        return players.get(name);
    }

    public CraftPlayer addPlayer(String name) {
        CraftPlayer player = new CraftPlayer(this, name, getWorlds().get(0).getSpawnLocation());
        players.put(name, player);
        return player;
    }

    public void removePlayer(CraftPlayer player) {
        players.remove(player.getName(), player);
    }

    // ---- worlds ----

    @Override public List<World> getWorlds() { return List.copyOf(worlds.values()); }
    @Override public CraftWorld getWorld(String name) { return worlds.get(name.toLowerCase()); }
    @Override public File getWorldContainer() { return folder; }

    @Override
    public CraftWorld createWorld(WorldCreator creator) {
        CraftWorld world = getWorld(creator.name());
        if (world != null) return world;
        // This stub fires no world init, load or unload events, unlike Bukkit.
        world = new CraftWorld(this, creator.name(), new File(folder, creator.name()));
        worlds.put(creator.name().toLowerCase(), world);
        if (!world.load()) world.save();
        return world;
    }

    @Override
    public boolean unloadWorld(World world, boolean save) {
        if (world == null || worlds.get(world.getName().toLowerCase()) != world) return false;
        if (world == getWorlds().get(0) || !world.getPlayers().isEmpty()) return false;
        if (save) world.save();
        worlds.remove(world.getName().toLowerCase());
        return true;
    }

    @Override
    public boolean unloadWorld(String name, boolean save) {
        return unloadWorld(getWorld(name), save);
    }

    /** Ticks the worlds' entities (after the tasks of that tick). */
    public void tickWorlds() {
        for (CraftWorld world : List.copyOf(worlds.values())) world.tick();
    }

    // ---- misc ----

    @Override public ConsoleCommandSender getConsoleSender() { return consoleSender; }
    @Override public ScoreboardManager getScoreboardManager() { return scoreboardManager; }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new CraftInventory(owner, size, title);
    }

    @Override
    public String toString() {
        return "CraftServer{serverName=CraftBukkit,serverVersion=1.8.8-R0.1-SNAPSHOT,minecraftVersion=1.8.8}";
    }
}
