/*
 * Runs one team egg-battle match inside a named world: it holds the players, their teams and
 * votes, and drives the match through the EstadoPartida states ESPERANDO, COMENZANDO, JUGANDO and
 * TERMINANDO. statCountDownInicio starts a one-second countdown that ends in startParty, which
 * assigns teams, applies the time-of-day and game-type votes, turns on PvP and builds the sidebar.
 * terminandoPartida stores every player's stats (SQL or the data file), updates the top-3 win and
 * kill podiums, and counts down to finishedParty. finishedParty replaces the arena world with a
 * fresh copy of its source world and reloads eggs, generators and shops from the arena config. A
 * private per-arena scoreboard and the shared `cd` field tie the countdown, the sidebar and the
 * lobby sign together.
 */
package zaldelix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.WorldCreator;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;

public class Arena {
	
	//Jugadores dentro del Mundo
	public String arena;
	public int cantidadTeams;
	/**
	 * Bukkit players present in the arena; isArenaFull, the spectate sidebar and repartirPlayers
	 * read its size and order.
	 */
	public ArrayList<Player> jugadoresEnArena;                   //jugadores conectados al mundo EGGWARS, puede ser que esten en uno equipo o puede ser que esten en hub solo.
	public ArrayList<Jugador> jogsEnArena;                //este arraylist contiene los jugadores y sus votos.
	public ArrayList<Jugador> jugadoresEnPartida;        //Estos arraylist contienen jugadores dentro de un equipo, estan listos para jugar o tambi??n son spectadores.
	/**
	 * Jugador entries whose stats are still saved by updatesJugadoresFueraPartida when the match
	 * ends, even though they are no longer in a team.
	 */
	public ArrayList<Jugador> jugadoresFueraDePartida;
	
	//Equipos de la Arena     
	public HashMap<String,Equipo> equipos;
	/**
	 * Keyed by the team name passed to addTeamInarena, which must be an integer string; config
	 * keys under Eggs.<arena> use the same keys.
	 */
	public HashMap<String,Equipo> equiposvivos;
	private int cantidadMaximaJugadores;
	private EstadoPartida estado;
	private Location locEspera;
	private CartelAcceso cartel;
	private boolean isv2;
	private int minplayerstart;
	
	public ArrayList<Location> bloquesEnPartida;
	private Zaldelix plugin;
	public String tipoPartida;
	public String timePartida;
	public int time = 10;
	
	/**
	 * Set once by setBrokenEggCentral and only cleared when a new Arena is created; finishedParty
	 * does not reset it.
	 */
	private boolean isBrokenEggcentral;
	/**
	 * Counts the teams registered through addTeamInarena.
	 */
	private int EquiposConEGG;
	
	//Scores
	public String[][] scoresTablasTeams;
	public String displayTabla = "EGGWARS";
	/**
	 * Sidebar buffer of 16 slots: row 0 holds the entry text, row 1 its score as a decimal string;
	 * the old texts are kept so they can be reset before the next redraw.
	 */
	private final String[][] scores;
	/**
	 * Number of slots used by the last redraw, not counting the server-address footer in the game
	 * table.
	 */
	private int tamTabla;
	private Scoreboard board;
	private Objective objective;

	
	/**
	 * The world named `arena` must already be loaded, because getWorld is dereferenced right away
	 * to turn PvP off for the waiting phase. Each arena gets its own scoreboard, so its teams and
	 * sidebar do not mix with other arenas; the "dummy" criterion means scores change only when
	 * this code sets them.
	 */
	Arena( String arena,Zaldelix plugin){
		
		this.arena = arena;
		jugadoresEnArena = new ArrayList<Player>();
		jugadoresFueraDePartida = new ArrayList<>();
		jugadoresEnPartida = new ArrayList<>();
		jogsEnArena = new ArrayList<>();
		equipos = new HashMap<String,Equipo>();
		estado = EstadoPartida.ESPERANDO;
		this.plugin = plugin;
		
		Bukkit.getServer().getWorld(this.arena).setPVP(false);
		isBrokenEggcentral = false;
		EquiposConEGG=0;
		
		bloquesEnPartida=new ArrayList<>();
		scores= new String[2][16];
		timePartida = "MIDDAY"; 
		tipoPartida = "NOP"; 
		ScoreboardManager manager = Bukkit.getScoreboardManager();
        board = manager.getNewScoreboard();
        objective = board.registerNewObjective("game", "dummy"); 
        objective.setDisplaySlot(DisplaySlot.SIDEBAR);
        objective.setDisplayName(ChatColor.GOLD+""+ ChatColor.BOLD+""+ displayTabla);

	}
	
	/**
	 * The scoreboard team is named arena + nombre, e.g. arena "map1" and team "2" give "map12".
	 * Any existing team with that name is unregistered first, because Bukkit's registerNewTeam
	 * throws when the name is already taken. nombre must parse as an int and color must be a
	 * ChatColor constant name such as "RED", or valueOf throws.
	 */
	public void addTeamInarena(String nombre,String color) {
		String nombreteam=arena.concat(nombre);
		Team team = board.getTeam(nombreteam);
		
		if(team!=null) team.unregister();
		team = board.registerNewTeam(nombreteam);
			
		equipos.put(nombre,new Equipo(nombreteam,color,Integer.valueOf(nombre),team,plugin));
		if(team!=null) {
			team.setDisplayName(color);
			team.setPrefix(ChatColor.valueOf(color)+"");
		}
		board.getTeam(nombreteam).setAllowFriendlyFire(true);
		EquiposConEGG++;
		
	}
	
	public String getTipoPartida() {
		
		return tipoPartida;
		
	}
	
	/**
	 * Redraws the in-match sidebar from a table laid out like scoresTablasTeams. A team line's
	 * text is its colour plus "Team <COLOR>", with strikethrough once the egg is gone, and its
	 * score is the player count, so the sidebar sorts teams by remaining players. Example:
	 * {"3","true","RED"} gives a red "Team RED" line with score 3. A footer with the server
	 * address gets score -1 so it always sits at the bottom; it is stored at index tamTabla, so
	 * there can be at most 15 teams.
	 */
	public void setScoresTablaPartida(String[][] tablaScores) {
		
		objective.setDisplayName(ChatColor.GOLD+""+ ChatColor.BOLD+""+ getArena());
		tamTabla = tablaScores[0].length;
		// Entries are matched by their text, so every old line is removed first; otherwise a team
		// whose text changed (for example, struck through after losing its egg) would show twice.
		for(int y=0;y<16;y++) {
			
			if(scores[0][y]!=null) board.resetScores(scores[0][y]);
		}
		
		for(int y=0;y<tamTabla;y++) {
			
			if(tablaScores[1][y].equals("true")) { 
	        	scores[0][y]=ChatColor.valueOf(tablaScores[2][y])+"Team "+tablaScores[2][y];
	        	scores[1][y]=tablaScores[0][y];
	        }else {
	        	scores[0][y]=ChatColor.valueOf(tablaScores[2][y])+""+ChatColor.STRIKETHROUGH+"Team "+tablaScores[2][y];
	        	scores[1][y]=tablaScores[0][y];
	        }
		}
		
		scores[0][tamTabla]=ChatColor.GOLD+""+ plugin.ipServer;
		scores[1][tamTabla]="-1";
		
		for(int y=0;y<=tamTabla;y++) {
	    		
    		String currentCell=scores[0][y];   		
    		Score score = objective.getScore(currentCell);
    		score.setScore(Integer.valueOf(scores[1][y]));
    	 		
    	}
		
	}
	
