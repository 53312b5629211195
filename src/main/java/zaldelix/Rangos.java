/*
 * Lists each rank with its chat prefix in ampersand colour codes. Static helpers convert between
 * displayed rank text and lowercase configuration keys in both directions. Others format, parse
 * and shift dates in the dd/MM/yyyy pattern.
 */
package zaldelix;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.bukkit.ChatColor;

public enum Rangos {
    DEFAULT ("&7"),
    VIP ("&a[VIP]&f"),
    VIP_PLUS ("&a[VIP&6+&a]&f"),
    MVP ("&b[MVP]&f"),
    MVP_PLUS ("&b[MVP&c+&b]&f"),
    MVP_PLUS_PLUS("&6[MVP&c++&6]&f"),
    YOUTUBE ("&0[&fYOU&cTUBE&0]&f"),
    BUILD_TEAM ("&3[BUILD TEAM]&f:"),
    JR_HELPER ("&9[JR HELPER]&f"),
    HELPER ("&9[HELPER]&f"),
    MOD ("&5[MOD]&f"),
    ADMIN ("&2[ADMIN]&f"),
    OWNER ("&c[OWNER]&f");
    
    private final String prefix;
    Rangos(String prefix){
        this.prefix = prefix;

    }
    
    public String getPrefix(){
        return prefix;
    }

    public static Date getDateActual() {

        Date fecha = new Date(); //Fecha actual
        return fecha;
    }
    
        /**
         * Calendar rolls over months and years, so adding 3 days to the 30th of a 31-day month
         * gives the 2nd of the next month; a negative count moves back.
         */
        public static String sumarRestarDiasFecha(Date fecha, int dias) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(fecha); // Configuramos la fecha que se recibe
        calendar.add(Calendar.DAY_OF_YEAR, dias); //numero de días a añadir, o restar en caso de días<0
        String strDateFormat = "dd/MM/yyyy";
        SimpleDateFormat objSDF = new SimpleDateFormat(strDateFormat);
        String fechaString = objSDF.format(calendar.getTime());
        return fechaString;
    }
    
    /**
     * Compares after stripping section-sign colour codes, so a translated tag such as "§a[VIP]§f"
     * gives "vip". DEFAULT, MVP_PLUS_PLUS, BUILD_TEAM and JR_HELPER have no entry and, like any
     * other text, give null.
     */
    public static String getStringRangosEnFormaFilesConfiguration(String rango){
        if(ChatColor.stripColor(rango).equals("[OWNER]")){
            return "owner";
        }else if(ChatColor.stripColor(rango).equals("[VIP]")){
            return "vip";
        }else if(ChatColor.stripColor(rango).equals("[VIP+]")){
            return "vipplus";
        }else if(ChatColor.stripColor(rango).equals("[MVP]")){
            return "mvp";
        }else if(ChatColor.stripColor(rango).equals("[MVP+]")){
            return "mvpplus";
        }else if(ChatColor.stripColor(rango).equals("[YOUTUBE]")){
            return "youtube";
        }else if(ChatColor.stripColor(rango).equals("[HELPER]")){
            return "helper";
        }else if(ChatColor.stripColor(rango).equals("[MOD]")){
            return "mod";
        }else if(ChatColor.stripColor(rango).equals("[ADMIN]")){
            return "admin";
        }
        return null;
    }
    
    /**
     * Reverse of the lookup above, returning the ampersand prefix. An unknown key gives null, and
     * a null key throws NullPointerException from the string switch.
     */
    public static String getStringRangoDeFilesConfiguration(String rangoFile){
        
        switch (rangoFile) {
            case "owner":
                 return OWNER.getPrefix();
            case "vip":
                return VIP.getPrefix();
            case "vipplus":
                return VIP_PLUS.getPrefix();
            case "mvp":
                return MVP.getPrefix();
            case "mvpplus":
                return MVP_PLUS.getPrefix();
            case "youtube":
                return YOUTUBE.getPrefix();
            case "helper":
                return HELPER.getPrefix();
            case "admin":
                return ADMIN.getPrefix();
            case "mod":
                return MOD.getPrefix();
        }
        return null;
    }
        
    /**
     * For a malformed string the exception is printed to standard output and null is returned, so
     * callers must check for null.
     */
    public static Date ParseFecha(String fecha) {
        SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
        Date fechaDate = null;
        try {
            fechaDate = formato.parse(fecha);
        } catch (ParseException ex) {
            System.out.println(ex);
        }
        return fechaDate;
    }    
    
    /**
     * Uses the same dd/MM/yyyy pattern as the other helpers, so the result can go back through
     * ParseFecha.
     */
    public static String getFechaString(){
        Date objDate = new Date(); // Sistema actual la fecha y la hora en milisegundos
        String strDateFormat = "dd/MM/yyyy";
        SimpleDateFormat objSDF = new SimpleDateFormat(strDateFormat);
        
        String fecha = objSDF.format(objDate);
        
     return fecha;
        
    }
    
}
