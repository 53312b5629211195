/*
 * Counts down in chat to every player in a named world, one message per second, by rescheduling
 * itself 20 ticks later until the count reaches zero.
 */
package zaldelix;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.scheduler.BukkitRunnable;

public class ContadorRetorno {
	private Zaldelix plugin;
	Integer cd;
	public ContadorRetorno(Zaldelix plugin) {
		this.plugin = plugin;
	}
	
	public void doCountDownParty(String world,Integer time) {
		cd = time;
		if (cd > 0 )  {
	        displayCount(world);
	        // With time 3 players see 3, 2, 1, then the call with 0 stops; cd is an instance
	        // field, so the scheduled run reads its decremented value.
	        cd--;
	        new BukkitRunnable() {

	            @Override
	            public void run() {
	                doCountDownParty(world,cd);
	            }
	            
	        }.runTaskLater(this.plugin, 20L);
	    }
	}
	public void displayCount(String world){
		Bukkit.getServer().getWorld(world).getPlayers().forEach(player ->{
			
			player.sendMessage(ChatColor.WHITE +  "Retorno al lobby en...  " +  cd.toString() + " S" );

		});
		
	}
}