	public void setScoresTablaSpectate() {
			
			for(int y=0;y<16;y++) {
				
				if(scores[0][y]!=null) board.resetScores(scores[0][y]);
			}	
			scores[0][0]="_____________________";
			scores[0][1]="";
			scores[0][2]=ChatColor.GREEN+"MAP";
			scores[0][3]=ChatColor.GOLD+""+ ChatColor.BOLD+""+ arena;
			scores[0][4]="";
			scores[0][5]=ChatColor.AQUA+"Players";
			scores[0][6]=jugadoresEnArena.size()+"/"+this.getCantidaMaximaJugadores();
			scores[0][7]="---------------------";
			scores[0][8]=ChatColor.GOLD+""+ plugin.ipServer;

			scores[1][0]="8";
			scores[1][1]="7";
			scores[1][2]="6";
			scores[1][3]="5";
			scores[1][4]="4";
			scores[1][5]="3";
			scores[1][6]="2";
			scores[1][7]="1";
			scores[1][8]="0";
			
			tamTabla=9;
			if(isv2) objective.setDisplayName(ChatColor.GOLD+""+ ChatColor.BOLD+"EGGWARS"+ChatColor.RED+ChatColor.BOLD+" X "+ChatColor.BOLD+ChatColor.GOLD+"PRO");
			else objective.setDisplayName(ChatColor.GOLD+""+ ChatColor.BOLD+"EGGWARS");
			for(int y=0;y<tamTabla;y++) {
		    		
	    		String currentCell=scores[0][y];   		
	    		Score score = objective.getScore(currentCell);
	    		score.setScore(Integer.valueOf(scores[1][y]));
	    	 		
	    	}
			
	}
		
	/**
	 * The board is given only to listed players who are actually standing in the arena world;
	 * others keep whatever scoreboard they have.
	 */
	public void updateScoreTabla() {
		
		for(Player p : jugadoresEnArena) { 
        	
        	if(p.getWorld().getName().equals(this.getArena())) p.setScoreboard(board);  
        	
        }
		
	}
	
	/**
	 * Must run after every team is added and before cargarDatosEnStrinTablaScore, which writes one
	 * column per team into this array.
	 */
	public void inicializarTablaScoreTeams() {
		
		scoresTablasTeams=new String[3][equipos.size()];
		
	}
	
	/**
	 * Columns follow HashMap iteration order over equipos, so the sidebar's tie order is not the
	 * insertion order. Row 1 holds the text of getTeamhaveEgg, which setScoresTablaPartida
	 * compares with "true".
	 */
	public void cargarDatosEnStrinTablaScore() {
		
		Iterator it = equipos.entrySet().iterator();
		int index=0;
	    while (it.hasNext()) {
	        Map.Entry e = (Map.Entry)it.next();
	        Equipo equipo = (Equipo)e.getValue();
	        scoresTablasTeams[0][index]=String.valueOf(equipo.getPlayersInTeam());
	        scoresTablasTeams[1][index]=String.valueOf(equipo.getTeamhaveEgg());
	        scoresTablasTeams[2][index]=equipo.getColorEquipo();
	        index++;      
	    }
		
	}
	
	/**
	 * The first team visited becomes the starting candidate, and only a strictly smaller count
	 * replaces it, so ties go to the team reached first in HashMap order. Returns null when there
	 * are no teams.
	 */
	public Equipo getTeamConMenosPlayers() {
		
		Iterator it = equipos.entrySet().iterator();
		Equipo equipoMin=null;
		int iteraciones=0;
	    while (it.hasNext()) {
	        Map.Entry e = (Map.Entry)it.next();
	        Equipo equipo = (Equipo)e.getValue();
	        
	        if(iteraciones==0) {
	        	equipoMin=equipo;
	        	iteraciones++;
	        }else {
		        if(equipo.getPlayersInTeam()<equipoMin.getPlayersInTeam()) {
		        	
		        	equipoMin=equipo;
		        	iteraciones++;
		        	
		        }
	        }  	        
	    }
		return equipoMin;
	}
	
	/**
	 * The emptiest team is looked up again for each unassigned player, which spreads players
	 * evenly: with two empty teams, three players land 1, 1, then back on one of the two. Each
	 * player needs an entry made by addPlayerListaJogs, otherwise a null Jugador is passed to
	 * addPlayerInEquipo. Players who already have a team are left alone.
	 */
	public void repartirPlayers() {
		
		for(int i=0;i<jugadoresEnArena.size();i++) {
			
			Player p=jugadoresEnArena.get(i);
			if(getTeamJugadorInArena(p)==null) {
				
				Equipo e=getTeamConMenosPlayers();
				Jugador jog = getJogListaJugadoresJogs(p);
				e.addPlayerInEquipo(p,jog);
			}
		}
		
	}
	
	public Equipo getTeamInArena(String nombre){
		
		if(equipos.containsKey(nombre)) return equipos.get(nombre);   //obtiene un team mediante su nombre.
		else return null;
	}
	
	public void setBrokenEggCentral() {
		
		isBrokenEggcentral = true; 
		
	}
	
	public boolean isBrokenEggCentral() {
		
		return isBrokenEggcentral;
		
	}
	
	public void SetCartelAcceso(CartelAcceso cartel) {
		
		this.cartel=cartel;
		
	}
	
	public CartelAcceso getCartelAcceso() {
		
		return cartel;
		
	}
	
	/**
	 * Full once the player count reaches the sum of team capacities; with a maximum of 0
	 * (setCantidadMaximaJugadores not yet run) every arena reports full.
	 */
	public boolean isArenaFull() {
		
		if(jugadoresEnArena.size()<cantidadMaximaJugadores) return false;
		return true;
		
	}
	
