// Stand-in for the Bukkit API (Spigot 1.8.8): no registry serves it; only the members the EggWars plug-in calls.
package org.bukkit.inventory;

import java.util.HashMap;
import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

/** A numbered set of slots; implemented by CraftInventory (chests made by Bukkit.createInventory) and CraftInventoryPlayer. */
public interface Inventory {
    int getSize();
    int getMaxStackSize();
    String getName();
    String getTitle();
    InventoryType getType();
    InventoryHolder getHolder();
    /** The live stack in the slot (changing it changes the slot), or null. */
    ItemStack getItem(int index);
    /** Stores a copy of the stack; null or air clears the slot. */
    void setItem(int index, ItemStack item);
    /** Merges into similar stacks up to the max stack size, then fills empty slots; returns what did not fit, by argument index. */
    HashMap<Integer, ItemStack> addItem(ItemStack... items);
    /** The live stacks of every slot (null for an empty one). */
    ItemStack[] getContents();
    void setContents(ItemStack[] items);
    /** Whether the stacks of that material together hold at least the amount (always, for an amount below 1). */
    boolean contains(Material material, int amount);
    void clear(int index);
    void clear();
}
