// Stand-in for CraftBukkit (Spigot 1.8.8): the small server that loads the EggWars plug-in and plays its players.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Villager;

public final class CraftVillager extends CraftLivingEntity implements Villager {
    private Profession profession = Profession.FARMER;
    private boolean adult = true, ageLock;

    public CraftVillager(CraftServer server, Location location) {
        super(server, new net.minecraft.server.v1_8_R3.Entity(), UUID.randomUUID(), location);
    }

    @Override public EntityType getType() { return EntityType.VILLAGER; }
    @Override public Profession getProfession() { return profession; }
    @Override public void setProfession(Profession profession) { this.profession = profession; }
    @Override public boolean isAdult() { return adult; }
    @Override public void setAdult() { adult = true; }
    @Override public boolean getAgeLock() { return ageLock; }
    @Override public void setAgeLock(boolean lock) { ageLock = lock; }
}
