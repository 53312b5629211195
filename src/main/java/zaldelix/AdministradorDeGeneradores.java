/*
 * Keeps one running generator task per block, keyed by world name and block coordinates, and reads
 * drop times and upgrade prices from the plugin's config.yml. addGenerator replaces any task on
 * the block with a new one that runs every tick. increaseLevel takes the price from the player and
 * then rebuilds the generator one level up through addGenerator. Queries on a block with no
 * generator give null, 0 or an empty string.
 */
package zaldelix;

import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class AdministradorDeGeneradores {

	//generadores en marcha, por mundo y bloque (el mundo de una arena se vuelve a cargar en cada partida)
	private HashMap<String,Generator> generadores = new HashMap<String,Generator>();
	private Zaldelix plugin;

	public AdministradorDeGeneradores(Zaldelix plugin) {
		this.plugin = plugin;
	}

	private String getClave(Location loc) {
		// Example key: a world named arena1 at block 10,64,-3 gives "arena1,10,64,-3", so any
		// position inside the same block maps to the same generator.
		return loc.getWorld().getName() + "," + loc.getBlockX() + "," + loc.getBlockY() + "," + loc.getBlockZ();
	}

	//Times_Generators.<Iron_Ingot|Gold_Ingot|Diamond>.<level>, 0 si no existe
	private double getTimeLevel(ItemStack item, int level) {
		FileConfiguration config = plugin.getConfig();
		String nombre = "";
		// Turns the material name into the capitalised form the config uses: IRON_INGOT gives
		// Iron_Ingot and DIAMOND gives Diamond, so level 2 reads Times_Generators.Iron_Ingot.2.
		for(String parte : item.getType().name().split("_")) {
			if(!nombre.isEmpty()) nombre = nombre.concat("_");
			nombre = nombre.concat(parte.substring(0, 1) + parte.substring(1).toLowerCase());
		}
		String path = "Times_Generators." + nombre + "." + level;
		if(!config.contains(path)) return 0;
		return Double.valueOf(config.getString(path));
	}

	//un generador que suelta su item cada tiempo de su nivel (el run del generador cuenta 0.05 s por tick)
	public void addGenerator(Location loc, String direccion, ItemStack item, int level) {
		// Cancels any task already on this block first, so one block never has two generators
		// dropping at once.
		removeGenerator(loc);
		Generator gen = new Generator(loc, direccion, item, level, getTimeLevel(item, level));
		gen.runTaskTimer(plugin, 0L, 1L);
		generadores.put(getClave(loc), gen);
	}

	public void removeGenerator(Location loc) {
		Generator gen = generadores.remove(getClave(loc));
		if(gen != null) gen.cancel();
	}

	public boolean IsBlockGenerator(Location loc) {
		return generadores.containsKey(getClave(loc));
	}

	public ItemStack getItemGenerator(Location loc) {
		Generator gen = generadores.get(getClave(loc));
		if(gen == null) return null;
		return gen.getItemGenerator().clone();
	}

	public int getLevelGenerator(Location loc) {
		Generator gen = generadores.get(getClave(loc));
		if(gen == null) return 0;
		return gen.getLevelGenerator();
	}

	//sube un nivel el generador si el jugador paga Upgrade.<MATERIAL>.<nivel+1>
	public void increaseLevel(Location loc, Player p) {
		Generator gen = generadores.get(getClave(loc));
		if(gen == null) return;
		String material = gen.getItemGenerator().getType().name();
		int nivel = gen.getLevelGenerator() + 1;
		// Example: an IRON_INGOT generator at level 1 builds the id IRON_INGOT2, which
		// getPathUpgrade turns into Upgrade.IRON_INGOT.2. Unlike Times_Generators, this path uses
		// the raw material name.
		int id_mat = getIdMaterialUpgrades(material + nivel);
		int precio = getAmountUpgrades(material + nivel);
		// A missing item-price-id reads as 0 and counts as the top level, so only the configured
		// levels can be bought.
		if(id_mat == 0) {
			p.sendMessage(ChatColor.RED + "The generator is already at the highest level");
			return;
		}
		Material moneda = new ItemStack(id_mat).getType();
		if(!p.getInventory().contains(moneda, precio)) {
			p.sendMessage(ChatColor.RED + "You need " + precio + " " + moneda.name() + " to upgrade the generator");
			return;
		}
		Inventario.remove(p.getInventory(), moneda, precio);
		// The old task's item and direction are read before addGenerator cancels that task and
		// starts a fresh one with the new level's time.
		addGenerator(loc, gen.direccion, gen.getItemGenerator(), nivel);
		p.sendMessage(ChatColor.GREEN + "Generator upgraded to level " + ChatColor.WHITE + nivel);
	}

	private String getTextoTime(ItemStack item, int level) {
		double time = getTimeLevel(item, level);
		// Level 0 and a missing or non-positive time both show Desactivated.
		if(level == 0 || time <= 0) return "Desactivated";
		return time + " s";
	}

	public String getActualTimeGenerator(Location loc) {
		Generator gen = generadores.get(getClave(loc));
		if(gen == null) return "";
		return getTextoTime(gen.getItemGenerator(), gen.getLevelGenerator());
	}

	public String getNexTimGenerator(Location loc) {
		Generator gen = generadores.get(getClave(loc));
		if(gen == null) return "";
		return getTextoTime(gen.getItemGenerator(), gen.getLevelGenerator() + 1);
	}

	//id: MATERIAL + nivel (IRON_INGOT2)
	private String getPathUpgrade(String id) {
		// Strips the trailing digits: for IRON_INGOT12 the index stops at 10, giving
		// Upgrade.IRON_INGOT.12.
		int i = id.length();
		while(i > 0 && Character.isDigit(id.charAt(i - 1))) i--;
		return "Upgrade." + id.substring(0, i) + "." + id.substring(i);
	}

	public int getIdMaterialUpgrades(String id) {
		FileConfiguration config = plugin.getConfig();
		String path = getPathUpgrade(id) + ".item-price-id";
		if(!config.contains(path)) return 0;
		return Integer.valueOf(config.getString(path));
	}

	public int getAmountUpgrades(String id) {
		FileConfiguration config = plugin.getConfig();
		String path = getPathUpgrade(id) + ".item-price-amount";
		if(!config.contains(path)) return 0;
		return Integer.valueOf(config.getString(path));
	}

	//direccion a la que mira el jugador segun su yaw
	public String rpGetPlayerDirection(Player p) {
		float yaw = p.getLocation().getYaw() % 360;
		// Java's % keeps the sign, so a yaw of -90 stays -90 and becomes 270 here, which is EAST.
		if(yaw < 0) yaw += 360;
		if(yaw >= 315 || yaw < 45) return "SOUTH";
		if(yaw < 135) return "WEST";
		if(yaw < 225) return "NORTH";
		return "EAST";
	}

}
