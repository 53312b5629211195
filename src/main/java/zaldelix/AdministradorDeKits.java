/*
 * Reads each kit under the "kits." section of the plugin's kits file into kitsMap, keyed by its
 * section name, and serves lookups by that id; getKit finds nothing until readKits has run.
 */
package zaldelix;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;

public class AdministradorDeKits {
	public Map<String, Kits> kitsMap = new HashMap<String, Kits>();
	private Zaldelix plugin;

	public AdministradorDeKits(final Zaldelix plugin) {
		this.plugin = plugin;
	}
	

	public void readKits() {
		FileConfiguration kitsfile = plugin.getFileKits();
		if(kitsfile.contains("kits.")) {
			for(String key : kitsfile.getConfigurationSection("kits.").getKeys(false)) {
			        String id = key;                                      
			        // item_id and amount are parsed with Integer.parseInt, so a missing or
			        // non-numeric value throws and stops the loop for the remaining kits; level
			        // falls back to "0" when absent.
			        int id_mat = Integer.parseInt(kitsfile.getString("kits." + key + ".item_id"));
			        int amount = Integer.parseInt(kitsfile.getString("kits." + key + ".amount"));
			        String enchant = kitsfile.getString("kits." + key + ".enchant");
			        int level = Integer.parseInt(kitsfile.getString("kits." + key + ".level", "0"));
			        String name = kitsfile.getString("kits." + key + ".name");
			        String surname = kitsfile.getString("kits." + key + ".surname");
			        String rangos = kitsfile.getString("kits." + key + ".ranks");
			        Kits kit = new Kits(id, id_mat,amount,enchant,level,rangos,name,surname);
			        kitsMap.put(id, kit);
			}
		}
	}
	/**
	 * Returns null for any id that was not loaded.
	 */
	public Kits getKit(String id_kit) {
		if(kitsMap.containsKey(id_kit)) {
			return kitsMap.get(id_kit);
		}
		return null;
	}
}
