// Stand-in for CraftBukkit (Spigot 1.8.8): the small server that loads the EggWars plug-in and plays its players.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/** A dropped item; getItemStack gives its live stack (an empty one vanishes at the next tick). */
public final class CraftItem extends CraftEntity implements Item {
    private ItemStack stack;

    public CraftItem(CraftServer server, Location location, ItemStack stack) {
        super(server, new net.minecraft.server.v1_8_R3.Entity(), UUID.randomUUID(), location);
        this.stack = stack;
    }

    @Override public EntityType getType() { return EntityType.DROPPED_ITEM; }
    @Override public ItemStack getItemStack() { return stack; }

    @Override
    public void tick() {
        super.tick();
        if (stack.getAmount() <= 0) remove();
    }
}
