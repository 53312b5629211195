/*
 * Records the locations of blocks that survival-mode players place in arena worlds, adding them to
 * that arena's bloquesEnPartida. Ender chests are cancelled there, sandstone is placed but not
 * recorded, and placements outside arena worlds are ignored.
 */
package eventos;

import zaldelix.Arena;
import zaldelix.Zaldelix;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class GuardarBlocks implements Listener{
	
	private final Zaldelix plugin;

    public GuardarBlocks(final Zaldelix plugin) {
        this.plugin = plugin;
    }
    
	@EventHandler
	public void playerPoneBlock(final BlockPlaceEvent event)
	{
		Block b = event.getBlock();
		Location loc = b.getLocation();
		
		Player p = event.getPlayer();
		// Creative players are skipped before any check, so their blocks are never cancelled or
		// recorded.
		if (p.getGameMode().equals(GameMode.CREATIVE)) {
			return;
		}
		
		final String world = event.getBlock().getWorld().getName();
		
		//SI el bloque se coloco en el mundo de alguna arena
		if(this.plugin.getAdminArenas().isWorldArena(world))
		{
			if(b.getType().equals(Material.ENDER_CHEST))
			{
				event.setCancelled(true);
				return;
			}
			
			// Arenas are looked up by the name of the world the block was placed in.
			final Arena arena = this.plugin.getAdminArenas().arenas.get(world);
			
			// Sandstone placements stay in the world but are left out of bloquesEnPartida; every
			// other block type is recorded.
			if(!b.getType().equals(Material.SANDSTONE))
			{
				arena.bloquesEnPartida.add(loc);
			}
		}
	}
}
