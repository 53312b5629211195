/*
 * Loads the main lobby spawn and every arena described in the arenas configuration, keeping each
 * arena in a map keyed by its name. loadLobby reads the stored lobby world and coordinates, loads
 * that world and builds locMainLobby. loadArenas goes over each entry under "Arenas.", skips
 * entries that are not usable arenas, and hands each remaining one to cargarArena. cargarArena
 * loads the arena's world, registers its teams, waiting spawn and settings, reloads the world from
 * its map, then turns PvP off and loads eggs, shops and the spectator scoreboard. Later lookups
 * (isWorldArena, getArena) go by that arena name.
 */
package zaldelix;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.entity.Entity;

import net.minecraft.server.v1_8_R3.NBTTagCompound;

public class AdministradorDeArenas {

	//arenas por el nombre de su mundo
	public HashMap<String,Arena> arenas = new HashMap<String,Arena>();
	/**
	 * Stays null until loadLobby finds a stored lobby; getLocationMainLobby returns it unchanged.
	 */
	public Location locMainLobby;
	/**
	 * Stays empty until loadLobby reads a stored lobby world.
	 */
	private String worldLobby = "";
	private Zaldelix plugin;

	public AdministradorDeArenas(Zaldelix plugin) {
		this.plugin = plugin;
	}

