// Stand-in for the Bukkit API (Spigot 1.8.8): no registry serves it; only the members the EggWars plug-in calls.
package org.bukkit.scoreboard;

/** The score of one entry in one objective (a view: it reads and writes the objective). */
public class Score {
    private final Objective objective;
    private final String entry;

    Score(Objective objective, String entry) {
        this.objective = objective;
        this.entry = entry;
    }

    public String getEntry() { return entry; }
    public Objective getObjective() { return objective; }
    public Scoreboard getScoreboard() { return objective.getScoreboard(); }

    public int getScore() {
        objective.checkState();
        Integer score = objective.scores.get(entry);
        return score == null ? 0 : score;
    }

    public void setScore(int score) {
        objective.checkState();
        objective.scores.put(entry, score);
    }

    public boolean isScoreSet() {
        objective.checkState();
        return objective.scores.containsKey(entry);
    }
}
