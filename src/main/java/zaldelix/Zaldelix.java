/*
 * Plugin entry point for the EggWars mode. onEnable opens the five YAML files of the data folder,
 * builds the managers, runs the default-config steps and loads ranks, kits, prices, arenas and
 * signs. It may also open a MySQL connection, and last it registers the listeners and command
 * executors. The other classes reach the files, the connection and the managers through this
 * object. It also tracks players in the mode with their rank tag and god flag, and has static
 * helpers to copy, load, unload and delete world folders.
 */
package zaldelix;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import eventos.BloquearFood;
import eventos.BloqueoRomperBloques;
import eventos.BrokenEgg;
import eventos.CancelCambiosdeTiempo;
import eventos.Chat;
import eventos.ClicCartel;
import eventos.DamageEntities;
import eventos.EntrarServer;
import eventos.GuardarBlocks;
import eventos.OnClickShopOrGens;
import eventos.PlayerAbandonaServer;
import eventos.PlayerEntraEnArena;
import eventos.PlayerKillPlayer;
import eventos.SeleccionTeamEvent;

public class Zaldelix extends JavaPlugin {

	/**
	 * Stays empty unless arenas.yml has Arenas.IP; it is sent with the tab list in
	 * addPlayerRangoInModalidad.
	 */
	public String ipServer = "";
	public int timeSpectate = 10;
	/**
	 * Players in the lobby and arenas with their rank tag and god flag. addPlayerRangoInModalidad
	 * keeps one entry per player name, but the list is public.
	 */
	public List<JugadorRango> jugadoresEnModalidad = new ArrayList<JugadorRango>();

	public AdministradorDeArenas adminArenas;
	public AdminRangos adminRangos;
	private AdministradorDeGeneradores adminGens;
	private AdministradorDeCarteles administradorDeCarteles;
	private AdministradorDeKits administradorDeKits;
	private AdminEstadisticas adminStats;
	private Inventario adminInventario;
	private GenerarConfig generarConfig;

	//SQL
	public boolean enableSQL, conexionOk;
	public sqlPlayerData playerDataSQL;
	/**
	 * Table and column names copied from AdminEstadisticas by conectarSQL; they stay null when SQL
	 * is disabled.
	 */
	public String tablaPlayer, Col_UUID, Col_NAMES, Col_GAMES, Col_DEATHS, Col_WINS, Col_KILLS, Col_EGGS;
	public String tablaRanks, Col_NAME_RANKS, Col_DURATION, Col_DATE_INIT, Col_DATE_END, Col_RANKS;
	/**
	 * Null unless conectarSQL connected; closed in onDisable.
	 */
	private Connection miConexion;

	//ficheros de la carpeta del plugin
	private File fileArenas, fileData, fileRanking, fileRangos, fileKits;
	private FileConfiguration arenas, data, ranking, rangos, kits;

	@Override
	public void onEnable() {

		// The folder is made first so that later saves have somewhere to write; a YAML file that
		// does not exist yet loads as an empty configuration.
		getDataFolder().mkdirs();
		fileArenas = new File(getDataFolder(), "arenas.yml");
		fileData = new File(getDataFolder(), "data.yml");
		fileRanking = new File(getDataFolder(), "ranking.yml");
		fileRangos = new File(getDataFolder(), "rangos.yml");
		fileKits = new File(getDataFolder(), "kits.yml");
		arenas = YamlConfiguration.loadConfiguration(fileArenas);
		data = YamlConfiguration.loadConfiguration(fileData);
		ranking = YamlConfiguration.loadConfiguration(fileRanking);
		rangos = YamlConfiguration.loadConfiguration(fileRangos);
		kits = YamlConfiguration.loadConfiguration(fileKits);

		// Each manager gets this plugin, and all of them are constructed before any of the load
		// calls below runs.
		generarConfig = new GenerarConfig(this);
		adminStats = new AdminEstadisticas(this);
		adminRangos = new AdminRangos(this);
		administradorDeKits = new AdministradorDeKits(this);
		adminInventario = new Inventario(this);
		adminGens = new AdministradorDeGeneradores(this);
		administradorDeCarteles = new AdministradorDeCarteles(this);
		adminArenas = new AdministradorDeArenas(this);
		playerDataSQL = new sqlPlayerData(this);

		// The GenerarConfig steps run before the ranks, kits and shop prices are read in the next
		// lines.
		generarConfiguracion();
		adminRangos.loadConfigRango();
		adminRangos.loadConfigPermission();
		administradorDeKits.readKits();
		adminInventario.readPrices();
		adminInventario.readPricesOP();
		// Runs after adminStats exists, since it reads the SQL settings from it.
		conectarSQL();

		if(arenas.contains("Arenas.IP")) ipServer = arenas.getString("Arenas.IP");
		// Integer.valueOf throws NumberFormatException on a non-integer value, which ends onEnable
		// before the arenas, listeners and commands below are set up.
		if(arenas.contains("TimeSpectate.Time")) timeSpectate = Integer.valueOf(arenas.getString("TimeSpectate.Time"));

		adminArenas.loadLobby();
		adminArenas.loadArenas();
		administradorDeCarteles.loadConfigCarteles();

		// Each listener is registered under this plugin, so Bukkit drops them all when the plugin
		// is disabled.
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new BloquearFood(this), this);
		pm.registerEvents(new BloqueoRomperBloques(this), this);
		pm.registerEvents(new BrokenEgg(this), this);
		pm.registerEvents(new CancelCambiosdeTiempo(this), this);
		pm.registerEvents(new Chat(this), this);
		pm.registerEvents(new ClicCartel(this), this);
		pm.registerEvents(new DamageEntities(this), this);
		pm.registerEvents(new EntrarServer(this), this);
		pm.registerEvents(new GuardarBlocks(this), this);
		pm.registerEvents(new OnClickShopOrGens(this), this);
		pm.registerEvents(new PlayerAbandonaServer(this), this);
		pm.registerEvents(new PlayerEntraEnArena(this), this);
		pm.registerEvents(new PlayerKillPlayer(this), this);
		pm.registerEvents(new SeleccionTeamEvent(this), this);

