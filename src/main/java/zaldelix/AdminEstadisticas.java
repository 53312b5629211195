/*
 * Reads plugin settings and per-player statistics from two Bukkit configurations held by the
 * plugin. The main config supplies the SQL connection details and the table and column names. The
 * file returned by getFileData supplies counters keyed by player UUID. No value is cached in this
 * class: each getter asks the plugin for the configuration on every call. Missing string settings
 * come back as an empty string and missing numbers as 0, so callers must treat those values as
 * unset rather than as real names or ports.
 */
package zaldelix;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class AdminEstadisticas
{
	/**
	 * Source of both configurations; it is set once by the constructor and read by every getter.
	 */
	Zaldelix plugin;
	
	public AdminEstadisticas(Zaldelix plugin)
	{
		this.plugin=plugin;
	}
	
	/**
	 * Returns true only when the SQL section exists and SQL.enable reads as exactly the text true.
	 * getString renders a YAML boolean as that text, and the comparison is case-sensitive, so
	 * TRUE, a missing enable key or any other value gives false.
	 */
	public boolean isEnableSQL()
	{

		FileConfiguration config = plugin.getConfig();
		if(!config.contains("SQL."))
		{

			return false;
		}

		String enable = config.getString("SQL.enable");
		if ("true".equals(enable)) {

			return true;
		}
		return false;

	}

	/**
	 * Like every string getter below, this checks for the key first and falls back to an empty
	 * string, so an unset host yields "" rather than null.
	 */
	public String getHostSQL()
	{
		FileConfiguration config = plugin.getConfig();
		if(!config.contains("SQL.host"))
		{

			return "";
		}
		return config.getString("SQL.host");
		
	}
	/**
	 * Reads the port as text and parses it, so a YAML number such as 3306 and the string "3306"
	 * both work. A missing key gives 0, and a value that is not an integer makes Integer.valueOf
	 * throw NumberFormatException.
	 */
	public int getPortSQL()
	{
		FileConfiguration config = plugin.getConfig();
		if(!config.contains("SQL.port"))
		{

			return 0;
		}
		return Integer.valueOf(config.getString("SQL.port"));

	}

	public String getBDQL()
	{
		FileConfiguration config = plugin.getConfig();
		if(!config.contains("SQL.nameBD"))
		{

			return "";
		}
		return config.getString("SQL.nameBD");
	}

	public String getUsuarioSQL()
	{
		FileConfiguration config = plugin.getConfig();
		if(!config.contains("SQL.user"))
		{

			return "";
		}
		return config.getString("SQL.user");
	}
	public String getPasswordSQL()
	{
		FileConfiguration config = plugin.getConfig();
		if(!config.contains("SQL.password"))
		{

			return "";
		}
		return config.getString("SQL.password");
	}

	public String getTablaPlayerSQL()
	{
		FileConfiguration config = plugin.getConfig();
		if(!config.contains("SQL.nameTablePlayers"))
		{

			return "";
		}
		return config.getString("SQL.nameTablePlayers");
	}

	public String getCol_UUID_SQL()
	{
		FileConfiguration config = plugin.getConfig();
		if(!config.contains("SQL.nameColUUIDTablePlayers"))
		{

			return "";
		}
		return config.getString("SQL.nameColUUIDTablePlayers");
	}


	public String getCol_kills_SQL()
	{
		FileConfiguration config = plugin.getConfig();
		if(!config.contains("SQL.nameColKills"))
		{

			return "";
		}
		return config.getString("SQL.nameColKills");
	}

	public String getCol_wins_SQL()
	{
		FileConfiguration config = plugin.getConfig();
		if(!config.contains("SQL.nameColWins"))
		{

			return "";
		}
		return config.getString("SQL.nameColWins");
	}

	public String getCol_eggsBroken_SQL()
	{
		FileConfiguration config = plugin.getConfig();
		if(!config.contains("SQL.nameColEggsBroken"))
		{

			return "";
		}
		return config.getString("SQL.nameColEggsBroken");
	}

	public String getCol_deaths_SQL()
	{
		FileConfiguration config = plugin.getConfig();
		if(!config.contains("SQL.nameColDeaths"))
		{

			return "";
		}
		return config.getString("SQL.nameColDeaths");
	}


	public String getCol_games_SQL()
	{
		FileConfiguration config = plugin.getConfig();
		if(!config.contains("SQL.nameColGames"))
		{

			return "";
		}
		return config.getString("SQL.nameColGames");
	}
	public String getCol_names_SQL()
	{
		FileConfiguration config = plugin.getConfig();
		if(!config.contains("SQL.nameColNames"))
		{

			return "";
		}
		return config.getString("SQL.nameColNames");
	}

	/**
	 * The ranks table reads its UUID column from SQL.nameColUUIDTableRanks, a separate key from
	 * the one used for the players table, so the two tables can use different column names.
	 */
	public String getTablaRanksSQL()
	{
		FileConfiguration config = plugin.getConfig();
		if(!config.contains("SQL.nameTableRanks"))
		{

			return "";
		}
		return config.getString("SQL.nameTableRanks");
	}


	public String getCol_Duration_Ranks_SQL()
	{
		FileConfiguration config = plugin.getConfig();
		if(!config.contains("SQL.nameColDuration"))
		{

			return "";
		}
		return config.getString("SQL.nameColDuration");
	}


	public String getCol_UUID_Ranks_SQL()
	{
		FileConfiguration config = plugin.getConfig();
		if(!config.contains("SQL.nameColUUIDTableRanks"))
		{

			return "";
		}
		return config.getString("SQL.nameColUUIDTableRanks");
	}
	public String getCol_NameRanks_SQL()
	{
		FileConfiguration config = plugin.getConfig();
		if(!config.contains("SQL.nameColNamesRanks"))
		{

			return "";
		}
		return config.getString("SQL.nameColNamesRanks");
	}



	public String getCol_DateInit_SQL()
	{
		FileConfiguration config = plugin.getConfig();
		if(!config.contains("SQL.nameColDateInit"))
		{

			return "";
		}
		return config.getString("SQL.nameColDateInit");
	}

	public String getCol_DateEnd_SQL()
	{
		FileConfiguration config = plugin.getConfig();
		if(!config.contains("SQL.nameColDateEnd"))
		{

			return "";
		}
		return config.getString("SQL.nameColDateEnd");
	}


	public String getCol_RanksSQL()
	{
		FileConfiguration config = plugin.getConfig();
		if(!config.contains("SQL.nameColRank"))
		{

			return "";
		}
		return config.getString("SQL.nameColRank");
	}

	// data
	public int getKillsPlayer(Player p)
	{
		FileConfiguration configData = plugin.getFileData();
		// Only the player's UUID node is tested. If that node exists but its kills entry does not,
		// getString returns null and Integer.valueOf throws NumberFormatException instead of
		// returning 0. For example, kills: 12 under the UUID gives 12, and a player with no node
		// gives 0.
		if (configData.contains("Players." + p.getUniqueId())) {

			int kills = Integer.valueOf(configData.getString("Players." + p.getUniqueId() + ".kills"));
			return kills;
		}
		return 0;

	}
	public int getMuertesPlayer(Player p)
	{
		FileConfiguration configData = plugin.getFileData();
		if (configData.contains("Players." + p.getUniqueId())) {

			int muertes= Integer.valueOf(configData.getString("Players." + p.getUniqueId() + ".muertes"));
			return muertes;
		}
		return 0;

	}

	public int getVictoriasPlayer(Player p)
	{
		FileConfiguration configData = plugin.getFileData();
		if (configData.contains("Players." + p.getUniqueId())) {

			int victorias= Integer.valueOf(configData.getString("Players." + p.getUniqueId() + ".victorias"));
			return victorias;
		}
		return 0;

	}

	public int getEggRotosPlayer(Player p)
	{
		FileConfiguration configData = plugin.getFileData();
		if (configData.contains("Players." + p.getUniqueId())) {

			int eggs= Integer.valueOf(configData.getString("Players." + p.getUniqueId() + ".eggRotos"));
			return eggs;
		}
		return 0;

	}

	public int getPartidasPlayer(Player p)
	{
		FileConfiguration configData = plugin.getFileData();
		if (configData.contains("Players." + p.getUniqueId())) {

			int partidas= Integer.valueOf(configData.getString("Players." + p.getUniqueId() + ".partidas"));
			return partidas;
		}
		return 0;

	}


}
