// Stand-in for CraftBukkit (Spigot 1.8.8): the small server that loads the EggWars plug-in and plays its players.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;

/** A firework rocket: it bursts (and is gone) 10 * (power + 1) + 6 ticks after its launch. */
public final class CraftFirework extends CraftEntity implements Firework {
    private final ItemStack item = new ItemStack(Material.FIREWORK);

    public CraftFirework(CraftServer server, Location location) {
        super(server, new net.minecraft.server.v1_8_R3.Entity(), UUID.randomUUID(), location);
    }

    @Override public EntityType getType() { return EntityType.FIREWORK; }
    @Override public FireworkMeta getFireworkMeta() { return (FireworkMeta) item.getItemMeta(); }
    @Override public void setFireworkMeta(FireworkMeta meta) { item.setItemMeta(meta); }

    @Override
    public void tick() {
        super.tick();
        if (ticksLived > 10 * (getFireworkMeta().getPower() + 1) + 6) remove();
    }
}
