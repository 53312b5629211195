// Stand-in for the Bukkit API (Spigot 1.8.8): no registry serves it; only the members the EggWars plug-in calls.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.bukkit.FireworkEffect;

/** The meta of a firework rocket: its effects and power (flight height). */
public class FireworkMeta extends ItemMeta {
    private List<FireworkEffect> effects = new ArrayList<>();
    private int power;

    public void addEffect(FireworkEffect effect) {
        if (effect == null) throw new IllegalArgumentException("Effect cannot be null");
        effects.add(effect);
    }
    public void addEffects(FireworkEffect... effects) { for (FireworkEffect e : effects) addEffect(e); }
    public List<FireworkEffect> getEffects() { return Collections.unmodifiableList(new ArrayList<>(effects)); }
    public int getEffectsSize() { return effects.size(); }
    public boolean hasEffects() { return !effects.isEmpty(); }
    public void clearEffects() { effects.clear(); }
    public int getPower() { return power; }
    public void setPower(int power) {
        if (power < 0) throw new IllegalArgumentException("Power cannot be less than zero: " + power);
        if (power >= 0x80) throw new IllegalArgumentException("Power cannot be more than 127: " + power);
        this.power = power;
    }

    @Override public boolean isEmpty() { return super.isEmpty() && effects.isEmpty() && power == 0; }
    @Override public FireworkMeta clone() {
        FireworkMeta copy = (FireworkMeta) super.clone();
        copy.effects = new ArrayList<>(effects);
        return copy;
    }
    @Override public boolean equals(Object o) {
        return super.equals(o) && effects.equals(((FireworkMeta) o).effects) && power == ((FireworkMeta) o).power;
    }
    @Override public int hashCode() { return (super.hashCode() * 31 + effects.hashCode()) * 31 + power; }
    @Override void extraToString(StringBuilder sb) {
        if (!effects.isEmpty()) sb.append("effects=").append(effects).append(", ");
        if (power != 0) sb.append("power=").append(power).append(", ");
    }
}