	public String getArena() {
		
		return arena;
		
	}
	
	public void setSpawnEsperaArena(Location locEspera) {
		
		this.locEspera=locEspera;

	}
	
	public Location getSpawnEsperaArena() {
		
		return locEspera;
		
	}
	
	public int getAmountPlayersInArena() {
		
		return jugadoresEnArena.size();
		
	}
	
	/**
	 * Uses List.contains, so the match relies on Player.equals, while getPlayerInArena matches by
	 * name.
	 */
	public boolean isPlayerInArena(Player p) {
		
		if(jugadoresEnArena.contains(p)) return true;
		
		return false;
		
	}
	
	public EstadoPartida getEstadoArena() {
		
		return estado;
		
	}
	
	public int getAmountTeamsInArena() {
			
		return  equipos.size();
	}
	
	// registra al jugador con su rango y votos neutros.
	public void addPlayerListaJogs(Player p) {
		
 		Jugador jog = new Jugador(p,null,plugin);
 		String prefix=NameTagPrefix.getPrefix(p);
 		jog.setRangoJugador(prefix);
 		jog.setVotoPlayer("NEUTRO");
 		jog.setVotoTimePlayer("NEUTRO");
 		jogsEnArena.add(jog);
 		
	}
	
	public void addPlayerInArena(Player p) {
		
		jugadoresEnArena.add(p);
		
	}
	
	/**
	 * Matches by player name, not by object identity.
	 */
	public boolean isPlayerFueraPartida(Player p) {
		
		for(Jugador jog : jugadoresFueraDePartida) { 
		 
	        	if(jog.getNombreJugador().equals(p.getName()))  return true;
	        	 
	    }
		
		return false;
		
	}
	
	/**
	 * Returns null when the player was never registered with addPlayerListaJogs.
	 */
	public String getPrfefixPlayerListaJogs(Player p) {
		
		for(Jugador jog : jogsEnArena) { 
			 
        	if(jog.getNombreJugador().equals(p.getName()))  return jog.getRangoJugador();
        	 
        }
		
		return null;
		
	}

	public void removePlayerListaJugadoresJogs(Player p) {
		
		for(int i=0;i<jogsEnArena.size();i++) {
			
			Jugador jog = jogsEnArena.get(i);
			if(jog.getNombreJugador().equals(p.getName())) jogsEnArena.remove(i);
			
		}
	
	}
		
	/**
	 * Linear search by player name; returns null when there is no entry.
	 */
	public Jugador getJogListaJugadoresJogs(Player p) {
		
		for(int i=0;i<jogsEnArena.size();i++) {
			
			Jugador jog = jogsEnArena.get(i);
			if(jog.getNombreJugador().equals(p.getName())) return jog;
			
		}
		return null;
	}
	
	public void removePlayerInArena(Player p) {
		
		jugadoresEnArena.remove(p);
		
	}
	
	public Player getPlayerInArena(Player p) {
		
		for(Player jugador : jugadoresEnArena) { 
			 
        	if(jugador.getName().equals(p.getName()))  return jugador;
        	 
        }
		return null;
		
	}
	
	/**
	 * Returns the first team, in HashMap order, that reports the player as a member, or null when
	 * the player has no team.
	 */
	public Equipo getTeamJugadorInArena(Player p) {
		
		Iterator it = equipos.entrySet().iterator();
	    while (it.hasNext()) {
	        Map.Entry e = (Map.Entry)it.next();
	        Equipo equipo = (Equipo)e.getValue();
	        if(equipo.isPlayerInEquipo(p)) {
	        	return equipo;
	        }
	        
	    }
	    return null;
	}
	
	/**
	 * Returns the team whose EggTeam equals the given one, or null; every team must already have
	 * an EggTeam, since getEggTeam's result is dereferenced.
	 */
	public Equipo getEquipoMedianteLocEgg(EggTeam egg) {
		
		Iterator it = equipos.entrySet().iterator();
	    while (it.hasNext()) {
	        Map.Entry e = (Map.Entry)it.next();
	        Equipo equipo = (Equipo)e.getValue();
	        EggTeam egg2 = equipo.getEggTeam();	       
	        if(egg2.equals(egg)) {
	        	return equipo;
	        }
	        
	    }
	    return null;
	}
	
	/**
	 * Location.equals compares world, x, y, z, yaw and pitch, so the given location must exactly
	 * match the stored egg location (egg locations loaded by reloadConfigEGg have yaw and pitch
	 * 0).
	 */
	public EggTeam getEggTeamMedianteLoc(Location loc) {
		
		Iterator it = equipos.entrySet().iterator();
	    while (it.hasNext()) {
	        Map.Entry e = (Map.Entry)it.next();
	        Equipo equipo = (Equipo)e.getValue();
	        EggTeam egg = equipo.getEggTeam();	       
	        if(egg.getLocationEgg().equals(loc)) {
	        	return egg;
	        }
	        
	    }
	    return null;
		
	}
	
	/**
	 * Same exact-location search as getEggTeamMedianteLoc.
	 */
	public EggTeam getEggTeamInArena(Location loc) {
		
		Iterator it = equipos.entrySet().iterator();
	    while (it.hasNext()) {
	        Map.Entry e = (Map.Entry)it.next();
	        Equipo equipo = (Equipo)e.getValue();
	        if(equipo.getEggTeam().getLocationEgg().equals(loc)) {
	        	return equipo.getEggTeam();
	        }
	        
	        
	    }
		return null;
	}
	
	/**
	 * Capacity is the sum of each team's maximum, e.g. four teams of 2 give 8. Call it after all
	 * teams are added; the total is rebuilt from zero on every call.
	 */
	public void setCantidadMaximaJugadores() {
		this.cantidadMaximaJugadores=0;
		equipos.forEach((index,valor)-> {
			
			Equipo e = equipos.get(index);
			cantidadMaximaJugadores=cantidadMaximaJugadores+e.getMaxPlayersEquipo();  
			
		});
		
	}
	
	public void addJugadorEnListaJugadoresFueraDePartida(Jugador jog) {
		
		jugadoresFueraDePartida.add(jog);

	}
	
	public void removeJugadorEnListaJugadoresFueraDePartida(Jugador jog) {
		
		jugadoresFueraDePartida.remove(jog);
		
	}
	
	public void addJugadorEnListaJugadoresEnPartida(Jugador jog) {
		
		jugadoresEnPartida.add(jog);
		
	}
	
	public void removeJugadorEnPartida(Jugador jog) {
		
		jugadoresEnPartida.remove(jog);
		
	}
	
	public int getCantidaMaximaJugadores() {
		return cantidadMaximaJugadores;
	}
	
