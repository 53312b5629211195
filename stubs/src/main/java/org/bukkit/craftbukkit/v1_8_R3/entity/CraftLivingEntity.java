// Stand-in for CraftBukkit (Spigot 1.8.8): the small server that loads the EggWars plug-in and plays its players.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Health, potion effects and the killer live in fields; health 0 kills nothing here and effects
 * never expire, unlike Minecraft.
 */
public abstract class CraftLivingEntity extends CraftEntity implements LivingEntity {
    private double health = 20;
    private int noDamageTicks;
    private boolean removeWhenFarAway = true;
    private Player killer;
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();

    protected CraftLivingEntity(CraftServer server, net.minecraft.server.v1_8_R3.Entity entity, UUID uuid, Location location) {
        super(server, entity, uuid, location);
    }

    @Override public double getHealth() { return health; }
    /**
     * Fixed at 20 for every kind; in Minecraft the maximum health depends on the entity.
     */
    @Override public double getMaxHealth() { return 20; }
    @Override public Player getKiller() { return killer; }
    /** The last player that hurt it. */
    public void setKiller(Player killer) { this.killer = killer; }
    @Override public int getNoDamageTicks() { return noDamageTicks; }
    @Override public void setNoDamageTicks(int ticks) { noDamageTicks = ticks; }
    @Override public boolean getRemoveWhenFarAway() { return removeWhenFarAway; }
    @Override public void setRemoveWhenFarAway(boolean remove) { removeWhenFarAway = remove; }

    @Override
    public void setHealth(double health) {
        if (health < 0 || health > getMaxHealth()) throw new IllegalArgumentException("Health must be between 0 and " + getMaxHealth() + "(" + health + ")");
        this.health = health;
    }

    @Override public boolean addPotionEffect(PotionEffect effect) { return addPotionEffect(effect, false); }

    @Override
    public boolean addPotionEffect(PotionEffect effect, boolean force) {
        if (effects.containsKey(effect.getType()) && !force) return false;
        effects.put(effect.getType(), effect);
        return true;
    }

    @Override public void removePotionEffect(PotionEffectType type) { effects.remove(type); }
    /** A copy, as in Bukkit: clearing it changes nothing. */
    @Override public Collection<PotionEffect> getActivePotionEffects() { return new ArrayList<>(effects.values()); }

    @Override
    public void tick() {
        super.tick();
        if (noDamageTicks > 0) noDamageTicks--;
    }
}
