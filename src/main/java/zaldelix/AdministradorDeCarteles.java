/*
 * Tracks join signs and repaints leaderboard signs and heads in the lobby. A map from block
 * Location to CartelAcceso ties each join sign to one arena name. loadConfigCarteles restores
 * those signs from the arenas file, registers each one, links it back to its Arena, and writes the
 * arena name and player count onto it. Each leaderboard updater handles one place (gold, silver or
 * bronze) of either the kills board or the wins board, reading positions and values from the
 * ranking file and sharing setSkull to place the listed player's head.
 */
package zaldelix;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.block.Skull;
import org.bukkit.configuration.file.FileConfiguration;

public class AdministradorDeCarteles
{
	/**
	 * Keyed by Location, whose equality compares the world and the exact coordinates. A lookup
	 * only hits when the same block position that was stored is passed in.
	 */
	private HashMap<Location,CartelAcceso> carteles = new HashMap<Location,CartelAcceso>();
	private Zaldelix plugin;
	
	public AdministradorDeCarteles(Zaldelix plugin)
	{
		this.plugin=plugin;
		
	}
	
	/**
	 * The first CartelAcceso registered at a location is kept; a later call for the same block
	 * with another arena is ignored.
	 */
	public void addCartel(Location cartel,String arena)
	{
		if(!carteles.containsKey(cartel))
		{
			carteles.put(cartel, new CartelAcceso(cartel,arena,plugin));
		}
	}
	public CartelAcceso getCartel(Location loc)
	{
		if(carteles.containsKey(loc))
		{
			return carteles.get(loc);
		}
		return null;
	}
	public String getArenaCartel(Location loc)
	{
		if(carteles.containsKey(loc))
		{
			CartelAcceso cartel = carteles.get(loc);
			return cartel.getArenaCartel();
		}
		return null;
	}
	public boolean isCartelAcceso(Location loc)
	{
		if(carteles.containsKey(loc))
		{
			return true;
		}
		return false;
		
	}
	
	public void loadConfigCarteles()
	{
		FileConfiguration arena = plugin.getArenas();
		if(!arena.contains("Carteles."))
		{
			
			return;
		}
		// Each child of Carteles is an arena name. Entries whose name is not in the loaded arenas
		// map are skipped, so the arenas must be loaded before this runs.
		for (String key : arena.getConfigurationSection("Carteles.").getKeys(false))
		{
			if (arena.contains("Carteles." + key) && plugin.getAdminArenas().arenas.containsKey(key))
			{
				// Coordinates are stored as text and parsed, so a missing x, y or z makes
				// Double.valueOf throw. A world that is not loaded leaves the Location with a null
				// world.
				double x1 = Double.valueOf(arena.getString("Carteles." + key + ".x"));
				double y1 = Double.valueOf(arena.getString("Carteles." + key + ".y"));
				double z1 = Double.valueOf(arena.getString("Carteles." + key + ".z"));

				String world1 = arena.getString("Carteles." + key + ".World");
				Location locCartel = new Location(Bukkit.getWorld(world1), x1, y1, z1);

				// Registration must come first, because updateLineCarteles only paints signs
				// already in the map and otherwise just logs to the console.
				addCartel(locCartel, key);

				updateLineCarteles(locCartel, 1, key,0);

				Arena arenaCartel = plugin.getAdminArenas().arenas.get(key);
				// Hands the arena the same CartelAcceso object that is stored in the map, so the
				// arena and this manager share one object per sign.
				arenaCartel.SetCartelAcceso(carteles.get(locCartel));
				int cantidadActualjugadores = arenaCartel.getAmountPlayersInArena();
				int cantidadMaxPlayers = arenaCartel.getCantidaMaximaJugadores();
				updateLineCarteles(locCartel, 2, ChatColor.translateAlternateColorCodes('&', "" + cantidadActualjugadores + "/" + cantidadMaxPlayers),0);
			}
		}
	}
	
