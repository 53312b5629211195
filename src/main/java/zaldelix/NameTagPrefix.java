package zaldelix;

import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class NameTagPrefix {

	//prefijo (tag del rango en codigos &) de cada jugador
	private static HashMap<String,String> prefijos = new HashMap<String,String>();

	public static void setPrefix(Player p, String prefix) {
		prefijos.put(p.getName(), prefix);
		Scoreboard board = p.getScoreboard();
		if(board == null) return;
		Team team = board.getTeam(p.getName());
		if(team == null) team = board.registerNewTeam(p.getName());
		String prefijo = ChatColor.translateAlternateColorCodes('&', prefix);
		if(prefijo.length() > 16) prefijo = prefijo.substring(0, 16); //limite de prefijo de equipo en 1.8
		if(prefijo.endsWith("\u00a7")) prefijo = prefijo.substring(0, prefijo.length() - 1);
		team.setPrefix(prefijo);
		team.addEntry(p.getName());
	}

	public static String getPrefix(Player p) {
		if(!prefijos.containsKey(p.getName())) return Rangos.DEFAULT.getPrefix();
		return prefijos.get(p.getName());
	}

}