	public void setMinPlayersToStar(int numPlayers) {
		
		minplayerstart=numPlayers;
		
	}
	
	public int getMinPlayersToStar() {
		
		return minplayerstart;
		
	}

	public void setTipoArena(boolean tipo) {
		
		this.isv2=tipo;
		
	}
	
	public boolean isV2Arena() {
		
		return isv2;
		
	}
	
	public boolean getTipoArena() {
		
		return isv2;
	}
	
	public void setEstateArena(EstadoPartida estado) {
		
		this.estado=estado;
		
	}
		
	/**
	 * The state must be set before the countdown starts, because doCountDownParty does nothing
	 * unless the arena is COMENZANDO or TERMINANDO.
	 */
	public void statCountDownInicio(int time) {
		
		setEstateArena(EstadoPartida.COMENZANDO);
		doCountDownParty(time);
		
	}
	
	//contar votos, para configuracion del tipo de partida op o nop.
	public void contarVotos() {
		
		int votoOP=0;
		int votoNOP=0;
		
		for(int index=0;index<jugadoresEnPartida.size();index++) {
			Jugador jog = jugadoresEnPartida.get(index);
			if(!jog.getVotoPlayer().equals("NEUTRO"))
				if(jog.getVotoPlayer().equals("OP")) votoOP++;
				else votoNOP++;
		}
		if(votoOP>votoNOP) tipoPartida="OP";
		else tipoPartida="NOP";
	}
	
	/**
	 * Same rule for time of day: any non-neutral vote other than "NIGHT" counts as MIDDAY, and a
	 * tie gives MIDDAY.
	 */
	public void contarVotosTime() {
		
		int votoNIGHT=0;
		int votoMIDDAY=0;
		
		for(int index=0;index<jugadoresEnPartida.size();index++) {
			Jugador jog = jugadoresEnPartida.get(index);
			if(!jog.getVotoTimePlayer().equals("NEUTRO"))
				if(jog.getVotoTimePlayer().equals("NIGHT")) votoNIGHT++;
				else votoMIDDAY++;
		}
		if(votoNIGHT>votoMIDDAY) timePartida="NIGHT";
		else timePartida="MIDDAY";
	}
	
	//Metodo para iniciar la partida
	public void startParty() {
		
		reloadConfigGenerators(); //Actualizar generadores al iniciar la partida
		setEstateArena(EstadoPartida.JUGANDO);
		repartirPlayers(); //Asignar un equipo a cada jugador.
		//Por cada equipo en la arena.
		equipos.forEach((index,valor)-> {
			
			Equipo e = equipos.get(index);
			for(int i=0;i<e.players.size();i++) {
				Jugador jog = e.players.get(i);
				jugadoresEnPartida.add(jog);
			}
			e.teleportPlayers(); // Teleportando a todos los jugadores al spawn de cada equipo
			
		});
		
		//Contar votos de jugadores
		contarVotosTime();
		// World time is in ticks: 18000 is midnight and 6000 is noon in Minecraft's day cycle.
		if(timePartida.equals("NIGHT")) Bukkit.getWorld(arena).setTime(18000);
		else Bukkit.getWorld(arena).setTime(6000);
		contarVotos();
		
		this.inicializarTablaScoreTeams();
		this.updateTablaScorePartida();
		this.updateScoreTabla();
		Bukkit.getServer().getWorld(arena).setPVP(true);
		
		// The join sign's third line (index 2) shows players in the match over the maximum; the
		// arena must have a CartelAcceso set or this call fails.
		Location locCartelArena = this.getCartelAcceso().getLocationCartel();    //Ubicacion de cartel principal para unirse a la arena
		//Actualizar Cartel de arena para acceder a la arena.
		plugin.getAdministradorDeCarteles().updateLineCarteles(locCartelArena, 2,ChatColor.translateAlternateColorCodes('&',""+jugadoresEnPartida.size()+"/"+cantidadMaximaJugadores),0);
		
	}
	
	//retorna cantidad, de equipos con al menos un jugador
	public int getNumberTeasmWithPlayers() {
		
		Iterator it = equipos.entrySet().iterator();
		int amount=0;
	    while (it.hasNext()) {
	        Map.Entry e = (Map.Entry)it.next();
	        Equipo equipo = (Equipo)e.getValue();
	        if(equipo.getPlayersInTeam()>0) amount++;         
	    }
	    return amount; 
		
	}
	
	//comprobar si hay equipo ganador, si ganador es distinto devuelve false
	public boolean comprobarSiHayGanador() {
		
		// Zero teams with players also counts as having a winner, so a match everyone has left
		// ends too.
		int equiposConAlMenosUnPlayer= getNumberTeasmWithPlayers();
		
		if(equiposConAlMenosUnPlayer<=1) return true; //Hay un ganador, puede contener mas de 1 personas.
		else return false; //Hay m??s de un equipo que tiene al menos 1 jugador.
		
	}
	
	//retornar el lider de la partida.
	public Equipo getEquipoWinner() {
		
		Iterator it = equipos.entrySet().iterator();
		Equipo equipoWinner=null;
	    while (it.hasNext()) {
	        Map.Entry e = (Map.Entry)it.next();
	        Equipo equipo = (Equipo)e.getValue();
	        if(equipo.getPlayersInTeam()>0) {
	        	if(equipoWinner!=null) return null; //hay un caso en que hay mas de un equipo en combate, por ende return null.
	        	equipoWinner=equipo;
	        }        
	    }
	    return equipoWinner;
		
	}
	
	//Este metodo se ejecuta cuando hay un equipo winner
	public void updatesEquipoWinner(Equipo equipoWinner) {
			
			if(equipoWinner==null) return;      //ningun equipo con jugadores: no hay ganador
			equipoWinner.updateStatsPartidaWinJugadores();      //Actualiza los stats de winner de partida de cada jugador de ese equipo
			
			for(int i=equipoWinner.players.size()-1;i>=0;i--) {    //por cada jugador en el equipo ganador.
				
				Jugador jog=equipoWinner.players.get(i);
				Player p = jog.getPlayerJugador();
				p.sendMessage(ChatColor.GOLD+""+ChatColor.BOLD+"CONGRATULATIONS, YOUR TEAM WIN!!!!");
				spawnFuegosArtificiales(p.getLocation());
				savedDatosPlayersInFile(jog);     //empieza guardar datos de jugador en data de players.
				updateRankingWinners(jog);       //ordena podio de top 3 winners partidas. update ranking partidas ganadas de jugador.
				updateRankingKillers(jog);       //ordena podio de top 3 killers. update ranking muertes  de jugador.
			    equipoWinner.removePlayerInEquipo(p);
			    removeJugadorEnPartida(jog);
			    
			}
						
	}
	
