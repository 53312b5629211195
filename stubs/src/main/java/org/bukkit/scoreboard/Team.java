// Stand-in for the Bukkit API (Spigot 1.8.8): no registry serves it; only the members the EggWars plug-in calls.
package org.bukkit.scoreboard;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import org.bukkit.OfflinePlayer;

/** A team of a scoreboard: display name, prefix, friendly fire and its entries (an entry is in one team at most). */
public class Team {
    private Scoreboard board;
    private final String name;
    private String displayName, prefix = "", suffix = "";
    private boolean allowFriendlyFire = true;
    private final Set<String> entries = new LinkedHashSet<>();

    Team(Scoreboard board, String name) {
        this.board = board;
        this.name = name;
        this.displayName = name;
    }

    private Scoreboard checkState() {
        if (board == null) throw new IllegalStateException("Unregistered scoreboard component");
        return board;
    }

    private static String check(String value, String what, int limit) {
        if (value == null) throw new IllegalArgumentException(what + " cannot be null");
        if (value.length() > limit) throw new IllegalArgumentException(what + " '" + value + "' is longer than the limit of " + limit + " characters");
        return value;
    }

    public String getName() { checkState(); return name; }
    public Scoreboard getScoreboard() { return board; }
    public String getDisplayName() { checkState(); return displayName; }
    public void setDisplayName(String displayName) { check(displayName, "Display name", 32); checkState(); this.displayName = displayName; }
    public String getPrefix() { checkState(); return prefix; }
    public void setPrefix(String prefix) { check(prefix, "Prefix", 16); checkState(); this.prefix = prefix; }
    public String getSuffix() { checkState(); return suffix; }
    public void setSuffix(String suffix) { check(suffix, "Suffix", 16); checkState(); this.suffix = suffix; }
    public boolean allowFriendlyFire() { checkState(); return allowFriendlyFire; }
    public void setAllowFriendlyFire(boolean enabled) { checkState(); this.allowFriendlyFire = enabled; }

    public Set<String> getEntries() { checkState(); return Collections.unmodifiableSet(new LinkedHashSet<>(entries)); }
    public int getSize() { checkState(); return entries.size(); }
    public boolean hasEntry(String entry) { checkState(); return entries.contains(entry); }

    /** Adds the entry, taking it out of the team of this scoreboard it was in. */
    public void addEntry(String entry) {
        if (entry == null) throw new IllegalArgumentException("Entry cannot be null");
        Scoreboard b = checkState();
        Team old = b.entryTeams.get(entry);
        if (old != null) old.entries.remove(entry);
        entries.add(entry);
        b.entryTeams.put(entry, this);
    }

    public boolean removeEntry(String entry) {
        if (entry == null) throw new IllegalArgumentException("Entry cannot be null");
        Scoreboard b = checkState();
        if (!entries.remove(entry)) return false;
        b.entryTeams.remove(entry);
        return true;
    }

    public void addPlayer(OfflinePlayer player) {
        if (player == null) throw new IllegalArgumentException("OfflinePlayer cannot be null");
        addEntry(player.getName());
    }

    public boolean removePlayer(OfflinePlayer player) {
        if (player == null) throw new IllegalArgumentException("OfflinePlayer cannot be null");
        return removeEntry(player.getName());
    }

    public void unregister() {
        Scoreboard b = checkState();
        b.teams.remove(name);
        for (String entry : entries) b.entryTeams.remove(entry);
        board = null;
    }

    @Override public String toString() { return "Team{" + name + ", prefix=" + prefix + ", entries=" + entries + "}"; }
}
