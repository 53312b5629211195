package eventos;

import zaldelix.Arena;
import zaldelix.Zaldelix;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.CraftItemEvent;

public class BloqueoRomperBloques implements Listener {
	private final Zaldelix plugin;

	public BloqueoRomperBloques(Zaldelix plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void playerRompeBlock(BlockBreakEvent event) {

		Block b = event.getBlock();

		Player p = event.getPlayer();

		String world = b.getWorld().getName();

		GameMode modo = GameMode.CREATIVE;

		// Operators in creative mode skip every rule below, both in the lobby and in arenas.
		if (p.isOp() && p.getGameMode() == modo)
			return;

		// si estamos en lobby bloqueamos todo
		if (plugin.getAdminArenas().getWorldLobby().equals(world)) {
			event.setCancelled(true);

		}

		// si estamos en una arena
		if (plugin.getAdminArenas().isWorldArena(world)) {

			Arena arena = plugin.getAdminArenas().arenas.get(world);

			// Sandstone can always be broken in an arena, even when it is part of the map.
			if (Material.SANDSTONE == b.getType())
				return;

			// The block's own location is the key, so the set must hold block locations in the
			// same world.
			Location loc = b.getLocation();

			// si el bloque no se ha colocado durante la partida no se puede romper pues debe ser un bloque natural del mapa
			if (!arena.bloquesEnPartida.contains(loc)) {

				event.setCancelled(true);

				p.sendMessage(ChatColor.RED + "You cannot break blocks that have not been placed in the game");

			}

		}

	}

	@EventHandler
	public void Craft(CraftItemEvent event) {

		Player p = (Player) event.getWhoClicked();
		String world = p.getWorld().getName();

		// Crafting is blocked in every arena world, whatever the match state.
		if (plugin.getAdminArenas().isWorldArena(world))
			event.setCancelled(true);

	}

}