	/**
	 * Saves and ranks the players who left the match; winners were already saved and removed from
	 * jugadoresEnPartida by updatesEquipoWinner.
	 */
	public void updatesJugadoresFueraPartida() {
		
		for(int i=0;i<jugadoresFueraDePartida.size();i++) {
			
			Jugador jog=jugadoresFueraDePartida.get(i);             //del array list tomo la instancia jog del jugador X
			savedDatosPlayersInFile(jog);                        //guardo los datos en el archivo
			updateRankingKillers(jog);                           
			updateRankingWinners(jog);
			
		}
		
	}
	
	
	/**
	 * Winners are processed before the others and the podium signs are redrawn only after both
	 * ranking updates, so the signs show the final values. The last step starts a 10-second
	 * countdown that ends in finishedParty.
	 */
	public void terminandoPartida() {
		
		setEstateArena(EstadoPartida.TERMINANDO);
		updatesEquipoWinner(getEquipoWinner());
		updatesJugadoresFueraPartida();
		plugin.getAdministradorDeCarteles().updateCartelWinnerGold();
		plugin.getAdministradorDeCarteles().updateCartelWinnerSilver();
		plugin.getAdministradorDeCarteles().updateCartelWinnerBronze();
		plugin.getAdministradorDeCarteles().updateCartelKillerGold();
		plugin.getAdministradorDeCarteles().updateCartelKillerSilver();
		plugin.getAdministradorDeCarteles().updateCartelKillerBronze();
		doCountDownParty(10);
		
	}
	
	/**
	 * Resets everyone standing in the arena world and sends them to the main lobby before the
	 * world is replaced by reloadArena. The lists are replaced with new objects rather than
	 * cleared. The world is rebuilt before eggs, generators and shops are placed again, and the
	 * state returns to ESPERANDO only at the end, so the arena can be joined only after setup
	 * finishes.
	 */
	public void finishedParty() {
		
		
		this.timePartida="MIDDAY";
		this.tipoPartida="NOP";
		
		for(Player p: Bukkit.getWorld(arena).getPlayers()){	
			p.setHealth(20);
			p.setFoodLevel(20);
			p.setExp(0);
			p.setGameMode(GameMode.SURVIVAL);
			p.teleport(plugin.getAdminArenas().locMainLobby);
		}
		Bukkit.getServer().getWorld(arena).setPVP(false);
		jugadoresEnArena = new ArrayList<Player>();
		jugadoresFueraDePartida = new ArrayList<>();
		jugadoresEnPartida = new ArrayList<>();
		bloquesEnPartida = new ArrayList<>();
		jogsEnArena = new ArrayList<>();
		
		Iterator it = equipos.entrySet().iterator();
	    while (it.hasNext()) {
	        Map.Entry e = (Map.Entry)it.next();
	        Equipo equipo = (Equipo)e.getValue();
	        equipo.players = new ArrayList<>();
	    }
	    
	    reloadArena();
	    reloadConfigEGg();
	    reloadConfigGenerators();
	    reloadconfigShops();
	    setEstateArena(EstadoPartida.ESPERANDO);
	    plugin.getAdminArenas().updateLineCarteles(this, 2,ChatColor.translateAlternateColorCodes('&',"0/"+cantidadMaximaJugadores),0);
	    
	    
		
	}
	
	/**
	 * Callers must run inicializarTablaScoreTeams first so the array exists and matches the
	 * current team count.
	 */
	public void updateTablaScorePartida() {
		
		cargarDatosEnStrinTablaScore(); //carga datos de cada equipo de la partida en un array de string.
		setScoresTablaPartida(scoresTablasTeams); //en base a scoresTablas original, se debe crear un nuevo y de forma ordenada para mostrarlo en la tabla.
		
	}
	
	//el reloadarena no GUARDA EL WORLD, es el comunmente llamado Reiniciar el mundo.
	public void reloadArena() {
		
		FileConfiguration config = plugin.getArenas();
		if(!config.contains("Arenas.")) return;
		
		String arena_ = config.getString("Arenas."+this.arena.concat(".")+".arena");
		String world = config.getString("Arenas."+this.arena.concat(".")+".world");
		
        Zaldelix.unloadWorld(Bukkit.getServer().getWorld(arena_));								
        Zaldelix.borrarWorld(arena_);
		
		
        Bukkit.getServer().createWorld(new WorldCreator(world));
		Zaldelix.copyWorld(Bukkit.getServer().getWorld(world),arena_); //copia el mundo original sobre el de la arena
		Bukkit.getServer().getWorld(arena_).setAutoSave(false);
		
		//recargando la ubicacion de espera en el mundo nuevo
		int x = locEspera.getBlockX();
		int y = locEspera.getBlockY();
		int z = locEspera.getBlockZ();
		float yaw = locEspera.getYaw();
		float pitch = locEspera.getPitch();
		Location loc = new Location(Bukkit.getWorld(arena_),x,y,z,yaw,pitch);
		locEspera = loc;
								
		equipos.forEach((index,valor)-> {
			
			Equipo e = equipos.get(index);
			Location loc2 = e.getSpawnEquipo();
			int xs = loc2.getBlockX();
			int ys = loc2.getBlockY();
			int zs = loc2.getBlockZ();
			float yaws = loc2.getYaw();
			float pitchs = loc2.getPitch();
			Location locs = new Location(Bukkit.getWorld(arena_),xs,ys,zs,yaws,pitchs);
			e.SetSpawnEquipo(locs);
			
		});
		
		
		
	}
	
	/**
	 * Each key under Eggs.<arena> must be the name of a registered team, because
	 * getTeamInArena(key) is dereferenced directly. Coordinates are stored as strings and parsed
	 * with Double.valueOf, so a non-numeric value throws NumberFormatException.
	 */
	public void reloadConfigEGg() {
		
		FileConfiguration arenas = plugin.getArenas();
		if(!arenas.contains("Eggs."+this.arena)) return;
		
		for(String key : arenas.getConfigurationSection("Eggs."+this.arena).getKeys(false)) {
			
			if(arenas.contains("Eggs."+this.arena)) {
	      
				double x1 = Double.valueOf(arenas.getString("Eggs."+this.arena.concat(".")+key+".x"));
				double y1 = Double.valueOf(arenas.getString("Eggs."+this.arena.concat(".")+key+".y"));
				double z1 = Double.valueOf(arenas.getString("Eggs."+this.arena.concat(".")+key+".z"));
				
			    String world1 = arenas.getString("Eggs."+this.arena.concat(".")+key+".World");
			    Location locEgg = new Location(Bukkit.getServer().getWorld(world1), x1, y1, z1);
			    getTeamInArena(key).SetEggEquipo(locEgg);
			    	getTeamInArena(key).getEggTeam().setEggActiv();
			    
			}
		}
		
	}
	
