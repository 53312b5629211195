// Stand-in for the Bukkit API (Spigot 1.8.8): no registry serves it; only the members the EggWars plug-in calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Every click here is a left click: isLeftClick gives true and isRightClick false, where Bukkit
 * reads both from the event's ClickType.
 */
public class InventoryClickEvent extends InventoryEvent implements Cancellable {
    private final HumanEntity whoClicked;
    private final InventoryType.SlotType slotType;
    private final int slot, rawSlot;
    private final boolean shift;
    private ItemStack current;
    private boolean cancel;

    public InventoryClickEvent(HumanEntity whoClicked, Inventory inventory, InventoryType.SlotType type, int slot, int rawSlot, ItemStack current, boolean shift) {
        super(inventory);
        this.whoClicked = whoClicked;
        this.slotType = type;
        this.slot = slot;
        this.rawSlot = rawSlot;
        this.current = current;
        this.shift = shift;
    }

    public HumanEntity getWhoClicked() { return whoClicked; }
    public ItemStack getCurrentItem() { return current; }
    public void setCurrentItem(ItemStack item) { current = item; }
    public int getSlot() { return slot; }
    public int getRawSlot() { return rawSlot; }
    public InventoryType.SlotType getSlotType() { return slotType; }
    public boolean isShiftClick() { return shift; }
    public boolean isLeftClick() { return true; }
    public boolean isRightClick() { return false; }
    @Override public boolean isCancelled() { return cancel; }
    @Override public void setCancelled(boolean cancel) { this.cancel = cancel; }
}
