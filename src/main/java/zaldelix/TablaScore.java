/*
 * Manages one scoreboard with a single objective created at construction and shared by every
 * player it is shown to. createScoreBoard starts a repeating task per player. While that player is
 * online, the task sets a team's display name and colour prefix, puts the objective in the sidebar
 * with fixed entries, and assigns the board to the player.
 */
package zaldelix;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class TablaScore {

    public Scoreboard board;
    private final Zaldelix plugin;
    final Objective objective;
    public TablaScore(Zaldelix plugin, Scoreboard board) {
        this.plugin = plugin;
        this.board = board;
        objective = this.board.registerNewObjective("test","dummy");
    }
    
    public void registerTeam(String nameTeam){
        Team team = this.board.getTeam(nameTeam);
        
        if(team != null){
            // Dropping an existing team first means re-registering yields an empty team instead of
            // a name clash.
            team.unregister();
        }

        team = this.board.registerNewTeam(nameTeam);    
    }
    
    public void createScoreBoard(final Player p, final String nameTeam, final String color) {
        // Looked up once here, so a team re-registered later is not seen by this task.
        final Team team = this.board.getTeam(nameTeam);
        // Runs at once, then every 200 ticks, which is ten seconds at the normal 20 ticks per
        // second.
        new BukkitRunnable() {
            @Override
            public void run() {
                if (!p.isOnline()) {
                    cancel();
                    return;
                }
                if (team != null){
                    team.setDisplayName(color);
                    // color must be a ChatColor constant name such as "RED"; other text makes
                    // valueOf throw IllegalArgumentException.
                    team.setPrefix(ChatColor.valueOf(color)+ "");
                }

                objective.setDisplaySlot(DisplaySlot.SIDEBAR);
                objective.setDisplayName(ChatColor.RED + "YourScoreboardTitle");

                Score score = objective.getScore("Score10");

                score.setScore(2); //Setting the score to the board

                Score score1 = objective.getScore("Score9");
                score1.setScore(2); //Setting the score to the board


                Score score2 = objective.getScore("hola8");
                score2.setScore(2); //Setting the score to the board

                Score score3 = objective.getScore("§6Colors");
                score3.setScore(2); //Setting the score to the board

                p.setScoreboard(board);
            }
        }.runTaskTimer(this.plugin, 00, 200);
    }
    
}
