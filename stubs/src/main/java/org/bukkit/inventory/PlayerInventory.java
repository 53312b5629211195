// Stand-in for the Bukkit API (Spigot 1.8.8): no registry serves it; only the members the EggWars plug-in calls.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

/** A player's 36 slots (0-8 the hotbar), four armour slots and the held hotbar slot. */
public interface PlayerInventory extends Inventory {
    /** Boots, leggings, chestplate, helmet (air for an empty slot). */
    ItemStack[] getArmorContents();
    void setArmorContents(ItemStack[] items);
    ItemStack getHelmet();
    ItemStack getChestplate();
    ItemStack getLeggings();
    ItemStack getBoots();
    void setHelmet(ItemStack helmet);
    void setChestplate(ItemStack chestplate);
    void setLeggings(ItemStack leggings);
    void setBoots(ItemStack boots);
    /** The held stack (an air stack of amount 0 when the slot is empty). */
    ItemStack getItemInHand();
    void setItemInHand(ItemStack stack);
    int getHeldItemSlot();
    void setHeldItemSlot(int slot);
    @Override HumanEntity getHolder();
}
