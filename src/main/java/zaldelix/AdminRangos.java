/*
 * Builds two in-memory lookup maps from the main config. rangos maps each rank's ranks_name to a
 * Rango built from that name and its tag. permisos maps a fixed feature code, such as fly or OP,
 * to a Permisos built from that feature's configured text. Both loaders only add or replace
 * entries and never clear the maps, so a second call keeps entries whose keys were removed from
 * the config.
 */
package zaldelix;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;

public class AdminRangos
{
	public HashMap<String, Rango> rangos = new HashMap<String,Rango>();
	public HashMap<String, Permisos> permisos = new HashMap<String,Permisos>();
	private final Zaldelix plugin;

	public AdminRangos(Zaldelix plugin)
	{
		this.plugin=plugin;
	}

	public void loadConfigRango()
	{
		FileConfiguration config = plugin.getConfig();
		if(!config.contains("ranks."))
		{

			return;
		}
		// Keys are the direct children of ranks, but the map key is the ranks_name value, not the
		// section key. Two sections with the same ranks_name therefore leave only the one iterated
		// last.
		for (String key : config.getConfigurationSection("ranks.").getKeys(false)) {
			if (config.contains("ranks." + key)) {

				String nameRank = config.getString("ranks." + key + ".ranks_name");
				String nameTag = config.getString("ranks." + key + ".tag");

				rangos.put(nameRank,new Rango(nameRank,nameTag));

				Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA+"=== add rank === "+nameRank);
				Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA+"=== add rank === "+nameTag);



			}
		}

	}


	public void loadConfigPermission()
	{
		FileConfiguration config = plugin.getConfig();
		// Each permission key is optional. A missing key leaves no entry for its code, so a lookup
		// by that code returns null.
		if(config.contains("ranksEnableVanish"))
		{
			String type = "vanish";
			String rangosVanish = config.getString("ranksEnableVanish");
			permisos.put(type,new Permisos(type,rangosVanish));

		}

		if(config.contains("ranksEnableFly"))
		{
			String type = "fly";
			String rangosFly = config.getString("ranksEnableFly");
			permisos.put(type,new Permisos(type,rangosFly));

		}

		if(config.contains("ranksEnableSpy"))
		{
			String type = "spy";
			String rangosPermitidos = config.getString("ranksEnableSpy");
			permisos.put(type,new Permisos(type,rangosPermitidos));

		}

		if(config.contains("ranksEnableAC"))
		{
			String type = "ac";
			String rangosPermitidos = config.getString("ranksEnableAC");
			permisos.put(type,new Permisos(type,rangosPermitidos));

		}

		if(config.contains("ranksEnableMute"))
		{
			String type = "mute";
			String rangosPermitidos = config.getString("ranksEnableMute");
			permisos.put(type,new Permisos(type,rangosPermitidos));

		}

		if(config.contains("ranksEnableGlobal"))
		{
			String type = "g";
			String rangosPermitidos = config.getString("ranksEnableGlobal");
			permisos.put(type,new Permisos(type,rangosPermitidos));

		}

		if(config.contains("ranksEnableSelectOpGame"))
		{
			String type = "OP";
			String rangosPermitidos = config.getString("ranksEnableSelectOpGame");
			permisos.put(type,new Permisos(type,rangosPermitidos));
		}

		if(config.contains("ranksEnableSelectTime"))
		{
			String type = "TIME";
			String rangosPermitidos = config.getString("ranksEnableSelectTime");
			permisos.put(type,new Permisos(type,rangosPermitidos));

		}
	}
}
