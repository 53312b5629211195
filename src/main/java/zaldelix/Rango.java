/*
 * Pair of a rank name and its name tag, both set only at construction.
 */
package zaldelix;

public class Rango {
    private String nameRango;
    private String nameTag;

    Rango(String nameRango, String nameTag) {
        this.nameRango = nameRango;
        this.nameTag = nameTag;
        
    }

    public String getNameRango(){
        return this.nameRango;  
    }

    public String getNameTag(){
        return this.nameTag;
    } 

}