	/**
	 * Every chunk-local villager is removed before a new one is spawned, so repeated reloads do
	 * not stack shopkeepers. The villager is kept adult, stays loaded when players are far away,
	 * and has its AI turned off so it stays where it was placed; an Integer.MAX_VALUE duration
	 * makes the potion effect last as long as the entity does.
	 */
	public void reloadconfigShops() {
		
		FileConfiguration arenas = plugin.getArenas();
		
		if(!arenas.contains("tienda."+this.arena)) return;
		
		for(String key : arenas.getConfigurationSection("tienda."+this.arena).getKeys(false)) {
	      
			double x1 = Double.valueOf(arenas.getString("tienda."+this.arena.concat(".")+key+".x"));
			double y1 = Double.valueOf(arenas.getString("tienda."+this.arena.concat(".")+key+".y"));
			double z1 = Double.valueOf(arenas.getString("tienda."+this.arena.concat(".")+key+".z"));
			float yaw = Float.valueOf(arenas.getString("tienda."+this.arena.concat(".")+key+".yaw"));
			float pitch = Float.valueOf(arenas.getString("tienda."+this.arena.concat(".")+key+".pitch"));
		    
			String world1 = arenas.getString("tienda."+this.arena.concat(".")+key+".World");
		    Location locshop = new Location(Bukkit.getServer().getWorld(world1), x1, y1, z1, yaw, pitch);
		    removeVillagers(locshop);
		    
		    Villager villager = (Villager) Bukkit.getServer().getWorld(world1).spawnEntity(locshop, EntityType.VILLAGER);
		    villager.setCustomName(ChatColor.GOLD+""+ChatColor.BOLD+"SHOP EGGWARS");
		    villager.setAdult();
			villager.setAgeLock(true);
			villager.setProfession(Villager.Profession.FARMER);
			villager.setRemoveWhenFarAway(false);
			plugin.getAdminArenas().setAiEnabled(villager, false);
			villager.setCustomNameVisible(true);
			villager.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,Integer.MAX_VALUE,-6,true),true);
			
		}
			
	}
	
	@SuppressWarnings("deprecation")
	private void savedDatosPlayersInFile(Jugador jog) {
		
		Player p = jog.getPlayerJugador();
		
		if(plugin.conexionOk && plugin.enableSQL) {

			// Obtener datos.
			if(!plugin.playerDataSQL.jugadorExiste(plugin.getMiConexion(), p.getUniqueId() )) plugin.playerDataSQL.crearJugador(plugin.getMiConexion(), p.getUniqueId() , p.getName());

			int partidas = plugin.playerDataSQL.getGames(plugin.getMiConexion(), p.getUniqueId());
			int muertes = plugin.playerDataSQL.getDeaths(plugin.getMiConexion(), p.getUniqueId());
			int kills = plugin.playerDataSQL.getKills(plugin.getMiConexion(), p.getUniqueId());
			int wins = plugin.playerDataSQL.getWins(plugin.getMiConexion(), p.getUniqueId());
			int eggs = plugin.playerDataSQL.geteggsBroken(plugin.getMiConexion(), p.getUniqueId());

			// Transformar los datos.
			partidas++;
			wins += jog.getPartidasWinner();
			kills += jog.getkills();
			muertes += jog.getmuertes();
			eggs += jog.getEggsRotos();

			// Guardar los datos.
			plugin.playerDataSQL.setGames(plugin.getMiConexion(), p.getUniqueId(), partidas);
			plugin.playerDataSQL.setDeaths(plugin.getMiConexion(), p.getUniqueId(), muertes);
			plugin.playerDataSQL.setKills(plugin.getMiConexion(), p.getUniqueId(), kills);
			plugin.playerDataSQL.setWINS(plugin.getMiConexion(), p.getUniqueId(), wins);
			plugin.playerDataSQL.setEggsBroken(plugin.getMiConexion(), p.getUniqueId(), eggs);

			return;
		}
		
		FileConfiguration data = plugin.getFileData();
		// Creates the top-level Players key when it is missing, so later path checks work on a new
		// data file.
		if(!data.contains("Players.")) data.set("Players", "");
		
		if(data.contains("Players."+p.getUniqueId())) { 
			
			int victorias=Integer.valueOf(data.getString("Players."+p.getUniqueId()+".victorias"));
			int kills=Integer.valueOf(data.getString("Players."+p.getUniqueId()+".kills"));
			int muertes=Integer.valueOf(data.getString("Players."+p.getUniqueId()+".muertes"));
			int partidas=Integer.valueOf(data.getString("Players."+p.getUniqueId()+".partidas"));
			int eggRotos=Integer.valueOf(data.getString("Players."+p.getUniqueId()+".eggRotos"));
			partidas++;
			victorias=victorias+jog.getPartidasWinner();
			kills=kills+jog.getkills();
			muertes=muertes+jog.getmuertes();
			eggRotos=eggRotos+jog.getEggsRotos();
			data.set("Players."+p.getUniqueId()+".victorias", victorias);
			data.set("Players."+p.getUniqueId()+".kills", kills);
			data.set("Players."+p.getUniqueId()+".muertes", muertes);
			data.set("Players."+p.getUniqueId()+".partidas", partidas);
			data.set("Players."+p.getUniqueId()+".eggRotos", eggRotos);
			
		}else {
			
			int victorias=jog.getPartidasWinner();
			int kills=jog.getkills();
			int muertes=jog.getmuertes();
			int eggRotos=jog.getEggsRotos();
			data.set("Players."+p.getUniqueId()+".name", p.getName());
			data.set("Players."+p.getUniqueId()+".victorias", victorias);
			data.set("Players."+p.getUniqueId()+".kills", kills);
			data.set("Players."+p.getUniqueId()+".muertes", muertes);
			data.set("Players."+p.getUniqueId()+".eggRotos", eggRotos);
			data.set("Players."+p.getUniqueId()+".partidas", 1);
			
		}
		
		plugin.saveData();
		
	}
	
	/**
	 * For each stored generator, the existing generator at that spot and every dropped item of the
	 * same material in its chunk are removed before the generator is added again, so restarts do
	 * not double generators or leave old drops. The material name must be known to
	 * Material.matchMaterial; otherwise it returns null and the ItemStack constructor throws.
	 */
	private void reloadConfigGenerators() {
		
		FileConfiguration arenas = plugin.getArenas();
		if(!arenas.contains("Generators."+this.arena)) return;
		
		for(String key : arenas.getConfigurationSection("Generators."+this.arena).getKeys(false)) {
			
			if(arenas.contains("Generators."+this.arena)) {
			      
				double x1 = Double.valueOf(arenas.getString("Generators."+this.arena.concat(".")+key+".x"));
				double y1 = Double.valueOf(arenas.getString("Generators."+this.arena.concat(".")+key+".y"));
				double z1 = Double.valueOf(arenas.getString("Generators."+this.arena.concat(".")+key+".z"));
				String world = arenas.getString("Generators."+this.arena.concat(".")+key+".World");
			    String direccion = arenas.getString("Generators."+this.arena.concat(".")+key+".direccion");
			    int level=Integer.valueOf(arenas.getString("Generators."+this.arena.concat(".")+key+".level"));
			    Location loc = new Location(Bukkit.getWorld(world),x1,y1,z1);
	    		Material m = Material.matchMaterial(arenas.getString("Generators."+this.arena.concat(".")+key+".material"));
	   	     	ItemStack item = new ItemStack(m);
	   	     	plugin.getAdminGens().removeGenerator(loc);
	   	     	RemoveEntities(loc,item);
	   	     	plugin.getAdminGens().addGenerator(loc, direccion, item, level);
			    
			}
		}
		
	}
	
	/**
	 * Seconds left in the running countdown; displayCount reads it, so it must be set before
	 * displayCount runs.
	 */
	Integer cd;
	//metodo que procesa contadores de partidas de eggwars, se usa contadores para espera de inicio, fin de partida.
	public void doCountDownParty(int time) {
		
		if(this.getEstadoArena().equals(EstadoPartida.COMENZANDO) || this.getEstadoArena().equals(EstadoPartida.TERMINANDO)) {
			
		cd = time;
		
		if(cd>0) {
	    	
			 displayCount();  
		     cd--;   
		        new BukkitRunnable() {
		            @Override
		            public void run() {
		                doCountDownParty(cd);
		            }   
		        }.runTaskLater(this.plugin, 20L);
		    }else {
		    	
		    	if(this.getEstadoArena().equals(EstadoPartida.COMENZANDO)) startParty();  
		    	if(this.getEstadoArena().equals(EstadoPartida.TERMINANDO)) finishedParty();
 
		    }
	   }
		
	}
	
	//tiempod e cuenta para cada una de las etapas del juego.
	public void displayCount() {
		
		    Sound sound = Sound.NOTE_PLING;
	    	int volumen=10;
	        float pitch=(float) 2.0;
	        Bukkit.getServer().getWorld(arena).getPlayers().forEach(player-> {
	        	player.setLevel(cd);
	        	if(cd<10) {
	        		
	        		if(this.estado.equals(EstadoPartida.COMENZANDO)) {
	        			player.sendMessage(ChatColor.LIGHT_PURPLE+""+ChatColor.BOLD+" Game star in...  "+cd.toString()+" S");
	        			player.playSound(player.getLocation(), sound, volumen, pitch);
	        			
	        		}if(this.estado.equals(EstadoPartida.TERMINANDO)){
	        			player.sendMessage(ChatColor.LIGHT_PURPLE+""+ChatColor.BOLD+" Come back LOBBY in...  "+cd.toString()+" S");
	        			player.playSound(player.getLocation(), sound, volumen, pitch);   

	        		}
	        	}
	        	
	        });
	        	
	}
	  	
	/**
	 * Scans the whole chunk that holds loc and removes every dropped item whose material matches
	 * the item, not only the items lying at loc.
	 */
	private void RemoveEntities(Location loc,ItemStack item) {
		Entity[] entidades = loc.getWorld().getChunkAt(loc).getEntities();
		for(Entity current : entidades) {
			if(current instanceof Item) {
				Item n = (Item) current;
				if(n.getItemStack().getType()==item.getType()) {
					current.remove();
				}
			}
		}
	}
	
	/**
	 * Keeps a three-place podium of total wins. The sections are created with zeros and empty
	 * names if any is missing, and the method then calls itself once more; that call finds the
	 * sections and runs normally. A player already in a slot only has their count updated. Beating
	 * first shifts first down to second, and second down to third unless that player was the one
	 * in second, so nobody shows twice. Example: first 20, second B 15, third 9; an outsider with
	 * 22 gives first 22, second 20, third B 15.
	 */
	public void updateRankingWinners(Jugador jog) {
		FileConfiguration configRanking = plugin.getFileRanking(); 
		FileConfiguration configData = plugin.getFileData(); 
		Player p=jog.getPlayerJugador();
		
		if(configRanking.contains("FirstPlaceVictorias.") && configRanking.contains("SecondPlaceVictorias.") && configRanking.contains("ThirdPlaceVictorias.")) {
			
			// Reads the total that savedDatosPlayersInFile just stored; in file mode the player's
			// entry must already exist, otherwise Integer.valueOf gets null and throws.
			int victorias = plugin.conexionOk && plugin.enableSQL ? plugin.playerDataSQL.getWins(plugin.getMiConexion(), p.getUniqueId()) : Integer.valueOf(configData.getString("Players."+p.getUniqueId()+".victorias"));
			// Ya tiene una posici??n ranking ganadores en el top 1.
			if(p.getName().equals(configRanking.getString("FirstPlaceVictorias..name"))) {
				
				configRanking.set("FirstPlaceVictorias..victorias",victorias);
				plugin.saveRanking();
				return;
			}
			
			if(victorias > Integer.valueOf(configRanking.getString("FirstPlaceVictorias..victorias"))) {
				
				if(!p.getName().equals(configRanking.getString("SecondPlaceVictorias..name"))) {
					configRanking.set("ThirdPlaceVictorias..victorias",Integer.valueOf(configRanking.getString("SecondPlaceVictorias..victorias")));
					configRanking.set("ThirdPlaceVictorias..name",configRanking.getString("SecondPlaceVictorias..name"));
				}
				configRanking.set("SecondPlaceVictorias..victorias",Integer.valueOf(configRanking.getString("FirstPlaceVictorias..victorias")));
				configRanking.set("SecondPlaceVictorias..name",configRanking.getString("FirstPlaceVictorias..name"));
				configRanking.set("FirstPlaceVictorias..victorias",victorias);
				configRanking.set("FirstPlaceVictorias..name",p.getName());
				plugin.saveRanking();
				return;
			}

			// Ya tiene una posici??n en el top 2.
			if(p.getName().equals(configRanking.getString("SecondPlaceVictorias..name"))) {
				
				configRanking.set("SecondPlaceVictorias..victorias",victorias);
				plugin.saveRanking();
				return;
			}
			
			if(victorias > Integer.valueOf(configRanking.getString("SecondPlaceVictorias..victorias"))) {
				
				configRanking.set("ThirdPlaceVictorias..victorias",Integer.valueOf(configRanking.getString("SecondPlaceVictorias..victorias")));
				configRanking.set("ThirdPlaceVictorias..name",configRanking.getString("SecondPlaceVictorias..name"));
				configRanking.set("SecondPlaceVictorias..victorias",victorias);
				configRanking.set("SecondPlaceVictorias..name",p.getName());
				plugin.saveRanking();
				return;
			}
			
			// Ya tiene una posici??n en el top 3.
			if(p.getName().equals(configRanking.getString("ThirdPlaceVictorias..name"))) {

				configRanking.set("ThirdPlaceVictorias..victorias",victorias);
				plugin.saveRanking();
				return;
			}
			
			if(victorias > Integer.valueOf(configRanking.getString("ThirdPlaceVictorias..victorias"))) {

				configRanking.set("ThirdPlaceVictorias..victorias",victorias);
				configRanking.set("ThirdPlaceVictorias..name",p.getName());
				plugin.saveRanking();
				return;
			}
			
		}else {
			
			configRanking.set("FirstPlaceVictorias..victorias",0);
			configRanking.set("FirstPlaceVictorias..name","");
			configRanking.set("SecondPlaceVictorias..victorias",0);
			configRanking.set("SecondPlaceVictorias..name","");
			configRanking.set("ThirdPlaceVictorias..victorias",0);
			configRanking.set("ThirdPlaceVictorias..name","");
			plugin.saveRanking();
			updateRankingWinners(jog);
			
		}
	}
	
	/**
	 * Same three-place podium as updateRankingWinners, kept for total kills under the
	 * FirstPlaceKills, SecondPlaceKills and ThirdPlaceKills sections.
	 */
	public void updateRankingKillers(Jugador jog) {
		FileConfiguration configRanking = plugin.getFileRanking(); 
		FileConfiguration configData = plugin.getFileData(); 
		Player p=jog.getPlayerJugador();
		
		if(configRanking.contains("FirstPlaceKills.") && configRanking.contains("SecondPlaceKills.") && configRanking.contains("ThirdPlaceKills.")) {
			
			int kills = plugin.conexionOk && plugin.enableSQL ? plugin.playerDataSQL.getKills(plugin.getMiConexion(), p.getUniqueId()) : Integer.valueOf(configData.getString("Players."+p.getUniqueId()+".kills"));
			// Ya tiene una posici??n en el top 1.
			if(p.getName().equals(configRanking.getString("FirstPlaceKills..name"))) {
				
				configRanking.set("FirstPlaceKills..kills",kills);
				plugin.saveRanking();
				return;
			}
			
			if(kills > Integer.valueOf(configRanking.getString("FirstPlaceKills..kills"))) {
				
				if(!p.getName().equals(configRanking.getString("SecondPlaceKills..name"))) {
					configRanking.set("ThirdPlaceKills..kills",Integer.valueOf(configRanking.getString("SecondPlaceKills..kills")));
					configRanking.set("ThirdPlaceKills..name",configRanking.getString("SecondPlaceKills..name"));
				}
				configRanking.set("SecondPlaceKills..kills",Integer.valueOf(configRanking.getString("FirstPlaceKills..kills")));
				configRanking.set("SecondPlaceKills..name",configRanking.getString("FirstPlaceKills..name"));
				configRanking.set("FirstPlaceKills..kills",kills);
				configRanking.set("FirstPlaceKills..name",p.getName());
				plugin.saveRanking();
				return;
			}

			// Ya tiene una posici??n en el top 2.
			if(p.getName().equals(configRanking.getString("SecondPlaceKills..name"))) {
				
				configRanking.set("SecondPlaceKills..kills",kills);
				plugin.saveRanking();
				return;
			}
			
			if(kills > Integer.valueOf(configRanking.getString("SecondPlaceKills..kills"))) {
				
				configRanking.set("ThirdPlaceKills..kills",Integer.valueOf(configRanking.getString("SecondPlaceKills..kills")));
				configRanking.set("ThirdPlaceKills..name",configRanking.getString("SecondPlaceKills..name"));
				configRanking.set("SecondPlaceKills..kills",kills);
				configRanking.set("SecondPlaceKills..name",p.getName());
				plugin.saveRanking();
				return;
			}
			
			// Ya tiene una posici??n en el top 3.
			if(p.getName().equals(configRanking.getString("ThirdPlaceKills..name"))) {

				configRanking.set("ThirdPlaceKills..kills",kills);
				plugin.saveRanking();
				return;
			}
			
			if(kills > Integer.valueOf(configRanking.getString("ThirdPlaceKills..kills"))) {

				configRanking.set("ThirdPlaceKills..kills",kills);
				configRanking.set("ThirdPlaceKills..name",p.getName());
				plugin.saveRanking();
				return;
			}
			
		}else {
			
			configRanking.set("FirstPlaceKills..kills",0);
			configRanking.set("FirstPlaceKills..name","");
			configRanking.set("SecondPlaceKills..kills",0);
			configRanking.set("SecondPlaceKills..name","");
			configRanking.set("ThirdPlaceKills..kills",0);
			configRanking.set("ThirdPlaceKills..name","");
			plugin.saveRanking();
			updateRankingKillers(jog);
			
		}
	}
	
	/**
	 * Spawns one firework at loc with flight power 1 and a flickering, trailing ball burst in red,
	 * orange and purple.
	 */
	public void spawnFuegosArtificiales(Location loc){
		
		Firework firework = (Firework) loc.getWorld().spawnEntity(loc, EntityType.FIREWORK);
		FireworkMeta meta = firework.getFireworkMeta();
		meta.setPower(1);
		
		List<Color> colores=new ArrayList<>();
	
		colores.add(Color.RED);
		colores.add(Color.ORANGE);
		colores.add(Color.PURPLE);
		
		FireworkEffect efecto = FireworkEffect.builder().flicker(true).trail(true).with(FireworkEffect.Type.BALL).withColor(colores).build();
		meta.addEffect(efecto);

		firework.setFireworkMeta(meta);
		
	}
	
	/**
	 * Removes every villager in the chunk that holds loc, not only the ones standing at loc.
	 */
	private void removeVillagers(Location loc) {
		Entity[] entidades = loc.getWorld().getChunkAt(loc).getEntities();
		for(Entity current : entidades) {
			if(current instanceof Villager) { 
				current.remove();
			}
		}
	}

}
