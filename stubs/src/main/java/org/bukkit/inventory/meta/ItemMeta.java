// Stand-in for the Bukkit API (Spigot 1.8.8): no registry serves it; only the members the EggWars plug-in calls.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

/** An item's display name, lore, enchantments and flags (a plain class here; ItemStack hands out copies). */
public class ItemMeta implements Cloneable {
    /**
     * Keeps the fields every meta shares; clone and copyCommonTo give the copy its own lore list,
     * enchantment map and flag set, and equals matches only metas of the very same class, treating
     * an empty name or lore as unset.
     */
    private String displayName;
    private List<String> lore;
    private LinkedHashMap<Enchantment, Integer> enchants = new LinkedHashMap<>();
    private EnumSet<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

    public boolean hasDisplayName() { return displayName != null && !displayName.isEmpty(); }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String name) { this.displayName = name; }

    public boolean hasLore() { return lore != null && !lore.isEmpty(); }
    public List<String> getLore() { return lore == null ? null : new ArrayList<>(lore); }
    public void setLore(List<String> lore) { this.lore = lore == null ? null : new ArrayList<>(lore); }

    public boolean hasEnchants() { return !enchants.isEmpty(); }
    public boolean hasEnchant(Enchantment ench) { return enchants.containsKey(ench); }
    public int getEnchantLevel(Enchantment ench) { Integer level = enchants.get(ench); return level == null ? 0 : level; }
    public Map<Enchantment, Integer> getEnchants() { return Collections.unmodifiableMap(new LinkedHashMap<>(enchants)); }

    public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
        if (ench == null) throw new NullPointerException("Enchantment cannot be null");
        if (!ignoreLevelRestriction && (level < ench.getStartLevel() || level > ench.getMaxLevel())) return false;
        Integer old = enchants.put(ench, level);
        return old == null || old != level;
    }

    public boolean removeEnchant(Enchantment ench) { return enchants.remove(ench) != null; }

    public void addItemFlags(ItemFlag... itemFlags) { Collections.addAll(flags, itemFlags); }
    public void removeItemFlags(ItemFlag... itemFlags) { for (ItemFlag f : itemFlags) flags.remove(f); }
    /**
     * Gives an unmodifiable copy here, so adding to it throws, while CraftBukkit returns a fresh
     * modifiable set.
     */
    public Set<ItemFlag> getItemFlags() { return Collections.unmodifiableSet(EnumSet.copyOf(flags)); }
    public boolean hasItemFlag(ItemFlag flag) { return flags.contains(flag); }

    /** True when nothing is set (Bukkit treats such an item as having no meta). */
    public boolean isEmpty() { return !hasDisplayName() && !hasLore() && enchants.isEmpty() && flags.isEmpty(); }

    /** Copies the fields common to every meta into another. */
    private void copyCommonTo(ItemMeta other) {
        other.displayName = displayName;
        other.lore = lore == null ? null : new ArrayList<>(lore);
        other.enchants = new LinkedHashMap<>(enchants);
        other.flags = EnumSet.copyOf(flags);
    }

    @Override
    public ItemMeta clone() {
        try {
            ItemMeta copy = (ItemMeta) super.clone();
            copyCommonTo(copy);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || o.getClass() != getClass()) return false;
        ItemMeta m = (ItemMeta) o;
        return Objects.equals(hasDisplayName() ? displayName : null, m.hasDisplayName() ? m.displayName : null)
                && Objects.equals(hasLore() ? lore : null, m.hasLore() ? m.lore : null)
                && enchants.equals(m.enchants) && flags.equals(m.flags);
    }

    @Override
    public int hashCode() {
        return Objects.hash(hasDisplayName() ? displayName : null, hasLore() ? lore : null, enchants, flags);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName()).append('{');
        if (hasDisplayName()) sb.append("display-name=").append(displayName).append(", ");
        if (hasLore()) sb.append("lore=").append(lore).append(", ");
        if (!enchants.isEmpty()) {
            sb.append("enchants={");
            enchants.forEach((e, l) -> sb.append(e.getName()).append('=').append(l).append(','));
            sb.setLength(sb.length() - 1);
            sb.append("}, ");
        }
        if (!flags.isEmpty()) sb.append("flags=").append(flags).append(", ");
        extraToString(sb);
        if (sb.charAt(sb.length() - 1) == ' ') sb.setLength(sb.length() - 2);
        return sb.append('}').toString();
    }

    void extraToString(StringBuilder sb) {}
}
