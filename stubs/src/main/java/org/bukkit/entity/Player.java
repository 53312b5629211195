// Stand-in for the Bukkit API (Spigot 1.8.8): no registry serves it; only the members the EggWars plug-in calls.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Spigot here keeps the collision flag in a field, where the Bukkit API's own Spigot class throws
 * UnsupportedOperationException.
 */
public interface Player extends HumanEntity, CommandSender, OfflinePlayer {
    String getPlayerListName();
    void setPlayerListName(String name);
    boolean getAllowFlight();
    void setAllowFlight(boolean flight);
    boolean isFlying();
    void setFlying(boolean value);
    int getLevel();
    void setLevel(int level);
    float getExp();
    void setExp(float exp);
    int getFoodLevel();
    void setFoodLevel(int value);
    void playSound(Location location, Sound sound, float volume, float pitch);
    Scoreboard getScoreboard();
    void setScoreboard(Scoreboard scoreboard);
    void hidePlayer(Player player);
    void showPlayer(Player player);
    boolean canSee(Player player);
    Block getTargetBlock(HashSet<Byte> transparent, int maxDistance);
    Block getTargetBlock(Set<Material> transparent, int maxDistance);
    Spigot spigot();

    class Spigot {
        private boolean collides = true;

        public boolean getCollidesWithEntities() { return collides; }
        public void setCollidesWithEntities(boolean collides) { this.collides = collides; }
    }
}
