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
		team.setPrefix(cortarPrefijo(ChatColor.translateAlternateColorCodes('&', prefix)));
		team.addEntry(p.getName());
	}

	//el prefijo de un equipo en 1.8 tiene como mucho 16 caracteres, sin un codigo de color cortado al final
	public static String cortarPrefijo(String prefijo) {
		if(prefijo.length() > 16) prefijo = prefijo.substring(0, 16);
		if(prefijo.endsWith("\u00a7")) prefijo = prefijo.substring(0, prefijo.length() - 1);
		return prefijo;
	}

	public static String getPrefix(Player p) {
		if(!prefijos.containsKey(p.getName())) return Rangos.DEFAULT.getPrefix();
		return prefijos.get(p.getName());
	}

}
