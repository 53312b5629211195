// Stand-in for the Bukkit API (Spigot 1.8.8): no registry serves it; only the members the EggWars plug-in calls.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

/** The meta of the four leather armour pieces: their colour. */
public class LeatherArmorMeta extends ItemMeta {
    /** The colour of undyed leather armour (Bukkit's ItemFactory default). */
    public static final Color DEFAULT_LEATHER_COLOR = Color.fromRGB(0xA06540);
    private Color color = DEFAULT_LEATHER_COLOR;

    public Color getColor() { return color; }
    public void setColor(Color color) { this.color = color == null ? DEFAULT_LEATHER_COLOR : color; }

    @Override public boolean isEmpty() { return super.isEmpty() && color.equals(DEFAULT_LEATHER_COLOR); }
    @Override public LeatherArmorMeta clone() { return (LeatherArmorMeta) super.clone(); }
    @Override public boolean equals(Object o) { return super.equals(o) && color.equals(((LeatherArmorMeta) o).color); }
    @Override public int hashCode() { return super.hashCode() * 31 + color.hashCode(); }
    @Override void extraToString(StringBuilder sb) { if (!color.equals(DEFAULT_LEATHER_COLOR)) sb.append("color=").append(color).append(", "); }
}
