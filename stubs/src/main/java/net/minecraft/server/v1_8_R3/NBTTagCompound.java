// Stand-in for NMS v1_8_R3 (Spigot 1.8.8): no registry serves it; only what the EggWars plug-in and the stand-in server use.
package net.minecraft.server.v1_8_R3;

import java.util.LinkedHashMap;
import java.util.Map;

/** Named integer tags (the only kind the plug-in uses: NoAI). */
public class NBTTagCompound {
    private final Map<String, Integer> ints = new LinkedHashMap<>();

    public void setInt(String key, int value) { ints.put(key, value); }
    public int getInt(String key) { Integer v = ints.get(key); return v == null ? 0 : v; }
    public boolean hasKey(String key) { return ints.containsKey(key); }
    @Override public String toString() { return ints.toString(); }
}