		// getCommand gives null for a name not declared in plugin.yml, and calling setExecutor on
		// that null throws.
		getCommand("eggwars").setExecutor(new Comandos(this));
		ComandosNoOp comandosNoOp = new ComandosNoOp(this);
		// One ComandosNoOp instance serves all ten commands, so it has to tell them apart itself.
		for(String comando : new String[] {"msg", "r", "g", "exit", "onlisten", "offlisten", "setgod", "nogod", "eggfly", "stats"}) {
			getCommand(comando).setExecutor(comandosNoOp);
		}
	}

	@Override
	public void onDisable() {
		try {
			// A failure while closing is ignored.
			if(miConexion != null) miConexion.close();
		} catch (SQLException e) {
		}
	}

	//configuracion por defecto
	private void generarConfiguracion() {
		// enableTabList is also called in addPlayerRangoInModalidad, where its boolean decides
		// whether a tab list is sent; here the result is unused.
		generarConfig.generateTimesLevels();
		generarConfig.enableTabList();
		generarConfig.generatUpgrades();
		generarConfig.generateMiscellaneus();
		generarConfig.generateConfigFood();
		generarConfig.generateConfigBlocks();
		generarConfig.generateConfigArmors();
		generarConfig.generateConfigBows();
		generarConfig.generateConfigSwords();
		generarConfig.generateConfigPikcaxes();
		generarConfig.generateConfigPotions();
		generarConfig.generateMiscellaneusOP();
		generarConfig.generateConfigFoodOP();
		generarConfig.generateConfigBlocksOP();
		generarConfig.generateConfigArmorsOP();
		generarConfig.generateConfigBowsOP();
		generarConfig.generateConfigSwordsOP();
		generarConfig.generateConfigPikcaxesOP();
		generarConfig.generateConfigPotionsOP();
		generarConfig.generateYML_kits();
		generarConfig.generateYML_RangosModoVanish();
		generarConfig.generateYML_EnableFly();
		generarConfig.generateYML_EnableSpy();
		generarConfig.generateYML_RangosModoSelectOpGame();
		generarConfig.generateYML_RangosModoSelectTime();
		generarConfig.generateYML_EnableMute();
		generarConfig.generateYML_EnableAC();
		generarConfig.generateYML_EnableGlobal();
		generarConfig.generateYML_Rangos();
		generarConfig.generatYML_enableSQL();
	}

	//SQL.enable 'true': estadisticas y rangos en la base de datos; si no conecta, se queda con los ficheros
	private void conectarSQL() {
		enableSQL = adminStats.isEnableSQL();
		// When SQL is off the method returns here, leaving the column fields and miConexion null
		// and conexionOk false.
		if(!enableSQL) return;

		tablaPlayer = adminStats.getTablaPlayerSQL();
		Col_UUID = adminStats.getCol_UUID_SQL();
		Col_NAMES = adminStats.getCol_names_SQL();
		Col_GAMES = adminStats.getCol_games_SQL();
		Col_DEATHS = adminStats.getCol_deaths_SQL();
		Col_WINS = adminStats.getCol_wins_SQL();
		Col_KILLS = adminStats.getCol_kills_SQL();
		Col_EGGS = adminStats.getCol_eggsBroken_SQL();
		tablaRanks = adminStats.getTablaRanksSQL();
		Col_NAME_RANKS = adminStats.getCol_NameRanks_SQL();
		Col_DURATION = adminStats.getCol_Duration_Ranks_SQL();
		Col_DATE_INIT = adminStats.getCol_DateInit_SQL();
		Col_DATE_END = adminStats.getCol_DateEnd_SQL();
		Col_RANKS = adminStats.getCol_RanksSQL();

		try {
			String url = "jdbc:mysql://" + adminStats.getHostSQL() + ":" + adminStats.getPortSQL() + "/" + adminStats.getBDQL();
			miConexion = DriverManager.getConnection(url, adminStats.getUsuarioSQL(), adminStats.getPasswordSQL());
			conexionOk = true;
			Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "EggWars: connected to the database " + url);
		} catch (SQLException | NumberFormatException e) {
			conexionOk = false;
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "EggWars: no database connection, stats and ranks in files: " + e.getMessage());
		}
	}

	/**
	 * Null when SQL is off or the connection failed, so check conexionOk before using it.
	 */
	public Connection getMiConexion() {
		return miConexion;
	}

	// ---- ficheros ----

	public FileConfiguration getArenas() {
		return arenas;
	}

	public void saveArenas() {
		guardar(arenas, fileArenas);
	}

	public FileConfiguration getFileData() {
		return data;
	}

	public void saveData() {
		guardar(data, fileData);
	}

	public FileConfiguration getFileRanking() {
		return ranking;
	}

	public void saveRanking() {
		guardar(ranking, fileRanking);
	}

	public FileConfiguration getFileRangos() {
		return rangos;
	}

	public void saveRangos() {
		guardar(rangos, fileRangos);
	}

	public FileConfiguration getFileKits() {
		return kits;
	}

	public void saveKits() {
		guardar(kits, fileKits);
	}

	/**
	 * An IOException is only reported on the console; the caller is not told and the file keeps
	 * its old content.
	 */
	private void guardar(FileConfiguration config, File file) {
		try {
			config.save(file);
		} catch (IOException e) {
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "EggWars: can't save " + file.getName() + ": " + e.getMessage());
		}
	}

	// ---- administradores ----

	public AdministradorDeArenas getAdminArenas() {
		return adminArenas;
	}

	public Inventario getAdminInventario() {
		return adminInventario;
	}

	public AdministradorDeCarteles getAdministradorDeCarteles() {
		return administradorDeCarteles;
	}

	public AdministradorDeGeneradores getAdminGens() {
		return adminGens;
	}

	public AdminEstadisticas getAdminStats() {
		return adminStats;
	}

	public AdminRangos getAdminRangos() {
		return adminRangos;
	}

	public AdministradorDeKits getAdministradorDeKits() {
		return administradorDeKits;
	}

	// ---- jugadores de la modalidad (lobby y arenas) con su rango ----

	public void addPlayerRangoInModalidad(Player p, String rango) {
		// Clearing any earlier entry first keeps one entry per player name when a player enters
		// again.
		removePlayerRangoInModalidad(p);
		JugadorRango jog = new JugadorRango(p, rango, "false");
		Rango rank = adminRangos.rangos.get(rango);
		// Falls back to the default rank prefix when the rank is not in adminRangos.rangos or has
		// no name tag.
		if(rank == null || rank.getNameTag() == null || rank.getNameTag().isEmpty()) jog.setNameTagRango(Rangos.DEFAULT.getPrefix());
		else jog.setNameTagRango(rank.getNameTag());
		jugadoresEnModalidad.add(jog);

		if(generarConfig.enableTabList()) {
			// The CraftBukkit server class's package ends in the server version:
			// org.bukkit.craftbukkit.v1_8_R3 gives v1_8_R3 after the last dot.
			String version = Bukkit.getServer().getClass().getPackage().getName();
			version = version.substring(version.lastIndexOf('.') + 1);
			TabList tabList = null;
			// Only v1_8_R3 and v1_8_R1 get a tab-list class; on any other version tabList stays
			// null and nothing is sent.
			if(version.equals("v1_8_R3")) tabList = new TabList1_8_8();
			if(version.equals("v1_8_R1")) tabList = new TabList_1_8();
			if(tabList != null) tabList.senTabList(p, jog.nameTagRango, ChatColor.GOLD + "EGGWARS X PRO", ChatColor.GREEN + ipServer);
		}
	}

	public void removePlayerRangoInModalidad(Player p) {
		// Walking backwards keeps the indices still to visit valid after remove(i), and every
		// entry with the player's name is removed, not only the first.
		for(int i = jugadoresEnModalidad.size() - 1; i >= 0; i--) {
			if(jugadoresEnModalidad.get(i).jugador.getName().equals(p.getName())) jugadoresEnModalidad.remove(i);
		}
	}

	public JugadorRango getJugadorRangoJugadoresEnModalidad(Player p) {
		// Matches by name rather than by Player object; gives the first match, or null.
		for(JugadorRango jog : jugadoresEnModalidad) {
			if(jog.jugador.getName().equals(p.getName())) return jog;
		}
		return null;
	}

	//el tag del rango del jugador, con colores ("§7" el de por defecto)
	public String getRangoJugadoresEnModalidad(Player p) {
		JugadorRango jog = getJugadorRangoJugadoresEnModalidad(p);
		// With no entry or no tag, the default prefix is returned with its & codes turned into
		// section-sign colour codes.
		if(jog == null || jog.nameTagRango == null) return ChatColor.translateAlternateColorCodes('&', Rangos.DEFAULT.getPrefix());
		return jog.nameTagRango;
	}

	public void setModoGodJugadorModalidad(Player p) {
		JugadorRango jog = getJugadorRangoJugadoresEnModalidad(p);
		if(jog != null) jog.modoGod = "true";
	}

	public void removeModoGodJugadorModalidad(Player p) {
		JugadorRango jog = getJugadorRangoJugadoresEnModalidad(p);
		if(jog != null) jog.modoGod = "false";
	}

	public boolean JugadoresEnModalidadIsModoGod(Player p) {
		JugadorRango jog = getJugadorRangoJugadoresEnModalidad(p);
		// God mode is stored as text, and only the exact string "true" counts; a player with no
		// entry gives false.
		return jog != null && "true".equals(jog.modoGod);
	}

	// ---- utilidades ----

	public static void quitarArmadura(Player p) {
		p.getInventory().setHelmet(null);
		p.getInventory().setChestplate(null);
		p.getInventory().setLeggings(null);
		p.getInventory().setBoots(null);
	}

	public static void unloadWorld(World world) {
		// Unloads without saving, so changes made during a game are not written to the world
		// folder; a null world is ignored.
		if(world != null) Bukkit.unloadWorld(world, false);
	}

	//borra la carpeta del mundo
	public static void borrarWorld(String world) {
		// With an empty name the File below would be the world container itself, so this guard
		// keeps the delete from reaching every world.
		if(world == null || world.isEmpty()) return;
		borrarCarpeta(new File(Bukkit.getWorldContainer(), world));
	}

	private static void borrarCarpeta(File file) {
		// listFiles gives null for a plain file, which ends the recursion. Children go first
		// because File.delete fails on a non-empty folder, and its result is not checked.
		File[] archivos = file.listFiles();
		if(archivos != null) {
			for(File archivo : archivos) borrarCarpeta(archivo);
		}
		file.delete();
	}

	//copia la carpeta del mundo con el nombre nuevo y la carga
	public static void copyWorld(World world, String nombre) {
		try {
			// If the copy throws, a message is written and createWorld below still runs on
			// whatever was copied.
			copiarCarpeta(world.getWorldFolder(), new File(Bukkit.getWorldContainer(), nombre));
		} catch (IOException e) {
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "EggWars: can't copy world " + world.getName() + " to " + nombre + ": " + e.getMessage());
		}
		// Loads the folder under the new name as a world, or generates a new world if no folder
		// exists.
		new WorldCreator(nombre).createWorld();
	}

	private static void copiarCarpeta(File origen, File destino) throws IOException {
		if(origen.isDirectory()) {
			destino.mkdirs();
			for(String archivo : origen.list()) {
				// uid.dat holds the source world's unique id, and Bukkit refuses to load a world
				// whose id matches an already loaded one; session.lock belongs to the source
				// world.
				if(archivo.equals("uid.dat") || archivo.equals("session.lock")) continue;
				copiarCarpeta(new File(origen, archivo), new File(destino, archivo));
			}
		}else {
			// REPLACE_EXISTING overwrites files left from an earlier folder of the same name, and
			// files found only in that folder stay.
			Files.copy(origen.toPath(), destino.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}

}
