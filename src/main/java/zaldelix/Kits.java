/*
 * Describes one kit: material id, amount, enchantment name and level, display names, and the ranks
 * allowed to take it, parsed from a comma-separated string.
 */
package zaldelix;

import java.util.Arrays;
import java.util.List;

public class Kits {
    
    public String id,ide;
    public int id_mat,amount,level;
    public String enchant;
    public String name;
    public String surname;
    public List<String> rangos;

    Kits(String id, Integer id_mat, Integer amount, String enchant,Integer level, String permiso, String name,String surname) {
        this.id_mat = id_mat;
        this.amount = amount;
        this.enchant = enchant;
        this.level = level;
        // Split does not trim, so "vip, mvp" yields "vip" and " mvp", and the second matches only
        // a rank that has a leading space.
        rangos = Arrays.asList(permiso.split(","));
        this.name = name;
        this.surname = surname;
        
    }

    /**
     * Each getter ignores its id argument and returns this kit's field.
     */
    public int getId_Mat(String id){
        return this.id_mat;
    } 

    public int getlevelKit(String id){
        return this.level;
    }   

    public int getAmountKit(String id){
        return this.amount;
    }  

    public String getEnchantKit(String id){
        return this.enchant;
    }   

    public String getName(String id){
        return this.name;
    } 

    public String getSurname(String id){
        return this.surname;
    }   

    public boolean playerPermissionGetKit(String rangoJugador){

        for(String rango:rangos){
         if(rango.equals(rangoJugador)){
                return true;
            }    
        }
        return false;
    }

    public String getRangosKit(String id){
        
        // List form, for example "[vip, mvp]".
        return rangos.toString();
    }
}
