/*
 * Models one team in an arena: its members as Jugador entries mirrored in a Bukkit scoreboard
 * Team, a capacity, spawn point, egg and state. Members are added only while the count is below
 * the capacity set by SetMaxPlayersEquipo, and membership checks compare player names. Before a
 * match teleportPlayers clears each member's inventory, hands out the kit chosen in the arena's
 * player list and sends them to the team spawn; egg checks need SetEggEquipo to have run.
 */
package zaldelix;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class Equipo {

	public ArrayList<Jugador> players;
	public String nombre;
	private String color,tipo;
	private Location spawn;
	private EggTeam egg;
	public int numero; 
	/**
	 * jugadoresActualesInTeam counts members separately from players and is kept in step by the
	 * add and remove methods.
	 */
	private int maxPlayersForTeam,jugadoresActualesInTeam;
	private Team team = null;
	private boolean isCentral;
	private Zaldelix plugin;
	
	private EstadoEquipo estadoEquipo;
	
	public Equipo(String nombre,String color,int numero,Team team,Zaldelix plugin) {
		this.color = color;
		this.nombre = nombre;
		this.numero = numero;
		this.team = team;
		this.players = new ArrayList<Jugador>();
		this.plugin = plugin;
		this.estadoEquipo = EstadoEquipo.ACTIVO;
		jugadoresActualesInTeam = 0;
	}
	
	public void setIsCentralTeam(boolean isCentral) {
		this.isCentral = isCentral;
	}
	
	public boolean isCentralTeam() {
		return this.isCentral;
	}
	
	/**
	 * With the capacity still at its default of 0 every add is refused; on success the player is
	 * linked back to this team and joins the scoreboard team.
	 */
	public boolean addPlayerInEquipo(Player player,Jugador jog) {
		if(jugadoresActualesInTeam < maxPlayersForTeam) {
			jugadoresActualesInTeam++;
			players.add(jog);
			jog.setTeamPlayer(this);
			team.addPlayer(player);
			return true;
		}else {
			return false;
		}
	}
	/**
	 * Matching is by name; each match decrements the count and leaves both the list and the
	 * scoreboard team.
	 */
	public void removePlayerInEquipo(Player player) {
		for(int i=0;i<players.size();i++) {
			Jugador jog = players.get(i);
			if(jog.getNombreJugador().equals(player.getName())) {
				jugadoresActualesInTeam--;
				players.remove(jog);
				team.removePlayer(player);
			}
		}
	}
	
	public void borrarScoreboard(Player p) {
		if(!p.isOnline()) {
			return;
		}
		Scoreboard sbactual = p.getScoreboard();
		// Existing scores of the player are reset at once, and one second (20 ticks) later a new
		// empty scoreboard replaces the current one.
		sbactual.resetScores(p);
		
		final Scoreboard sb = Bukkit.getScoreboardManager().getNewScoreboard();
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
			 public void run(){
				 p.setScoreboard(sb);
			 }
		},20L);
	}
	
	public boolean getTeamhaveEgg() {
		// Only an egg in the ACTIVO state counts as kept.
		if(egg.getEstadoEgg().equals(EstadoEgg.ACTIVO)) {
			return true;
		}
		return false;
	}
	
	public String getNameEquipo() {
		return nombre;
	}
	public String getTipoEquipo() {
		return tipo;
	}

	public void setTipoEquipo(String tipo) {
		this.tipo = tipo;
	}
	
	public void setColorEquipo(String color) {
		this.color = color;
	}
	public String getColorEquipo() {
		return color;
	}
	
	public int getPlayersInTeam() {
		return jugadoresActualesInTeam;
	}
	
	public void SetSpawnEquipo(Location spawnEquipo) {
		spawn = spawnEquipo;
	}
	
	public Location getSpawnEquipo() {
		return spawn;
	}
	
	public void SetMaxPlayersEquipo(int maxplayersEquipo) {
		maxPlayersForTeam = maxplayersEquipo;
	}
	public int getMaxPlayersEquipo() {
		return maxPlayersForTeam;
	}
	
	public void SetEggEquipo(Location locEggEquipo) {
		egg = new EggTeam(locEggEquipo,color);
		egg.setEgg();
	}
	
	public boolean equipoIsFull() {
		// Exact equality against capacity, so an unset capacity of 0 with no members already
		// reports full.
		if(jugadoresActualesInTeam == maxPlayersForTeam) {
			return true;
		}
		return false;
	}
	
	public String getNamePlayerInEquipo(Player player) {
		for(Jugador jugador : players) {
			if(jugador.getNombreJugador().equals(player.getName())) {
				return player.getName();
			}
		}
		return null;
	}
	public Jugador getJugadorInEquipo(Player player) {
		for(Jugador jugador : players) {
			if(jugador.getNombreJugador().equals(player.getName())) {
				return jugador;
			}
		}
		return null;
	}
	
	public void updateStatsPartidasJugadores() {
		for(int i=0;i<players.size();i++) {
			Jugador jog = players.get(i);
			jog.increasePartidas();
		}
	}
	
	public void updateStatsPartidaWinJugadores() {
		for(int i=0;i<players.size();i++) {
			Jugador jog = players.get(i);
			jog.increasePatidasGanadas();
		}
	}
	
	
	public boolean isPlayerInEquipo(Player player) {
		for(Jugador jugador : players) {
			if(jugador.getNombreJugador().equals(player.getName())) {
				return true;
			}
		}
		return false;
	}
	
	public String getName() {
		return nombre;
	}

	public void setGameModePlayer() {
	}
	
	public void teleportPlayer(Jugador jugador) {
		Player p =  jugador.getPlayerJugador();
		p.teleport(spawn);
		// Here the teleport happens before the kit is given, so the arena is found from the world
		// the player is in after teleporting.
		Arena arena = plugin.getAdminArenas().arenas.get(p.getWorld().getName());
		Jugador jog = arena.getJogListaJugadoresJogs(p);
		Kits kit = jog.getKit();
		p.getInventory().clear();
		if(kit != null) {
			Inventory inv = p.getInventory();
			ItemStack item;
			// Kit enchant "0" gives a plain item; a number becomes the item's data value, e.g. "2"
			// makes ItemStack(id_mat, 1, (short) 2); any other text is an enchantment name applied
			// at kit.level, allowed past normal level limits.
			if(!"0".equals(kit.enchant))  {
				if(isNumeric(kit.enchant)) {
					item = new ItemStack(kit.id_mat, 1,Integer.valueOf(kit.enchant).shortValue());
				}else {
					item = new ItemStack(kit.id_mat);
					ItemMeta meta = item.getItemMeta();
					meta.addEnchant(Enchantment.getByName(kit.enchant),kit.level, true);
					item.setItemMeta(meta);
				}
			}else {
				item = new ItemStack(kit.id_mat);
			}
			// The one-item stack is added amount times, so amount 5 gives five items that the
			// inventory may stack.
			for(int j=0;j < kit.amount; j++) {
				inv.addItem(item);
			}
		}
		
	}
	
	public void teleportPlayers() {
		for(int i=0;i<players.size();i++) {
			Jugador jugador = players.get(i);
			Player p =  jugador.getPlayerJugador();
			Arena arena = plugin.getAdminArenas().arenas.get(p.getWorld().getName());
			Jugador jog = arena.getJogListaJugadoresJogs(p);
			Kits kit = jog.getKit();
			// Same kit rules as teleportPlayer, but the kit is given in the current world and the
			// teleport comes last.
			p.getInventory().clear();
			
			if(kit != null) {
				Inventory inv = p.getInventory();
				ItemStack item;
				if(!"0".equals(kit.enchant))  {
					if(isNumeric(kit.enchant)) {
						item = new ItemStack(kit.id_mat, 1,Integer.valueOf(kit.enchant).shortValue());
					}else {
						item = new ItemStack(kit.id_mat);
						ItemMeta meta = item.getItemMeta();
						meta.addEnchant(Enchantment.getByName(kit.enchant),kit.level, true);
						item.setItemMeta(meta);
					}
				}else {
					item = new ItemStack(kit.id_mat);
				}
				for(int j=0;j < kit.amount; j++) {
					inv.addItem(item);
				}
			}
			
			p.teleport(spawn);
		}
	}
	
	public EggTeam getEggTeam() {
		return egg;
	}
	
	public void setEstado(EstadoEquipo estadoEquipo) {
		this.estadoEquipo = estadoEquipo;
	}
	
	public EstadoEquipo getEstadoEquipo() {
		return estadoEquipo;
	}
	
	private static boolean isNumeric(String cadena) {
		// Any text that parses as an int counts as numeric; overflowing or non-digit text returns
		// false.
		try {
			Integer.parseInt(cadena);
			return true;
		} catch (NumberFormatException nfe){
			return false;
		}
	}
	
	
}
