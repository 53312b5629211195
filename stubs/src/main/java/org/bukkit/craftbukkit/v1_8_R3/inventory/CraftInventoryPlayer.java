// Stand-in for CraftBukkit v1_8_R3 (Spigot 1.8.8): no registry serves it; only what the EggWars plug-in and the stand-in server use.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * A player's inventory: 36 slots (0-8 the hotbar) and, as in 1.8, slots 36-39 for the armour (boots, leggings,
 * chestplate, helmet) outside getSize(), getContents() and clear().
 */
public class CraftInventoryPlayer extends CraftInventory implements PlayerInventory {
    private final ItemStack[] armor = new ItemStack[4];
    private int held;

    public CraftInventoryPlayer(HumanEntity owner) { super(owner, 36, "container.inventory"); }

    @Override public InventoryType getType() { return InventoryType.PLAYER; }
    @Override public HumanEntity getHolder() { return (HumanEntity) super.getHolder(); }

    @Override public ItemStack getItem(int index) { return index >= 36 ? slot(armor, index - 36) : super.getItem(index); }
    @Override public void setItem(int index, ItemStack item) {
        if (index >= 36) armor[index - 36] = copy(item);
        else super.setItem(index, item);
    }

    @Override
    public ItemStack[] getArmorContents() {
        ItemStack[] items = new ItemStack[4];
        for (int i = 0; i < 4; i++) {
            items[i] = getItem(36 + i);
            if (items[i] == null) items[i] = new ItemStack(Material.AIR, 0);
        }
        return items;
    }

    @Override
    public void setArmorContents(ItemStack[] items) {
        if (items == null) items = new ItemStack[4];
        if (items.length > 4) throw new IllegalArgumentException("Invalid inventory size; expected 4 or less");
        for (int i = 0; i < 4; i++) setItem(36 + i, i < items.length ? items[i] : null);
    }

    @Override public ItemStack getBoots() { return getItem(36); }
    @Override public ItemStack getLeggings() { return getItem(37); }
    @Override public ItemStack getChestplate() { return getItem(38); }
    @Override public ItemStack getHelmet() { return getItem(39); }
    @Override public void setBoots(ItemStack boots) { setItem(36, boots); }
    @Override public void setLeggings(ItemStack leggings) { setItem(37, leggings); }
    @Override public void setChestplate(ItemStack chestplate) { setItem(38, chestplate); }
    @Override public void setHelmet(ItemStack helmet) { setItem(39, helmet); }

    @Override
    public ItemStack getItemInHand() {
        ItemStack item = getItem(held);
        return item != null ? item : new ItemStack(Material.AIR, 0);
    }

    @Override public void setItemInHand(ItemStack stack) { setItem(held, stack); }
    @Override public int getHeldItemSlot() { return held; }

    @Override
    public void setHeldItemSlot(int slot) {
        // Only stores the slot, while CraftBukkit also sends the new held slot to the player's
        // client.
        if (slot < 0 || slot > 8) throw new IllegalArgumentException("Slot is not between 0 and 8 inclusive");
        held = slot;
    }
}
