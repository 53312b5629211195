// Stand-in for CraftBukkit v1_8_R3 (Spigot 1.8.8): no registry serves it; only what the EggWars plug-in and the stand-in server use.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.HashMap;
import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

/** An inventory of numbered slots that hold live stacks (a chest made by Bukkit.createInventory). */
public class CraftInventory implements Inventory {
    /**
     * Stores stacks in a plain array: setItem keeps a clone, while getItem and getContents hand
     * out the stored stacks themselves, so changing a returned stack changes the slot.
     */
    private final InventoryHolder holder;
    private final String title;
    protected final ItemStack[] slots;

    public CraftInventory(InventoryHolder holder, int size, String title) {
        if (title == null) throw new IllegalArgumentException("Title cannot be null");
        this.holder = holder;
        this.title = title;
        this.slots = new ItemStack[size];
    }

    @Override public int getSize() { return slots.length; }
    @Override public int getMaxStackSize() { return 64; }
    @Override public String getName() { return title; }
    @Override public String getTitle() { return title; }
    @Override public InventoryType getType() { return InventoryType.CHEST; }
    @Override public InventoryHolder getHolder() { return holder; }

    /** The stored stack of a slot; a stack whose amount fell to 0 or below leaves the slot. */
    protected ItemStack slot(ItemStack[] array, int index) {
        ItemStack item = array[index];
        if (item != null && (item.getAmount() <= 0 || item.getType() == Material.AIR)) item = array[index] = null;
        return item;
    }

    protected static ItemStack copy(ItemStack item) {
        return item == null || item.getType() == null || item.getType() == Material.AIR ? null : item.clone();
    }

    @Override public ItemStack getItem(int index) { return slot(slots, index); }
    @Override public void setItem(int index, ItemStack item) { slots[index] = copy(item); }
    @Override public void clear(int index) { setItem(index, null); }
    @Override public void clear() { for (int i = 0; i < getSize(); i++) clear(i); }

    @Override
    public ItemStack[] getContents() {
        ItemStack[] items = new ItemStack[getSize()];
        for (int i = 0; i < items.length; i++) items[i] = getItem(i);
        return items;
    }

    @Override
    public void setContents(ItemStack[] items) {
        if (items.length > getSize()) throw new IllegalArgumentException("Invalid inventory size; expected " + getSize() + " or less");
        for (int i = 0; i < getSize(); i++) setItem(i, i < items.length ? items[i] : null);
    }

    @Override
    public boolean contains(Material material, int amount) {
        if (material == null) throw new IllegalArgumentException("Material cannot be null");
        if (amount <= 0) return true;
        for (ItemStack item : getContents()) if (item != null && item.getType() == material && (amount -= item.getAmount()) <= 0) return true;
        return false;
    }

    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            if (items[i] == null) throw new IllegalArgumentException("ItemStack cannot be null");
            ItemStack item = items[i].clone();
            if (item.getType() == null || item.getType() == Material.AIR) continue;
            int max = Math.min(item.getMaxStackSize(), getMaxStackSize());
            while (item.getAmount() > 0) {
                int partial = firstPartial(item), free;
                if (partial >= 0) {
                    ItemStack stack = getItem(partial);
                    int moved = Math.min(item.getAmount(), max - stack.getAmount());
                    stack.setAmount(stack.getAmount() + moved);
                    item.setAmount(item.getAmount() - moved);
                } else if ((free = firstEmpty()) >= 0) {
                    ItemStack stack = item.clone();
                    stack.setAmount(Math.min(item.getAmount(), max));
                    setItem(free, stack);
                    item.setAmount(item.getAmount() - stack.getAmount());
                } else {
                    leftover.put(i, item);
                    break;
                }
            }
        }
        return leftover;
    }

    private int firstPartial(ItemStack item) {
        int max = Math.min(item.getMaxStackSize(), getMaxStackSize());
        for (int i = 0; i < getSize(); i++) {
            ItemStack stack = getItem(i);
            if (stack != null && stack.getAmount() < max && stack.isSimilar(item)) return i;
        }
        return -1;
    }

    private int firstEmpty() {
        for (int i = 0; i < getSize(); i++) if (getItem(i) == null) return i;
        return -1;
    }

    @Override public String toString() { return getClass().getSimpleName() + "{" + title + ", " + getSize() + " slots}"; }
}
