/*
 * Announces a match-start countdown to each player in a world once per second, playing a
 * configured sound each time, by rescheduling itself 20 ticks later until the count reaches zero.
 */
package zaldelix;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.scheduler.BukkitRunnable;

public class CountDownSpectate {
	private final Zaldelix plugin;
	private final int maxPlayers;
	Integer cd;
	String enable;
	int playerSpectando;
	public CountDownSpectate(Zaldelix plugin,int maxPlayers) {
		this.plugin = plugin;
		this.maxPlayers = maxPlayers;
	}
	
	public void doCountDownSpectate(String world,Integer time) {
		cd = time;
		if (cd > 0 )  {
	        displayCount(world);
	        cd--;
	        new BukkitRunnable() {
	            @Override
	            public void run() {
	                doCountDownSpectate(world,cd);
	            }
	        }.runTaskLater(this.plugin, 20L);
	    }
	}
	public void displayCount(String world){
		FileConfiguration config = plugin.getConfig();
		String path = config.getString("Sounds.countdown");
		// The "Sounds.countdown" setting is split on ";" into a Sound name, integer volume and
		// float pitch; an unknown name or a missing part throws before any message is sent.
		String[] arregloSonidos = path.split(";");
		Sound sound = Sound.valueOf(arregloSonidos[0]);
		int volumen = Integer.valueOf(arregloSonidos[1]);
		float pitch = Float.valueOf(arregloSonidos[2]);
		Bukkit.getServer().getWorld(world).getPlayers().forEach(player ->{
			player.sendMessage(ChatColor.YELLOW + "La partida empieza en " + cd.toString() + " S" );
			player.playSound(player.getLocation(), sound, volumen, pitch);
		});
		
	}
}