	//spawn del lobby principal (setspawnlobby)
	public void loadLobby() {
		FileConfiguration config = plugin.getArenas();
		// Without a stored lobby world the method returns early, leaving locMainLobby null and
		// worldLobby empty.
		if(!config.contains("Lobby..Mundo")) {
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "EggWars: no lobby yet (/eggwars setspawnlobby)");
			return;
		}
		worldLobby = config.getString("Lobby..Mundo");
		// createWorld loads the lobby world, creating it if needed, so the Location below gets a
		// non-null world even if it was not loaded at startup.
		World mundo = Bukkit.getServer().createWorld(new WorldCreator(worldLobby));
		// Coordinates are stored as strings: a missing key makes Double.valueOf throw
		// NullPointerException, and a non-numeric value makes it throw NumberFormatException.
		double x = Double.valueOf(config.getString("Lobby..x"));
		double y = Double.valueOf(config.getString("Lobby..y"));
		double z = Double.valueOf(config.getString("Lobby..z"));
		float yaw = Float.valueOf(config.getString("Lobby..yaw"));
		float pitch = Float.valueOf(config.getString("Lobby..pitch"));
		locMainLobby = new Location(mundo, x, y, z, yaw, pitch);
	}

	//cada Arenas.<arena> con world: su mundo copiado del mapa, sus equipos, huevos y tiendas
	public void loadArenas() {
		FileConfiguration config = plugin.getArenas();
		// With no Arenas section nothing is loaded and the map stays empty.
		if(!config.contains("Arenas.")) return;

		// getKeys(false) returns only direct children, so each key is one arena entry.
		for(String key : config.getConfigurationSection("Arenas.").getKeys(false)) {

			if(!config.contains("Arenas." + key + ".world")) continue; //Arenas.IP no es una arena
			String mapa = config.getString("Arenas." + key + ".world");
			// The arena name falls back to the key. Example: key "a1" with arena "arena1"
			// registers "arena1", while key "arena1" with no .arena entry registers "arena1" too.
			String nombre = config.contains("Arenas." + key + ".arena") ? config.getString("Arenas." + key + ".arena") : key;

			// The comparison ignores case, so an arena "Mapa" on map "mapa" is rejected as well.
			if(nombre.equalsIgnoreCase(mapa)) {
				Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "EggWars: arena " + nombre + " can't be its own map " + mapa);
				continue;
			}
			// cargarArena reads both sections without checking them, so an arena missing either
			// one is skipped here with a console message instead of failing there.
			if(!config.contains("Setspectate." + nombre) || !config.contains("Spawns." + nombre)) {
				Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "EggWars: arena " + nombre + " needs setspectate and setspawn");
				continue;
			}

			// A second entry with the same arena name replaces the first one in the map.
			arenas.put(nombre, cargarArena(nombre, config));
			Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA + "EggWars: arena " + nombre + " loaded from map " + mapa);
		}
	}

	private Arena cargarArena(String nombre, FileConfiguration config) {
		// The world carries the arena's own name, which is also its key in the map, so looking an
		// arena up by world name works.
		World mundo = Bukkit.getServer().createWorld(new WorldCreator(nombre));
		Arena arena = new Arena(nombre, plugin);

		// Each child key of Spawns.<arena> is a team. The team is added first so that
		// getTeamInArena can return it on the next line.
		for(String equipo : config.getConfigurationSection("Spawns." + nombre).getKeys(false)) {
			String path = "Spawns." + nombre + "." + equipo;
			arena.addTeamInarena(equipo, config.getString(path + ".color"));
			Equipo e = arena.getTeamInArena(equipo);
			e.SetSpawnEquipo(new Location(mundo, Double.valueOf(config.getString(path + ".x")), Double.valueOf(config.getString(path + ".y")),
					Double.valueOf(config.getString(path + ".z")), Float.valueOf(config.getString(path + ".yaw")), Float.valueOf(config.getString(path + ".pitch"))));
			// The team size is optional; without it the team keeps the Equipo default.
			if(config.contains("PlayersForTeams." + nombre + "." + equipo)) {
				e.SetMaxPlayersEquipo(Integer.valueOf(config.getString("PlayersForTeams." + nombre + "." + equipo)));
			}
			if(config.contains("TeamIsCentral." + nombre + "." + equipo)) {
				// Only the exact string "true" marks a central team; "TRUE" or "yes" gives false.
				e.setIsCentralTeam("true".equals(config.getString("TeamIsCentral." + nombre + "." + equipo)));
			}
		}
		// Called once every team and its size have been set, so it sees all of them.
		arena.setCantidadMaximaJugadores();

		String path = "Setspectate." + nombre;
		arena.setSpawnEsperaArena(new Location(mundo, Double.valueOf(config.getString(path + ".x")), Double.valueOf(config.getString(path + ".y")),
				Double.valueOf(config.getString(path + ".z")), Float.valueOf(config.getString(path + ".yaw")), Float.valueOf(config.getString(path + ".pitch"))));

		if(config.contains("SETTINGS." + nombre + ".isv2")) {
			arena.setTipoArena("true".equals(config.getString("SETTINGS." + nombre + ".isv2")));
		}
		if(config.contains("SETTINGS." + nombre + ".minplayerstart")) {
			arena.setMinPlayersToStar(Integer.valueOf(config.getString("SETTINGS." + nombre + ".minplayerstart")));
		}

		// PvP is switched off after the reload, so the flag is set on the fresh copy of the world.
		arena.reloadArena(); //el mundo de la arena es una copia nueva del mapa
		Bukkit.getServer().getWorld(nombre).setPVP(false);
		// Eggs are loaded only when the arena has an Eggs section; shops and the spectator
		// scoreboard are always set up.
		if(config.contains("Eggs." + nombre)) arena.reloadConfigEGg();
		arena.reloadconfigShops();
		arena.setScoresTablaSpectate();

		return arena;
	}

	/**
	 * The key is the arena name, which is also the name of the arena's world.
	 */
	public boolean isWorldArena(String world) {
		return arenas.containsKey(world);
	}

	public Arena getArena(String world) {
		return arenas.get(world);
	}

	public Location getLocationMainLobby() {
		return locMainLobby;
	}

	public String getWorldLobby() {
		return worldLobby;
	}

	public void updateLineCarteles(Arena arena, int line, String text, int color) {
		CartelAcceso cartel = arena.getCartelAcceso();
		// Arenas without an access sign are skipped silently.
		if(cartel == null) return;
		cartel.SetLine(cartel.getLocationCartel(), line, text, color);
	}

	//NoAI del aldeano de la tienda
	public void setAiEnabled(Entity entity, boolean ai) {
		// The cast works only for CraftBukkit 1.8 R3 entities.
		net.minecraft.server.v1_8_R3.Entity nms = ((CraftEntity) entity).getHandle();
		NBTTagCompound tag = nms.getNBTTag();
		// If the entity has no tag, a new empty compound is used instead.
		if(tag == null) tag = new NBTTagCompound();
		nms.c(tag);
		// NoAI is 1 to turn the AI off and 0 to turn it on.
		tag.setInt("NoAI", ai ? 0 : 1);
		nms.f(tag);
	}

}
