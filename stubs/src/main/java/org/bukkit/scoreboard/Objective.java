// Stand-in for the Bukkit API (Spigot 1.8.8): no registry serves it; only the members the EggWars plug-in calls.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.OfflinePlayer;

/** A named objective of a scoreboard: display name, display slot and a score per entry. */
public class Objective {
    private Scoreboard board;
    private final String name, criteria;
    private String displayName;
    final Map<String, Integer> scores = new LinkedHashMap<>();

    Objective(Scoreboard board, String name, String criteria) {
        this.board = board;
        this.name = name;
        this.criteria = criteria;
        this.displayName = name;
    }

    Scoreboard checkState() {
        if (board == null) throw new IllegalStateException("Unregistered scoreboard component");
        return board;
    }

    public String getName() { checkState(); return name; }
    public String getCriteria() { checkState(); return criteria; }
    public Scoreboard getScoreboard() { return board; }
    public String getDisplayName() { checkState(); return displayName; }

    public void setDisplayName(String displayName) {
        if (displayName == null) throw new IllegalArgumentException("Display name cannot be null");
        if (displayName.length() > 32) throw new IllegalArgumentException("Display name '" + displayName + "' is longer than the limit of 32 characters");
        checkState();
        this.displayName = displayName;
    }

    public DisplaySlot getDisplaySlot() {
        for (Map.Entry<DisplaySlot, Objective> e : checkState().slots.entrySet()) if (e.getValue() == this) return e.getKey();
        return null;
    }

    /** Shows the objective in the slot (the objective shown there before leaves it); null takes it off its slot. */
    public void setDisplaySlot(DisplaySlot slot) {
        Scoreboard b = checkState();
        b.slots.values().removeIf(o -> o == this);
        if (slot != null) b.slots.put(slot, this);
    }

    public Score getScore(String entry) {
        if (entry == null) throw new IllegalArgumentException("Entry cannot be null");
        if (entry.length() > 40) throw new IllegalArgumentException("Score '" + entry + "' is longer than the limit of 40 characters");
        checkState();
        return new Score(this, entry);
    }

    public Score getScore(OfflinePlayer player) {
        if (player == null) throw new IllegalArgumentException("Player cannot be null");
        return getScore(player.getName());
    }

    public void unregister() {
        Scoreboard b = checkState();
        b.objectives.remove(name);
        b.slots.values().removeIf(o -> o == this);
        scores.clear();
        board = null;
    }

    @Override public String toString() { return "Objective{" + name + ", " + displayName + "}"; }
}
