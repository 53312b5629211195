// Stand-in for the Bukkit API (Spigot 1.8.8): no registry serves it; only the members the EggWars plug-in calls.
package org.bukkit.inventory;

import java.util.Objects;
import org.bukkit.Material;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

/** A stack of items: material (or 1.8 numeric id), amount, durability (data value) and meta. */
public class ItemStack implements Cloneable {
    private Material type;
    private int amount;
    private short durability;
    private ItemMeta meta;

    public ItemStack(Material type) { this(type, 1); }
    public ItemStack(Material type, int amount) { this(type, amount, (short) 0); }
    public ItemStack(Material type, int amount, short damage) {
        if (type == null) throw new IllegalArgumentException("Material cannot be null");
        this.type = type;
        this.amount = amount;
        this.durability = damage;
    }
    /** By 1.8 numeric id; an unknown id gives a stack whose getType() is null, as in Bukkit. */
    public ItemStack(int type) { this(type, 1); }
    public ItemStack(int type, int amount) { this(type, amount, (short) 0); }
    public ItemStack(int type, int amount, short damage) {
        this.type = Material.getMaterial(type);
        this.amount = amount;
        this.durability = damage;
    }
    public ItemStack(ItemStack stack) {
        this.type = stack.type;
        this.amount = stack.amount;
        this.durability = stack.durability;
        this.meta = stack.meta == null ? null : stack.meta.clone();
    }

    public Material getType() { return type; }
    public void setType(Material type) {
        if (type == null) throw new IllegalArgumentException("Material cannot be null");
        this.type = type;
        if (meta != null) meta = asMetaFor(meta, type);
    }
    public int getTypeId() { return type == null ? 0 : type.getId(); }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    public short getDurability() { return durability; }
    public void setDurability(short durability) { this.durability = durability; }
    public int getMaxStackSize() { return type == null ? -1 : type.getMaxStackSize(); }

    /** A copy of this stack's meta, or a new empty meta of the kind for its material (null for air). */
    public ItemMeta getItemMeta() { return meta == null ? emptyMeta(type) : meta.clone(); }
    public boolean hasItemMeta() { return meta != null && !meta.isEmpty(); }

    /** Stores a copy of the meta (converted to this material's kind); null clears; false when it does not apply. */
    public boolean setItemMeta(ItemMeta itemMeta) {
        if (itemMeta == null) {
            meta = null;
            return true;
        }
        ItemMeta kind = emptyMeta(type);
        if (kind == null || (itemMeta.getClass() != ItemMeta.class && itemMeta.getClass() != kind.getClass())) return false;
        meta = asMetaFor(itemMeta, type);
        return true;
    }

    private static ItemMeta emptyMeta(Material type) {
        if (type == null || type == Material.AIR) return null;
        switch (type) {
            case LEATHER_HELMET: case LEATHER_CHESTPLATE: case LEATHER_LEGGINGS: case LEATHER_BOOTS:
                return new LeatherArmorMeta();
            case FIREWORK:
                return new FireworkMeta();
            default:
                return new ItemMeta();
        }
    }

    /** A copy of the meta of the kind for this material: the common fields carry over when the kind changes. */
    private static ItemMeta asMetaFor(ItemMeta from, Material type) {
        ItemMeta to = emptyMeta(type);
        if (to == null) return null;
        if (to.getClass() == from.getClass()) return from.clone();
        to.setDisplayName(from.getDisplayName());
        to.setLore(from.getLore());
        from.getEnchants().forEach((e, level) -> to.addEnchant(e, level, true));
        to.addItemFlags(from.getItemFlags().toArray(new ItemFlag[0]));
        return to;
    }

    /** Same material, durability and meta (the amount may differ). */
    public boolean isSimilar(ItemStack stack) {
        if (stack == null) return false;
        if (stack == this) return true;
        return getTypeId() == stack.getTypeId() && durability == stack.durability && hasItemMeta() == stack.hasItemMeta()
                && (!hasItemMeta() || meta.equals(stack.meta));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemStack && amount == ((ItemStack) o).amount && isSimilar((ItemStack) o);
    }

    @Override
    public int hashCode() { return Objects.hash(getTypeId(), amount, durability, hasItemMeta() ? meta : null); }

    @Override
    public ItemStack clone() {
        try {
            ItemStack copy = (ItemStack) super.clone();
            if (meta != null) copy.meta = meta.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ItemStack{").append(type == null ? "null" : type.name()).append(" x ").append(amount);
        if (durability != 0) sb.append(", data=").append(durability);
        if (hasItemMeta()) sb.append(", ").append(meta);
        return sb.append('}').toString();
    }
}
