// Stand-in for the Bukkit API (Spigot 1.8.8): no registry serves it; only the members the EggWars plug-in calls.
package org.bukkit.scoreboard;

import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import org.bukkit.OfflinePlayer;

/** Objectives (with their display slots and scores per entry) and teams (with their entries). */
public class Scoreboard {
    final Map<String, Objective> objectives = new LinkedHashMap<>();
    final Map<DisplaySlot, Objective> slots = new EnumMap<>(DisplaySlot.class);
    final Map<String, Team> teams = new LinkedHashMap<>();
    final Map<String, Team> entryTeams = new LinkedHashMap<>();

    public Objective registerNewObjective(String name, String criteria) {
        if (name == null) throw new IllegalArgumentException("Objective name cannot be null");
        if (criteria == null) throw new IllegalArgumentException("Criteria cannot be null");
        if (name.length() > 16) throw new IllegalArgumentException("The name '" + name + "' is longer than the limit of 16 characters");
        if (objectives.containsKey(name)) throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
        Objective objective = new Objective(this, name, criteria);
        objectives.put(name, objective);
        return objective;
    }

    public Objective getObjective(String name) { return objectives.get(name); }
    /**
     * A null slot finds nothing in this stub, while CraftBukkit rejects it with
     * IllegalArgumentException.
     */
    public Objective getObjective(DisplaySlot slot) { return slots.get(slot); }
    public Set<Objective> getObjectives() { return Collections.unmodifiableSet(new LinkedHashSet<>(objectives.values())); }
    public void clearSlot(DisplaySlot slot) { slots.remove(slot); }

    /** Every entry that has a score in some objective. */
    public Set<String> getEntries() {
        Set<String> entries = new LinkedHashSet<>();
        for (Objective o : objectives.values()) entries.addAll(o.scores.keySet());
        return entries;
    }

    public void resetScores(String entry) {
        if (entry == null) throw new IllegalArgumentException("Entry cannot be null");
        for (Objective o : objectives.values()) o.scores.remove(entry);
    }

    public void resetScores(OfflinePlayer player) {
        if (player == null) throw new IllegalArgumentException("OfflinePlayer cannot be null");
        resetScores(player.getName());
    }

    public Team registerNewTeam(String name) {
        if (name == null) throw new IllegalArgumentException("Team name cannot be null");
        if (name.length() > 16) throw new IllegalArgumentException("Team name '" + name + "' is longer than the limit of 16 characters");
        if (teams.containsKey(name)) throw new IllegalArgumentException("Team name '" + name + "' is already in use");
        Team team = new Team(this, name);
        teams.put(name, team);
        return team;
    }

    public Team getTeam(String name) {
        if (name == null) throw new IllegalArgumentException("Team name cannot be null");
        return teams.get(name);
    }

    public Set<Team> getTeams() { return Collections.unmodifiableSet(new LinkedHashSet<>(teams.values())); }
    /**
     * A null entry gives null in this stub, while CraftBukkit throws IllegalArgumentException.
     */
    public Team getEntryTeam(String entry) { return entryTeams.get(entry); }
    /**
     * A null player fails here with a NullPointerException from getName(), while CraftBukkit
     * checks for null first and throws IllegalArgumentException.
     */
    public Team getPlayerTeam(OfflinePlayer player) { return entryTeams.get(player.getName()); }
}
