/*
 * Handles player chat and utility commands: private messages with reply, rank-gated global chat,
 * arena exit, listen and god modes, lobby flight and stats display. Console senders are refused
 * first; the command name then picks a branch, and a false return makes Bukkit show the command's
 * usage. Private messages record the sender on the recipient's JugadorRango so /r can answer them,
 * and rank checks compare the colour-stripped rank text from the plugin against bracketed names
 * such as "[MOD]".
 */
package zaldelix;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ComandosNoOp implements CommandExecutor {
	private final Zaldelix plugin;
	/**
	 * Set by the message loops when the target is found; reset at the start of each /msg and /r
	 * call because it lives on the executor rather than on the call.
	 */
	private boolean isOnline;

	public ComandosNoOp(Zaldelix plugin) {
		this.plugin = plugin;
	}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only a player can use this command");
			return true;
		}
		Player p = (Player)sender;
		String comando = cmd.getName();
		// Arguments are the target name followed by the message words; with 100 or more arguments
		// no branch matches and the method ends returning false.
		if(comando.equalsIgnoreCase("msg") && args.length < 100) {
			isOnline = false;
			if (args.length == 0) { 
				return false;
			 
			}
			String playername = args[0];
			
			// Messaging yourself is refused with the usage message.
			if(playername.equals(p.getName())) {
				return false;
			}
			
			Sound sound = Sound.VILLAGER_YES;
			int volumen = 10;
			float pitch = 2.0f;
			
			// The target is found by exact, case-sensitive name among online players; on a match
			// both sides get a formatted copy and the target hears a villager sound at volume 10,
			// pitch 2.
			Bukkit.getServer().getOnlinePlayers().forEach(player ->{	
				if(player.getName().equals(playername))  {
					String mensaje = "";
					// Words from index 1 onward are joined with a trailing space each, so "/msg
					// Bob hi there" sends "hi there ".
					for(int i= 1; i<args.length;i++) {
						mensaje = mensaje.concat(args[i]).concat(" ");
					}
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.WHITE+ p.getName() + ChatColor.GOLD + "]" + ChatColor.DARK_RED + "->" + ChatColor.YELLOW + "(you) " + ChatColor.GRAY+ mensaje);
					player.playSound(player.getLocation(), sound, volumen, pitch);
					p.sendMessage(ChatColor.YELLOW + "(you)" + ChatColor.DARK_RED + "->" + ChatColor.GOLD + "[" + ChatColor.WHITE + player.getName() + ChatColor.GOLD + "] " + ChatColor.GRAY + mensaje);
					isOnline = true;
					// Storing the sender on the recipient lets the recipient's next /r reach them.
					JugadorRango jogDestino = plugin.getJugadorRangoJugadoresEnModalidad(player);
					jogDestino.setUltimoPlayerMeEnvioMsg(p.getName());
				}
			});
			if(!isOnline) {
				p.sendMessage(ChatColor.DARK_RED + "The player is offline");
			}
			return true;
		}
		if(comando.equalsIgnoreCase("r") && args.length < 100) {
			isOnline = false;
			if (args.length == 0) { 
				return false;
			}
			
			JugadorRango jog = plugin.getJugadorRangoJugadoresEnModalidad(p);
			// The reply target is whoever last messaged this player; if there is none yet, or it
			// is the player themself, the usage message is shown.
			String playername = jog.getUltimoPlayerMeEnvioMsg();
			if(playername == null || playername.equals(p.getName())) {
				return false;
			}
			
			Sound sound = Sound.VILLAGER_YES;
			int volumen = 10;
			float pitch = 2.0f;
			
			Bukkit.getServer().getOnlinePlayers().forEach(player ->{	
				if(player.getName().equals(playername))  {
					String mensaje = "";
					// every argument is part of the reply, there is no target name
					for(int i= 0; i<args.length;i++) {
						mensaje = mensaje.concat(args[i]).concat(" ");
					}
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.WHITE+ p.getName() + ChatColor.GOLD + "]" + ChatColor.DARK_RED + "->" + ChatColor.YELLOW + "(you) " + ChatColor.GRAY+ mensaje);
					player.playSound(player.getLocation(), sound, volumen, pitch);
					p.sendMessage(ChatColor.YELLOW + "(you)" + ChatColor.DARK_RED + "->" + ChatColor.GOLD + "[" + ChatColor.WHITE + player.getName() + ChatColor.GOLD + "] " + ChatColor.GRAY + mensaje);
					isOnline = true;
					JugadorRango jogDestino = plugin.getJugadorRangoJugadoresEnModalidad(player);
					jogDestino.setUltimoPlayerMeEnvioMsg(p.getName());
				}
			});
			if(!isOnline) {
				p.sendMessage(ChatColor.DARK_RED + "The player is offline");
			}
			return true;
		}
		if(comando.equalsIgnoreCase("g") && args.length < 100) {
			if (args.length == 0) { 
				return false;
			}
			JugadorRango jog = plugin.getJugadorRangoJugadoresEnModalidad(p);
			// The rank string is stripped of colour codes before comparing, so only its plain text
			// counts.
			String rango = ChatColor.stripColor(plugin.getRangoJugadoresEnModalidad(p));
			// Staff ranks broadcast with a bold arrow prefix to every online player; the lookup
			// for each recipient sits inside try, so an exception for one player is swallowed and
			// the rest still receive it.
			if(rango.equals("[HELPER]") || rango.equals("[MOD]") || rango.equals("[ADMIN]") || rango.equals("[OWNER]") )  {
				Bukkit.getServer().getOnlinePlayers().forEach(player ->{
					try {
						plugin.getJugadorRangoJugadoresEnModalidad(player);
						String mensaje = "";
						for( int i=0;i<args.length;i++) {
							mensaje = mensaje.concat(args[i]).concat(" ");
						}
						// The prefix uses the sender's rank field jog.rango, read once before the
						// loop.
						player.sendMessage(ChatColor.GOLD + "[" + jog.rango + ChatColor.WHITE+ p.getName() + ChatColor.GOLD + "]" + ChatColor.GOLD + ChatColor.BOLD+ ">>>>> " + ChatColor.WHITE + mensaje );
					}catch(Exception e){
					}	
				});
				return true;
			}
			// MVP and MVP+ get a "[G]" prefixed broadcast instead; any other rank falls through
			// the later branches to a false return.
			if(rango.equals("[MVP]") || rango.equals("[MVP+]") )  {
				Bukkit.getServer().getOnlinePlayers().forEach(player ->{
					try {
						plugin.getJugadorRangoJugadoresEnModalidad(player);
						String mensaje = "";
						for( int i=0;i<args.length;i++) {
							mensaje = mensaje.concat(args[i]).concat(" ");
						}
						player.sendMessage(ChatColor.GOLD + "[" + jog.rango + ChatColor.WHITE+ p.getName() + ChatColor.GOLD + "]" + ChatColor.DARK_RED + "  [G] " + ChatColor.GRAY + mensaje );
					}catch(Exception e){
					}	
				});
				return true;
			}
		}
		if(comando.equalsIgnoreCase("exit") && args.length == 0) {
			String world = p.getWorld().getName();
			// Only in an arena world is the player restored to full health and food, stripped of
			// level, inventory and armour, and sent to the main lobby; elsewhere the command does
			// nothing but still returns true.
			if(plugin.getAdminArenas().isWorldArena(world)) {
				p.setHealth(20.0);
				p.setFoodLevel(20);
				p.setLevel(0);
				p.getInventory().clear();
				Zaldelix.quitarArmadura(p);
				p.teleport(plugin.getAdminArenas().locMainLobby);
			}
			return true;
		}
		if(comando.equalsIgnoreCase("onlisten") && args.length == 0) {
			String rango = ChatColor.stripColor(plugin.getRangoJugadoresEnModalidad(p));
			// Non-staff senders fall through to the final false return.
			if(rango.equals("[HELPER]") || rango.equals("[MOD]") || rango.equals("[ADMIN]") || rango.equals("[OWNER]") )  {
				JugadorRango jog = plugin.getJugadorRangoJugadoresEnModalidad(p);
				jog.setOnModoEscuchaPlayer();
				p.sendMessage("Listener chat modo ON");
				return true;
			}
		}
		if(comando.equalsIgnoreCase("offlisten") && args.length == 0) {
			String rango = ChatColor.stripColor(plugin.getRangoJugadoresEnModalidad(p));
			if(rango.equals("[HELPER]") || rango.equals("[MOD]") || rango.equals("[ADMIN]") || rango.equals("[OWNER]") )  {
				JugadorRango jog = plugin.getJugadorRangoJugadoresEnModalidad(p);
				jog.setOffModoEscuchaPlayer();
				p.sendMessage("Listener chat modo OFF");
				return true;
			}
		}
		if(comando.equalsIgnoreCase("setgod") && args.length == 0) {
			String rango = ChatColor.stripColor(plugin.getRangoJugadoresEnModalidad(p));
			if(rango.equals("[HELPER]") || rango.equals("[MOD]") || rango.equals("[ADMIN]") || rango.equals("[OWNER]") )  {
				String world = p.getWorld().getName();
				// In an arena world god mode also turns flight on; in the lobby world flight is
				// only allowed, not started. Either way the player is hidden from every online
				// player.
				if(plugin.getAdminArenas().isWorldArena(world)) {
					plugin.setModoGodJugadorModalidad(p);
					Bukkit.getServer().getOnlinePlayers().stream().forEach(player -> player.hidePlayer(p));
					p.sendMessage("MODE GOD ON");
					p.setAllowFlight(true);
					p.setFlying(true);
				}
				if(plugin.getAdminArenas().getWorldLobby().equals(world)) {	
					plugin.setModoGodJugadorModalidad(p);
					Bukkit.getServer().getOnlinePlayers().stream().forEach(player -> player.hidePlayer(p));
					p.sendMessage("MODE GOD ON");
					p.setAllowFlight(true);
				}
				return true;
			}
		}
		// Unlike /setgod this has no rank check; it undoes god mode, visibility and flight in
		// arena or lobby worlds.
		if(comando.equalsIgnoreCase("nogod") && args.length == 0) {
			String world = p.getWorld().getName();
			if(plugin.getAdminArenas().isWorldArena(world)) {
				plugin.removeModoGodJugadorModalidad(p);
				Bukkit.getServer().getOnlinePlayers().stream().forEach(player -> player.showPlayer(p));
				p.sendMessage("MODE GOD OFF");
				p.setFlying(false);
				p.setAllowFlight(false);
				// Fall distance is cleared so distance accumulated while flying is not counted
				// toward fall damage.
				p.setFallDistance(0f);
			}
			if(plugin.getAdminArenas().getWorldLobby().equals(world)) {
				plugin.removeModoGodJugadorModalidad(p);
				Bukkit.getServer().getOnlinePlayers().stream().forEach(player -> player.showPlayer(p));
				p.sendMessage("MODE GOD OFF");
				p.setFlying(false);
				p.setAllowFlight(false);
				p.setFallDistance(0f);
			}
			return true;
		}
		if(comando.equalsIgnoreCase("eggfly") && args.length == 0) {
			String world = p.getWorld().getName();
			// Flight is granted only to staff ranks in the lobby world; anywhere else, or to other
			// ranks, the usage message is shown.
			if(world.equals(plugin.getAdminArenas().getWorldLobby())) {
				String rango = ChatColor.stripColor(plugin.getRangoJugadoresEnModalidad(p));
				if(rango.equals("[HELPER]") || rango.equals("[MOD]") || rango.equals("[ADMIN]") || rango.equals("[OWNER]") )  {
					p.sendMessage("You can fly");
					p.setAllowFlight(true);
					return true;
				}else {
					return false;
				}
			}else {
				return false;
			}
		}
		if (cmd.getName().equalsIgnoreCase("stats")) { 
			// Stats come from the SQL store only when the connection flag and the enableSQL
			// setting are both true; otherwise the plugin's in-memory stats are shown.
			if(plugin.conexionOk && plugin.enableSQL) {
				p.sendMessage(ChatColor.DARK_AQUA + "Games: " + ChatColor.GRAY + plugin.playerDataSQL.getGames(plugin.getMiConexion(), p.getUniqueId()));
				p.sendMessage(ChatColor.DARK_AQUA + "Kills: " + ChatColor.GRAY + plugin.playerDataSQL.getKills(plugin.getMiConexion(), p.getUniqueId()));
				p.sendMessage(ChatColor.DARK_AQUA + "Deaths: " + ChatColor.GRAY + plugin.playerDataSQL.getDeaths(plugin.getMiConexion(), p.getUniqueId()));
				p.sendMessage(ChatColor.DARK_AQUA + "Wins: " + ChatColor.GRAY + plugin.playerDataSQL.getWins(plugin.getMiConexion(), p.getUniqueId()));
				p.sendMessage(ChatColor.DARK_AQUA + "Eggs: " + ChatColor.GRAY + plugin.playerDataSQL.geteggsBroken(plugin.getMiConexion(), p.getUniqueId()));
			} else {
				p.sendMessage(ChatColor.DARK_AQUA + "Games: " + ChatColor.GRAY + plugin.getAdminStats().getPartidasPlayer(p));
				p.sendMessage(ChatColor.DARK_AQUA + "Kills: " + ChatColor.GRAY + plugin.getAdminStats().getKillsPlayer(p));
				p.sendMessage(ChatColor.DARK_AQUA + "Deaths: " + ChatColor.GRAY + plugin.getAdminStats().getMuertesPlayer(p));
				p.sendMessage(ChatColor.DARK_AQUA + "Wins: " + ChatColor.GRAY + plugin.getAdminStats().getVictoriasPlayer(p));
				p.sendMessage(ChatColor.DARK_AQUA + "Eggs: " + ChatColor.GRAY + plugin.getAdminStats().getEggRotosPlayer(p));
			}
			return true;
		}
		return false;
	}
}
