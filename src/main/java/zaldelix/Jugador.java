/*
 * Holds one player's match state: team, chosen kit, last damager, votes, and counters for kills,
 * deaths, games, wins and broken eggs. doCountDownParty runs a return countdown once per second.
 * It reschedules itself through the plugin's scheduler and carries the count between steps in the
 * cd field.
 */
package zaldelix;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class Jugador {

    public Player jugador;
    public String rango;
    
    public String nombreJog;
    /**
     * Counters start at zero and change only through the increase methods, one at a time.
     */
    private int kills = 0,deaths = 0,partidas = 0,partidasGanadas = 0,eggsRotos = 0;
    private boolean asesinadoReciente;
    
    /*
    Un Jugador pertenece a un Equipo.
    */
    private Equipo equipo;

    private Zaldelix plugin;
    
    /*
    Último jugador que le hizo daño al propio jugador.
    */
    private Player lastDamager;

    /*Objeto que va a tener cada jugador para saber que kit a seleccionado, en caso
    que no seleccione un Kit se setea null. */
    private Kits kit;

    /**
     * Both vote strings stay null until their setters are called.
     */
    private String votoPartida,votoTime;
    
    public Jugador(Player playerJugador, Equipo equipoJugador, Zaldelix pl) {
        jugador = playerJugador;
        equipo = equipoJugador;
        plugin = pl;
        nombreJog = playerJugador.getName();
    }
    

    public void increaseKills() {
        kills = kills+1;
    }
    
    public void increasePartidas() {
        partidas = partidas+1;
    }
    
    public void increasePatidasGanadas(){
        partidasGanadas = partidasGanadas+1;
    }

    public void increaseMuertes() {
        deaths = deaths+1;
    }
    
    public void increaseEggsRotos(){
        eggsRotos = eggsRotos+1;
    }
 
    public boolean isAsesinadoReciente() {
        return asesinadoReciente;
    }

    public void setAsesinadoReciente(boolean asesinadoReciente) {
        this.asesinadoReciente = asesinadoReciente;
    }

    public String getNombreJugador(){
        return nombreJog;
    }

    public void setRangoJugador(String rango){
        this.rango = rango;
    }

    public String getRangoJugador(){
        return this.rango;
    }

    public void setPlayerDamager(Player p){
        lastDamager = p;
    }

    public Player getPlayerDamager(){
        return lastDamager;
    }

    public Player getPlayerJugador() {
        return jugador;
    }

    public Equipo getTeamPlayer(){
        return this.equipo;
    }
    public void setTeamPlayer(Equipo e){
        equipo = e;
    }
    
    public void setKit(Kits kit){
        this.kit = kit;
    }
    
    public Kits getKit(){
        return this.kit;
    }

    // cuenta regresiva para volver a la partida
    int cd;

    /**
     * Each call shows cd, lowers it, and schedules the next call 20 ticks later with the lowered
     * value. At zero it sends the return message instead. Starting at 3, the player sees 3, 2 and
     * 1 one second apart, then the return message. Because cd is a field, a second countdown
     * started meanwhile overwrites the value the pending task reads.
     */
    public void doCountDownParty(int time){
                this.cd = time;
        if (this.cd > 0) {
            displayCount();
            this.cd--;

            new BukkitRunnable() {
                @Override
                public void run(){
                    // The task reads cd when it fires, not when it was scheduled.
                    doCountDownParty(cd);
                }
            }.runTaskLater(this.plugin, 20);
        } else {
            jugador.sendMessage(ChatColor.YELLOW + "you have returned to the game");
        }       

    }

    public int getPartidasWinner(){
        return this.partidasGanadas;
    }

    public int getkills(){
        return this.kills;
    }
    public int getmuertes(){
        return this.deaths;
    }

    public int getEggsRotos(){
        return this.eggsRotos;
    }

    public void displayCount(){
        // Called before cd is decremented, so it shows the seconds left including the current one.
        jugador.sendMessage(ChatColor.GREEN + "you return to the game in " + this.cd + " s");

    }    
    public String getVotoPlayer(){
        return votoPartida;
    }

    public void setVotoPlayer(String votoPartida){
        this.votoPartida = votoPartida;
    }

    public String getVotoTimePlayer(){
        return votoTime;
    }

    public void setVotoTimePlayer(String votoTimePlayer){
        this.votoTime = votoTimePlayer;
    }
}
