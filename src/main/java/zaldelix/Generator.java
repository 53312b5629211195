/*
 * Drops copies of an item above a block on each expired countdown, pausing while enough matching
 * item entities lie in that block's chunk. Each run counts them, then either drops the item and
 * reloads time from intervalo, or lowers time by 0.05. A level of 0 disables dropping.
 */
package zaldelix;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class Generator extends BukkitRunnable {

    public ItemStack item;
    public double time;
    private double intervalo;
    public int level;
    public String direccion;
    private int amount = 0;
    List<Entity> nearbyEntites;

    private final Location loc;
    private final Location locDrop;

    Generator(Location loc, String direccion, ItemStack item, int level, double time) {
        this.loc = loc;
        this.item = item;
        this.time = time;
        this.intervalo = time;
        this.level = level;
        this.direccion = direccion;
        // Centre of the block's top face: half a block in on X and Z, one block up.
        this.locDrop = new Location(loc.getWorld(),loc.getX()+0.5,loc.getY()+1, loc.getZ()+0.5);
    }

    @Override
    public void run() {

        amount = getAmountEntities(loc,item);

        // An early return below skips the decrement, so an expired time stays expired and the drop
        // is retried on every run.
        if (time <= 0) {
            if (level == 0) {
                return;
            }
             if (amount >= amountItems(item, level)) {
                return;
            }
            // Mutates the shared item field, which getItemGenerator also returns.
            item.setItemMeta(null);
            loc.getWorld().dropItem(locDrop,item);
            time = intervalo;

        }
        time -= 0.05;
    }

    /**
     * Diamond at level 2 or above falls to the last branch and gets 10.
     */
    private int amountItems(ItemStack item, int level) {
        int maxItems = 0;
        if (item.getType().equals(Material.IRON_INGOT)) {
            maxItems = level < 2 ? 20 : 64;
        } else if (item.getType().equals(Material.GOLD_INGOT)) {
            maxItems = level < 2 ? 10 : 32;
        } else if (item.getType().equals(Material.DIAMOND) && level < 2) {
            maxItems = 5;
        } else {
            maxItems = 10;
        }
        return maxItems;
    }

    public ItemStack getItemGenerator() {
        return this.item;
    }

    public int getLevelGenerator() {
        return this.level;
    }

    private int getAmountEntities(Location loc, ItemStack item) {
        int amount = 0;
        // Items match by material only and their stack sizes are added, so three stacks of 16 iron
        // give 48.
        Entity[] entidades = loc.getWorld().getChunkAt(loc).getEntities();
        for(Entity current : entidades) {
            if(current instanceof Item){
            Item n = (Item)current;
            ItemStack items = n.getItemStack();
            if (n.getItemStack().getType() == item.getType()){
              amount += items.getAmount();
            }            
            }
            
        }

        return amount;
    }
}
