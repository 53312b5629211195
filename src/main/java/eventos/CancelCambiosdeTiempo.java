/*
 * Keeps the lobby and arena worlds dry by cancelling changes that start rain, at HIGHEST priority
 * so it runs after lower-priority listeners.
 */
package eventos;

import zaldelix.Zaldelix;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.WeatherChangeEvent;

public class CancelCambiosdeTiempo implements Listener {

	private final Zaldelix plugin;

	public CancelCambiosdeTiempo(Zaldelix plugin) {
		this.plugin = plugin;
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onWeatherChange(WeatherChangeEvent event) {

		String world = event.getWorld().getName();

		if (plugin.getAdminArenas().isWorldArena(world) || world.equals(plugin.getAdminArenas().getWorldLobby())) {

			// True when the change starts rain; changes that end rain are let through.
			boolean rain = event.toWeatherState();

			if (rain)
				event.setCancelled(true);
		}

	}
}
