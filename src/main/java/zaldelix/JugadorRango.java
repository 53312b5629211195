/*
 * Stores a player's rank, god-mode string, listen-mode flag, the name of the last private-message
 * sender, and a coloured name tag.
 */
package zaldelix;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;

public class JugadorRango {

    public Player jugador;
    public String rango, modoGod;
    public String ultimoPlayerMeEnvioMsg;
    /**
     * False until setOnModoEscuchaPlayer is called.
     */
    public boolean modoEscucha;
    public String nameTagRango;
    
    public JugadorRango(Player jugador,String rango,String modoGod) {

        this.jugador = jugador;
        this.rango = rango;
        this.modoGod = modoGod;
        
    }

    public void setUltimoPlayerMeEnvioMsg(String namePlayer){
        this.ultimoPlayerMeEnvioMsg = namePlayer;
    }
    
    public String getUltimoPlayerMeEnvioMsg(){
        return this.ultimoPlayerMeEnvioMsg;
    }

    public void setOnModoEscuchaPlayer(){
        modoEscucha = true;
    }

    public void setOffModoEscuchaPlayer(){
        modoEscucha = false;
    }

    public boolean getModoEscuchaPlayer(){
        return modoEscucha;
    }

    public void setNameTagRango(String nameTag){
       // Turns ampersand codes into the section-sign codes the client renders, so "&a[VIP]&f"
       // becomes a green tag ending in white.
       this.nameTagRango = ChatColor.translateAlternateColorCodes('&',nameTag);
    }

    public String getNameTagJugadorRango(){
        return this.nameTagRango;
    }
}
