/*
 * Maps a permission type to the ranks that hold it, split from a comma-separated string;
 * playerTienePermiso requires an exact, case-sensitive match.
 */
package zaldelix;

import java.util.Arrays;
import java.util.List;

public class Permisos {
    
    public String type;
    public List<String> rangos;

    Permisos(String type, String permiso) {
        rangos = Arrays.asList(permiso.split(","));
        this.type = type;
        
    }

    public boolean playerTienePermiso(String rangoJugador){

        for(String rango:rangos){
            if(rango.equals(rangoJugador)){
                return true;
            }    
        }
        return false;
    }

}