	/**
	 * Delegates to the CartelAcceso registered at loc and passes numberLine and color through
	 * unchanged. An unknown location only produces a console message.
	 */
	public void updateLineCarteles(Location loc,int numberLine,String texto,int color)
	{
		if(carteles.containsKey(loc))
		{
			CartelAcceso cartel = carteles.get(loc);
			cartel.SetLine(loc, numberLine, texto,color);

		}else{
			Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA+"No se ha podido pintar lineas   ");
		}
	}


	/**
	 * Repaints the three wins-board places in the order gold, silver, bronze. Each place is
	 * skipped on its own when its BlockWinner entry is absent.
	 */
	public void updateCartelesWinners()
	{
		updateCartelWinnerGold();
		updateCartelWinnerSilver();
		updateCartelWinnerBronze();
	}


	/**
	 * Reads the sign position from BlockKiller.gold and the head position and facing from
	 * CabezaKiller.gold, then shows the first-place name and kill count. Only BlockKiller.gold is
	 * checked. A missing CabezaKiller coordinate makes Double.parseDouble throw
	 * NullPointerException, and a block that is not a sign makes the Sign cast throw
	 * ClassCastException.
	 */
	public void updateCartelKillerGold()
	{
		FileConfiguration arenaRanking = plugin.getFileRanking();

		if(!arenaRanking.contains("BlockKiller.gold"))
		{
			return;
		}
		// cartel
		double x = Double.parseDouble(arenaRanking.getString("BlockKiller.gold.x"));
		double y = Double.parseDouble(arenaRanking.getString("BlockKiller.gold.y"));
		double z = Double.parseDouble(arenaRanking.getString("BlockKiller.gold.z"));

		// The world is looked up by the name of locMainLobby's world, so locMainLobby must be set
		// and every ranking block must sit in that same world.
		Location loc = new Location(Bukkit.getWorld(plugin.getAdminArenas().locMainLobby.getWorld().getName()), x, y, z);
		Block signBlock = loc.getWorld().getBlockAt(loc);

		// cabeza
		x = Double.parseDouble(arenaRanking.getString("CabezaKiller.gold.x"));
		y = Double.parseDouble(arenaRanking.getString("CabezaKiller.gold.y"));
		z = Double.parseDouble(arenaRanking.getString("CabezaKiller.gold.z"));
		String direccion = arenaRanking.getString("CabezaKiller.gold.direccion");
		Location locSkull = new Location(Bukkit.getWorld(plugin.getAdminArenas().locMainLobby.getWorld().getName()), x, y, z);
		String namePlayer = arenaRanking.getString("FirstPlaceKills.name");

		// The head is placed before the sign is written, so an exception in setSkull leaves the
		// sign unchanged.
		setSkull(locSkull,direccion,namePlayer);


		Sign s = (Sign) signBlock.getState();
		// The sign lines are fixed: 0 is the board title, 1 the place, 2 the player name, and 3
		// the count read as text from the ranking file. Nothing reaches the block until update()
		// is called.
		s.setLine(0, ChatColor.GOLD + "" + ChatColor.BOLD + "TOP KILLERS");
		s.setLine(1, ChatColor.BOLD + "#1");
		s.setLine(2, namePlayer);
		s.setLine(3, arenaRanking.getString("FirstPlaceKills.kills"));
		s.update();
	}

	/**
	 * Follows the same steps as the gold killer sign, using the silver keys and SecondPlaceKills.
	 */
	public void updateCartelKillerSilver()
	{
		FileConfiguration arenaRanking = plugin.getFileRanking();

		if(!arenaRanking.contains("BlockKiller.silver"))
		{
			return;
		}
		// cartel
		double x = Double.parseDouble(arenaRanking.getString("BlockKiller.silver.x"));
		double y = Double.parseDouble(arenaRanking.getString("BlockKiller.silver.y"));
		double z = Double.parseDouble(arenaRanking.getString("BlockKiller.silver.z"));

		Location loc = new Location(Bukkit.getWorld(plugin.getAdminArenas().locMainLobby.getWorld().getName()), x, y, z);
		Block signBlock = loc.getWorld().getBlockAt(loc);

		// cabeza
		x = Double.parseDouble(arenaRanking.getString("CabezaKiller.silver.x"));
		y = Double.parseDouble(arenaRanking.getString("CabezaKiller.silver.y"));
		z = Double.parseDouble(arenaRanking.getString("CabezaKiller.silver.z"));
		String direccion = arenaRanking.getString("CabezaKiller.silver.direccion");
		Location locSkull = new Location(Bukkit.getWorld(plugin.getAdminArenas().locMainLobby.getWorld().getName()), x, y, z);
		String namePlayer = arenaRanking.getString("SecondPlaceKills.name");

		setSkull(locSkull,direccion,namePlayer);

		Sign s = (Sign) signBlock.getState();
		s.setLine(0, ChatColor.GOLD + "" + ChatColor.BOLD + "TOP KILLERS");
		s.setLine(1, ChatColor.BOLD + "#2");
		s.setLine(2, namePlayer);
		s.setLine(3, arenaRanking.getString("SecondPlaceKills.kills"));
		s.update();
	}

	/**
	 * Third place is stored under bronce, not bronze, in every path read here.
	 */
	public void updateCartelKillerBronze()
	{
		FileConfiguration arenaRanking = plugin.getFileRanking();
		if(!arenaRanking.contains("BlockKiller.bronce"))
		{
			return;
		}
		// cartel
		double x = Double.parseDouble(arenaRanking.getString("BlockKiller.bronce.x"));
		double y = Double.parseDouble(arenaRanking.getString("BlockKiller.bronce.y"));
		double z = Double.parseDouble(arenaRanking.getString("BlockKiller.bronce.z"));

		Location loc = new Location(Bukkit.getWorld(plugin.getAdminArenas().locMainLobby.getWorld().getName()), x, y, z);
		Block signBlock = loc.getWorld().getBlockAt(loc);

		// cabeza
		x = Double.parseDouble(arenaRanking.getString("CabezaKiller.bronce.x"));
		y = Double.parseDouble(arenaRanking.getString("CabezaKiller.bronce.y"));
		z = Double.parseDouble(arenaRanking.getString("CabezaKiller.bronce.z"));
		String direccion = arenaRanking.getString("CabezaKiller.bronce.direccion");
		Location locSkull = new Location(Bukkit.getWorld(plugin.getAdminArenas().locMainLobby.getWorld().getName()), x, y, z);
		String namePlayer = arenaRanking.getString("ThirdPlaceKills.name");

		setSkull(locSkull,direccion,namePlayer);

		Sign s = (Sign) signBlock.getState();
		s.setLine(0, ChatColor.GOLD + "" + ChatColor.BOLD + "TOP KILLERS");
		s.setLine(1, ChatColor.BOLD + "#3");
		s.setLine(2,namePlayer);
		s.setLine(3, arenaRanking.getString("ThirdPlaceKills.kills"));
		s.update();


	}

	/**
	 * Counterpart of updateCartelKillerGold for the wins board. It uses the same BlockWinner and
	 * CabezaWinner layout and takes the name and count from the first-place victory entries.
	 */
	public void updateCartelWinnerGold()
	{
		FileConfiguration arenaRanking = plugin.getFileRanking();
		if(!arenaRanking.contains("BlockWinner.gold"))
		{
			return;
		}

		double x = Double.parseDouble(arenaRanking.getString("BlockWinner.gold.x"));
		double y = Double.parseDouble(arenaRanking.getString("BlockWinner.gold.y"));
		double z = Double.parseDouble(arenaRanking.getString("BlockWinner.gold.z"));

		Location loc = new Location(Bukkit.getWorld(plugin.getAdminArenas().locMainLobby.getWorld().getName()), x, y, z);

		// cabeza
		x = Double.parseDouble(arenaRanking.getString("CabezaWinner.gold.x"));
		y = Double.parseDouble(arenaRanking.getString("CabezaWinner.gold.y"));
		z = Double.parseDouble(arenaRanking.getString("CabezaWinner.gold.z"));
		String direccion = arenaRanking.getString("CabezaWinner.gold.direccion");
		Location locSkull = new Location(Bukkit.getWorld(plugin.getAdminArenas().locMainLobby.getWorld().getName()), x, y, z);
		Block signBlock = loc.getWorld().getBlockAt(loc);
		String namePlayer = arenaRanking.getString("FirstPlaceVictorias..name");
		setSkull(locSkull,direccion,namePlayer);

		Sign s = (Sign) signBlock.getState();
		s.setLine(0, ChatColor.GOLD + "" + ChatColor.BOLD + "TOP WINNERS");
		s.setLine(1, ChatColor.BOLD + "#1");
		s.setLine(2, namePlayer);
		s.setLine(3, arenaRanking.getString("FirstPlaceVictorias..victorias"));
		s.update();


	}

	/**
	 * Second place of the wins board, read from the silver keys and SecondPlaceVictorias.
	 */
	public void updateCartelWinnerSilver()
	{
		FileConfiguration arenaRanking = plugin.getFileRanking();
		if(!arenaRanking.contains("BlockWinner.silver"))
		{
			return;
		}
		double x = Double.parseDouble(arenaRanking.getString("BlockWinner.silver.x"));
		double y = Double.parseDouble(arenaRanking.getString("BlockWinner.silver.y"));
		double z = Double.parseDouble(arenaRanking.getString("BlockWinner.silver.z"));

		Location loc = new Location(Bukkit.getWorld(plugin.getAdminArenas().locMainLobby.getWorld().getName()), x, y, z);
		Block signBlock = loc.getWorld().getBlockAt(loc);

		// cabeza
		x = Double.parseDouble(arenaRanking.getString("CabezaWinner.silver.x"));
		y = Double.parseDouble(arenaRanking.getString("CabezaWinner.silver.y"));
		z = Double.parseDouble(arenaRanking.getString("CabezaWinner.silver.z"));
		String direccion = arenaRanking.getString("CabezaWinner.silver.direccion");
		Location locSkull = new Location(Bukkit.getWorld(plugin.getAdminArenas().locMainLobby.getWorld().getName()), x, y, z);
		String namePlayer = arenaRanking.getString("SecondPlaceVictorias.name");

		setSkull(locSkull,direccion,namePlayer);
		Sign s = (Sign) signBlock.getState();
		s.setLine(0, ChatColor.GOLD + "" + ChatColor.BOLD + "TOP WINNERS");
		s.setLine(1, ChatColor.BOLD + "#2");
		s.setLine(2,namePlayer );
		s.setLine(3, arenaRanking.getString("SecondPlaceVictorias.victorias"));
		s.update();
	}

	public void updateCartelWinnerBronze()
	{
		FileConfiguration arenaRanking = plugin.getFileRanking();

		if(!arenaRanking.contains("BlockWinner.bronce"))
		{
			return;
		}
		double x = Double.parseDouble(arenaRanking.getString("BlockWinner.bronce.x"));
		double y = Double.parseDouble(arenaRanking.getString("BlockWinner.bronce.y"));
		double z = Double.parseDouble(arenaRanking.getString("BlockWinner.bronce.z"));

		Location loc = new Location(Bukkit.getWorld(plugin.getAdminArenas().locMainLobby.getWorld().getName()), x, y, z);
		Block signBlock = loc.getWorld().getBlockAt(loc);
		// cabeza
		x = Double.parseDouble(arenaRanking.getString("CabezaWinner.bronce.x"));
		y = Double.parseDouble(arenaRanking.getString("CabezaWinner.bronce.y"));
		z = Double.parseDouble(arenaRanking.getString("CabezaWinner.bronce.z"));
		String direccion = arenaRanking.getString("CabezaWinner.bronce.direccion");
		Location locSkull = new Location(Bukkit.getWorld(plugin.getAdminArenas().locMainLobby.getWorld().getName()), x, y, z);
		String namePlayer = arenaRanking.getString("ThirdPlaceVictorias.name");

		setSkull(locSkull,direccion,namePlayer);


		Sign s = (Sign) signBlock.getState();
		s.setLine(0, ChatColor.GOLD + "" + ChatColor.BOLD + "TOP WINNERS");
		s.setLine(1, ChatColor.BOLD + "#3");
		s.setLine(2,namePlayer);
		s.setLine(3, arenaRanking.getString("ThirdPlaceVictorias.victorias"));
		s.update();
	}


	/**
	 * Turns the block at locSkull into a skull. Only if the type change took effect does it set
	 * the raw data to 1, rotate the skull to the given direction and set playerName as its owner.
	 */
	private void setSkull(Location locSkull,String direccion,String playerName)
	{
		Block cabezaBlock = locSkull.getWorld().getBlockAt(locSkull);

		// Uses the numeric material id; the type check that follows guards the Skull cast.
		cabezaBlock.setTypeId(Material.SKULL.getId());
		if (cabezaBlock.getType().equals(Material.SKULL))
		{

			Skull skull = (Skull) cabezaBlock.getState();
			skull.setRawData((byte) 1);

			// Only the exact upper-case names SOUTH, NORTH, EAST and WEST change the rotation. Any
			// other text keeps the current rotation, and a null direccion throws
			// NullPointerException.
			if (direccion.equals("SOUTH"))
			{
				skull.setRotation(BlockFace.SOUTH);
			}
			if (direccion.equals("NORTH"))
			{
				skull.setRotation(BlockFace.NORTH);
			}
			if (direccion.equals("EAST"))
			{
				skull.setRotation(BlockFace.EAST);
			}
			if (direccion.equals("WEST"))
			{
				skull.setRotation(BlockFace.WEST);
			}
			skull.setOwner(playerName);
			// update() writes the changed state back to the world; without it, the owner and
			// rotation would stay only on the snapshot.
			skull.update();
		}
	}

	
	
	
}
