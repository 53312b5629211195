// Stand-in for the Bukkit API (Spigot 1.8.8): no registry serves it; only the members the EggWars plug-in calls.
package org.bukkit.entity;

public interface Villager extends LivingEntity {
    Profession getProfession();
    void setProfession(Profession profession);
    boolean isAdult();
    void setAdult();
    boolean getAgeLock();
    void setAgeLock(boolean lock);

    enum Profession {
        FARMER, LIBRARIAN, PRIEST, BLACKSMITH, BUTCHER
    }
}
