// Stand-in for the Bukkit API (Spigot 1.8.8): no registry serves it; only the members the EggWars plug-in calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A firework explosion: type, colours, flicker and trail. */
public final class FireworkEffect {
    public enum Type { BALL, BALL_LARGE, STAR, BURST, CREEPER }

    private final boolean flicker, trail;
    /**
     * Bukkit's FireworkEffect also keeps fade colours, set with Builder.withFade and read with
     * getFadeColors; this stub has none.
     */
    private final List<Color> colors;
    private final Type type;

    private FireworkEffect(boolean flicker, boolean trail, List<Color> colors, Type type) {
        this.flicker = flicker;
        this.trail = trail;
        this.colors = Collections.unmodifiableList(new ArrayList<>(colors));
        this.type = type;
    }

    public static Builder builder() { return new Builder(); }

    public boolean hasFlicker() { return flicker; }
    public boolean hasTrail() { return trail; }
    public List<Color> getColors() { return colors; }
    public Type getType() { return type; }

    @Override public boolean equals(Object o) {
        if (!(o instanceof FireworkEffect)) return false;
        FireworkEffect e = (FireworkEffect) o;
        return flicker == e.flicker && trail == e.trail && type == e.type && colors.equals(e.colors);
    }
    @Override public int hashCode() { return colors.hashCode() * 31 + type.hashCode() * 4 + (flicker ? 2 : 0) + (trail ? 1 : 0); }
    @Override public String toString() {
        return "FireworkEffect{type=" + type + ", colors=" + colors + ", flicker=" + flicker + ", trail=" + trail + "}";
    }

    public static final class Builder {
        private boolean flicker, trail;
        private final List<Color> colors = new ArrayList<>();
        private Type type = Type.BALL;

        Builder() {}

        public Builder with(Type type) {
            if (type == null) throw new IllegalArgumentException("Cannot have null type");
            this.type = type;
            return this;
        }
        public Builder flicker(boolean flicker) { this.flicker = flicker; return this; }
        public Builder trail(boolean trail) { this.trail = trail; return this; }
        public Builder withColor(Color color) {
            if (color == null) throw new IllegalArgumentException("Cannot have null color");
            colors.add(color);
            return this;
        }
        public Builder withColor(Iterable<?> colors) {
            if (colors == null) throw new IllegalArgumentException("Cannot have null colors");
            for (Object color : colors) {
                if (!(color instanceof Color)) throw new IllegalArgumentException(color + " is not a Color in " + colors);
                this.colors.add((Color) color);
            }
            return this;
        }
        public FireworkEffect build() {
            if (colors.isEmpty()) throw new IllegalStateException("Must have at least one color");
            return new FireworkEffect(flicker, trail, colors, type);
        }
    }
}
