/*
 * Turns an operator's subcommands into stored setup for an arena game: generator, spawn, egg,
 * shop, lobby, spectator and access-sign positions, per-arena settings, ranking-sign locations and
 * timed player ranks. onCommand checks args[0] against a chain of tests. It reads either the
 * player's own position or the block they are looking at, checks the relevant configuration
 * section for a clashing name or position, writes the new values, and calls the matching save
 * method on the plugin. Arena data goes through getArenas and saveArenas, ranking signs through
 * getFileRanking and saveRanking, ranks through the SQL helper or getFileRangos and saveRangos,
 * and the tab-list switch through the main config. Only an operator who is a player reaches any
 * subcommand.
 */
package zaldelix;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * Bukkit command executor that holds no per-call state; every subcommand reads and writes the
 * plugin's configuration objects directly.
 */
public class Comandos implements CommandExecutor {

	/**
	 * Source of every configuration object and helper used below: arenas, ranking, ranks, main
	 * config, the generator manager and the rank manager.
	 */
	private Zaldelix plugin;
	boolean lobbyseleccionado = false;

	/**
	 * The plugin is supplied once at registration and shared by every later command call.
	 */
	public Comandos(Zaldelix plugin) {
		this.plugin = plugin;
	}

	/**
	 * Returns true when a subcommand finishes its own work, such as setgen, setspawn, setegg,
	 * setshop or a file-based setrank. It returns false on refusals and also for every branch that
	 * does not return by itself. Arguments are read by position without length checks, so each
	 * subcommand expects its full argument list.
	 */
	@Override
	public boolean onCommand(CommandSender sender, final Command cmd, String label, String[] args) {

		// The console and command blocks have no location or target block, so they are turned away
		// before the cast to Player. Returning true here stops Bukkit from also printing the usage
		// text.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Solo un jugador puede usar este comando");
			return true;
		}
		Player p = (Player) sender;
		// Every arena-related branch writes into this configuration and then calls saveArenas to
		// persist it.
		FileConfiguration arena = this.plugin.getArenas();

		if (args.length > 0) {
			// Only operators get past this point. A non-op player who gives arguments falls
			// through to the final return false.
			if (p.isOp()) {
				if (args.length > 0) {
					// setgen expects world, number, material and level in args 1 to 4. The
					// generator is placed on top of the block the player is looking at.
					if (args[0].equalsIgnoreCase("setgen")) {

						String world = args[1];
						String numero = args[2];
						String material = args[3];
						String level = args[4];

						// With a null set only air counts as transparent, and 3 limits the reach
						// to three blocks, so the player must stand close to the target.
						Block b = p.getTargetBlock((HashSet<Byte>) null, 3);
						// A non-solid target is refused before anything is read or written.
						if (!b.getType().isSolid()) {
							p.sendMessage("Debes mirar hacia un bloque sólido");
							return false;
						}
						double x2 = b.getLocation().getX();
						double y2 = b.getLocation().getY();
						double z2 = b.getLocation().getZ();
						// Every generator already stored for this world is checked. A key equal to
						// the new number, or a stored position matching the block above the
						// target, aborts the command without writing.
						if (arena.contains("Generators." + world)) {
							for (String key : arena.getConfigurationSection("Generators." + world).getKeys(false)) {
								if (key.equals(numero)) {
									p.sendMessage(ChatColor.RED + "Ese número ya existe");
									return false;
								}

								// Stored coordinates are read back as strings and parsed, so they
								// must be numeric. x and z hold the block's own coordinates and y
								// holds one above it, which is why the test below adds 1 to y2.
								double x1 = Double
										.valueOf(arena.getString("Generators." + world.concat(".") + key + ".x"));
								double y1 = Double
										.valueOf(arena.getString("Generators." + world.concat(".") + key + ".y"));
								double z1 = Double
										.valueOf(arena.getString("Generators." + world.concat(".") + key + ".z"));
								String world1 = arena
										.getString("Generators." + world.concat(".") + key + ".World");
								// Example: a target block at (10, 64, -5) clashes with a stored
								// generator at x 10, y 65, z -5 in the same world.
								if ((x2 == x1) && (y2 + 1 == y1) && (z2 == z1) && world.equals(world1)) {
									p.sendMessage(ChatColor.RED + "Ya existe un generator en esa posición");
									return false;
								}
							}

						}

						// Writes the entry under Generators.<world>.<number>. y is raised by one
						// so the stored point sits on top of the targeted block.
						arena.set("Generators." + world.concat(".") + numero + ".x", x2);
						arena.set("Generators." + world.concat(".") + numero + ".y", y2 + 1);
						arena.set("Generators." + world.concat(".") + numero + ".z", z2);
						arena.set("Generators." + world.concat(".") + numero + ".World", world);
						arena.set("Generators." + world.concat(".") + numero + ".material", material);
						arena.set("Generators." + world.concat(".") + numero + ".level", level);
						// The direction comes from the plugin's generator manager and reflects
						// where the player is facing at the moment of the command.
						arena.set("Generators." + world.concat(".") + numero + ".direccion",
								this.plugin.getAdminGens().rpGetPlayerDirection(p));
						this.plugin.saveArenas();
						p.sendMessage(ChatColor.GREEN + "Generator " + ChatColor.YELLOW + numero + ChatColor.GREEN
								+ " creado correctamente");
						return true;
					}

					else if (args[0].equalsIgnoreCase("setdraw")) {
						Block b = p.getTargetBlock((HashSet<Byte>) null, 3);
						if (b.getType().equals(Material.BEACON)) {
							double x = b.getLocation().getX();
							double y = b.getLocation().getY();
							double z = b.getLocation().getZ();

							arena.set("Draw.x", x);
							arena.set("Draw.y", y);
							arena.set("Draw.z", z);
							this.plugin.saveArenas();
							p.sendMessage(ChatColor.GREEN + "Draw is OK ");
						} else {
							p.sendMessage("Isn't BEACON");
							return false;
						}
					}
					// setspawn expects world, name and colour in args 1 to 3. It records the
					// player's own position instead of a targeted block.
					if (args[0].equalsIgnoreCase("setspawn")) {
						String nombre = args[2];
						String world = args[1];
						double x = p.getLocation().getX();
						double y = p.getLocation().getY();
						double z = p.getLocation().getZ();
						double pitch = p.getLocation().getPitch();
						double yaw = p.getLocation().getYaw();
						// x and z are truncated toward zero and then moved half a block away from
						// zero, landing on the centre of the block column. Example: 12.7 becomes
						// 12 and then 12.5. -3.2 becomes -3 and then -3.5, which is the centre of
						// the block spanning -4 to -3.
						double x2 = 0;
						if (x < 0) {
							x2 = (int) x - 0.5;
						} else {
							x2 = (int) x + 0.5;
						}
						// y is truncated to a whole number, so standing at 64.9 stores 64.
						double y2 = (int) y;
						double z2 = 0;
						if (z < 0) {
							z2 = (int) z - 0.5;
						} else {
							z2 = (int) z + 0.5;
						}

						// Yaw and pitch are cut to whole degrees by truncation. For example, a yaw
						// of -45.7 becomes -45.
						int yaw2 = (int) yaw;
						int pitch2 = (int) pitch;

						// Same duplicate rule as for generators, but y is compared directly
						// because spawns have no +1 offset. The position test uses the snapped
						// centre values, so two players standing anywhere in the same block clash.
						if (arena.contains("Spawns." + world)) {
							for (String key : arena.getConfigurationSection("Spawns." + world).getKeys(false)) {
								if (key.equals(nombre)) {
									p.sendMessage(ChatColor.RED + "Ese número ya existe");
									return false;
								}

								double x1 = Double
										.valueOf(arena.getString("Spawns." + world.concat(".") + key + ".x"));
								double y1 = Double
										.valueOf(arena.getString("Spawns." + world.concat(".") + key + ".y"));
								double z1 = Double
										.valueOf(arena.getString("Spawns." + world.concat(".") + key + ".z"));
								String world1 = arena
										.getString("Spawns." + world.concat(".") + key + ".World");
								if ((x2 == x1) && (y2 == y1) && (z2 == z1) && world.equals(world1)) {
									p.sendMessage(ChatColor.RED + "Ya existe una Spawn en esa posición");
									return false;
								}
							}

						}
						arena.set("Spawns." + world.concat(".") + nombre + ".x", x2);
						arena.set("Spawns." + world.concat(".") + nombre + ".y", y2);
						arena.set("Spawns." + world.concat(".") + nombre + ".z", z2);
						arena.set("Spawns." + world.concat(".") + nombre + ".yaw", yaw2);
						arena.set("Spawns." + world.concat(".") + nombre + ".pitch", pitch2);
						arena.set("Spawns." + world.concat(".") + nombre + ".World", world);
						// args[3] is stored as the spawn's colour exactly as typed, without
						// validation.
						arena.set("Spawns." + world.concat(".") + nombre + ".color", args[3]);
						this.plugin.saveArenas();
						p.sendMessage(ChatColor.GREEN + "Spawn " + ChatColor.YELLOW + nombre + ChatColor.GREEN
								+ " creado correctamente");
						return true;
					}

					else if (args[0].equalsIgnoreCase("setegg")) {
						String nombre = args[2];
						String world = args[1];

						Block b = p.getTargetBlock((HashSet<Byte>) null, 3);
						if (!b.getType().isSolid()) {
							p.sendMessage("Debes mirar hacia un bloque sólido");
							return false;
						}
						double x2 = b.getLocation().getX();
						double y2 = b.getLocation().getY();
						double z2 = b.getLocation().getZ();
						if (arena.contains("Eggs." + world)) {
							for (String key : arena.getConfigurationSection("Eggs." + world).getKeys(false)) {
								if (key.equals(nombre)) {
									p.sendMessage(ChatColor.RED + "Ese número ya existe");
									return false;
								}

								double x1 = Double
										.valueOf(arena.getString("Eggs." + world.concat(".") + key + ".x"));
								double y1 = Double
										.valueOf(arena.getString("Eggs." + world.concat(".") + key + ".y"));
								double z1 = Double
										.valueOf(arena.getString("Eggs." + world.concat(".") + key + ".z"));
								String world1 = arena.getString("Eggs." + world.concat(".") + key + ".World");
								if ((x2 == x1) && (y2 + 1 == y1) && (z2 == z1) && world.equals(world1)) {
									p.sendMessage(ChatColor.RED + "Ya existe un egg en esa posición");
									return false;
								}
							}

						}

						arena.set("Eggs." + world.concat(".") + nombre + ".x", x2);
						arena.set("Eggs." + world.concat(".") + nombre + ".y", y2 + 1);
						arena.set("Eggs." + world.concat(".") + nombre + ".z", z2);
						arena.set("Eggs." + world.concat(".") + nombre + ".World", world);
						this.plugin.saveArenas();
						p.sendMessage(ChatColor.GREEN + "Egg " + ChatColor.YELLOW + nombre + ChatColor.GREEN
								+ " creado correctamente");
						return true;
					} else if (args[0].equalsIgnoreCase("setshop")) {
						String nombre = args[2];
						String world = args[1];
						double x = p.getLocation().getX();
						double y = p.getLocation().getY();
						double z = p.getLocation().getZ();
						double pitch = p.getLocation().getPitch();
						double yaw = p.getLocation().getYaw();
						double x2 = 0;
						if (x < 0) {
							x2 = (int) x - 0.5;
						} else {
							x2 = (int) x + 0.5;
						}
						double y2 = (int) y;
						double z2 = 0;
						if (z < 0) {
							z2 = (int) z - 0.5;
						} else {
							z2 = (int) z + 0.5;
						}

						int yaw2 = (int) yaw;
						int pitch2 = (int) pitch;

						if (arena.contains("tienda." + world)) {
							for (String key : arena.getConfigurationSection("tienda." + world).getKeys(false)) {
								if (key.equals(nombre)) {
									p.sendMessage(ChatColor.RED + "Ese número ya existe");
									return false;
								}

								double x1 = Double
										.valueOf(arena.getString("tienda." + world.concat(".") + key + ".x"));
								double y1 = Double
										.valueOf(arena.getString("tienda." + world.concat(".") + key + ".y"));
								double z1 = Double
										.valueOf(arena.getString("tienda." + world.concat(".") + key + ".z"));
								String world1 = arena
										.getString("tienda." + world.concat(".") + key + ".World");
								if ((x2 == x1) && (y2 == y1) && (z2 == z1) && world.equals(world1)) {
									p.sendMessage(ChatColor.RED + "Ya existe una tienda en esa posición");
									return false;
								}
							}

						}

						arena.set("tienda." + world.concat(".") + nombre + ".x", x2);
						arena.set("tienda." + world.concat(".") + nombre + ".y", y2);
						arena.set("tienda." + world.concat(".") + nombre + ".z", z2);
						arena.set("tienda." + world.concat(".") + nombre + ".yaw", yaw2);
						arena.set("tienda." + world.concat(".") + nombre + ".pitch", pitch2);
						arena.set("tienda." + world.concat(".") + nombre + ".World", world);
						this.plugin.saveArenas();
						p.sendMessage(ChatColor.GREEN + "TIENDA " + ChatColor.YELLOW + nombre + ChatColor.GREEN
								+ " creada correctamente");
						return true;
					}

					else if (args[0].equalsIgnoreCase("setspawnlobby")) {
						String world = p.getWorld().getName();
						double x = p.getLocation().getX();
						double y = p.getLocation().getY();
						double z = p.getLocation().getZ();
						double pitch = p.getLocation().getPitch();
						double yaw = p.getLocation().getYaw();
						double x2 = 0;
						if (x < 0) {
							x2 = (int) x - 0.5;
						} else {
							x2 = (int) x + 0.5;
						}
						double y2 = (int) y;
						double z2 = 0;
						if (z < 0) {
							z2 = (int) z - 0.5;
						} else {
							z2 = (int) z + 0.5;
						}

						int yaw2 = (int) yaw;
						int pitch2 = (int) pitch;

						arena.set("Lobby..x", x2);
						arena.set("Lobby..y", y2);
						arena.set("Lobby..z", z2);
						arena.set("Lobby..yaw", yaw2);
						arena.set("Lobby..pitch", pitch2);
						arena.set("Lobby..Mundo", world);
						this.plugin.saveArenas();
						p.sendMessage(ChatColor.GREEN + "Spawn lobby creado correctamente");

					}

					else if (args[0].equalsIgnoreCase("setspectate")) {
						String world = args[1];
						double x = p.getLocation().getX();
						double y = p.getLocation().getY();
						double z = p.getLocation().getZ();
						double pitch = p.getLocation().getPitch();
						double yaw = p.getLocation().getYaw();
						// Same centring as in setspawn, written as conditionals. For example, x
						// 7.9 becomes 7.5 and x -0.4 becomes -0.5.
						double x2 = x < 0 ? (int) x - 0.5 : (int) x + 0.5;

						double z2 = z < 0 ? (int) z - 0.5 : (int) z + 0.5;

						int yaw2 = (int) yaw;
						int pitch2 = (int) pitch;

						arena.set("Setspectate." + world + ".World", world);
						arena.set("Setspectate." + world + ".x", x2);
						arena.set("Setspectate." + world + ".y", y);
						arena.set("Setspectate." + world + ".z", z2);
						arena.set("Setspectate." + world + ".yaw", yaw2);
						arena.set("Setspectate." + world + ".pitch", pitch2);

						this.plugin.saveArenas();
						p.sendMessage(ChatColor.GREEN + "Punto de espera creado correctamente");

					}

					else if (args[0].equalsIgnoreCase("setaccess")) {
						Block bloque = p.getTargetBlock((Set) null, 5);
						if (!bloque.getType().equals(Material.WALL_SIGN)) {
							p.sendMessage(
									ChatColor.translateAlternateColorCodes('&', "&3No estás apuntando a un cartel"));
							return false;
						}
						String lobby = p.getWorld().getName();
						String nombreArena = args[1];
						double x2 = bloque.getLocation().getX();
						double y2 = bloque.getLocation().getY();
						double z2 = bloque.getLocation().getZ();
						// Each arena has at most one sign entry, so only that entry is checked,
						// with no loop. A sign at the same block in the same world is refused,
						// while a different position simply overwrites the old one.
						if (arena.contains("Carteles." + nombreArena)) {

							double x1 = Double
									.valueOf(arena.getString("Carteles." + nombreArena + ".x"));
							double y1 = Double
									.valueOf(arena.getString("Carteles." + nombreArena + ".y"));
							double z1 = Double
									.valueOf(arena.getString("Carteles." + nombreArena + ".z"));
							String world1 = arena.getString("Carteles." + nombreArena + ".World");
							if ((x2 == x1) && (y2 == y1) && (z2 == z1) && lobby.equals(world1)) {
								p.sendMessage(ChatColor.RED + "Ya existe una cartel de acceso en esa posición");
								return false;
							}

						}
						arena.set("Carteles." + nombreArena + ".World", lobby);
						// Block coordinates are stored as whole numbers, and the check above
						// parses them back with Double.valueOf, so a stored 12 compares equal to
						// 12.0.
						arena.set("Carteles." + nombreArena + ".x", bloque.getX());
						arena.set("Carteles." + nombreArena + ".y", bloque.getY());
						arena.set("Carteles." + nombreArena + ".z", bloque.getZ());
						p.sendMessage(ChatColor.GREEN + "Cartel de acceso creado corectmante");
						this.plugin.saveArenas();
					}

					else if (args[0].equalsIgnoreCase("save")) {
						try {
							String world = args[1];
							Bukkit.getServer().getWorld(world).save();
							p.sendMessage("Mundo salvado");
						} catch (Exception e) {
							p.sendMessage(ChatColor.RED + "Error al salvar el mundo. Comprueba si existe");
						}
					}
					// setv2 stores args[2] as a string under SETTINGS.<arena>.isv2 without
					// validating it, and overwrites any earlier value.
					if (args[0].equalsIgnoreCase("setv2")) {
						String isv2 = args[2];
						String arena_ = args[1];

						arena.set("SETTINGS." + arena_.concat(".") + "isv2", isv2);
						p.sendMessage(ChatColor.GREEN + "Eggwars en modo v2= " + isv2);
						this.plugin.saveArenas();
					}
					// setminplayers follows the same pattern, so the minimum is kept as text, not
					// as a number.
					if (args[0].equalsIgnoreCase("setminplayers")) {
						String min = args[2];
						String arena_ = args[1];

						arena.set("SETTINGS." + arena_.concat(".") + "minplayerstart", min);
						p.sendMessage(ChatColor.GREEN + "Número mínimo de jugadores para empezar= " + min);
						this.plugin.saveArenas();
					}
					// setamountplayer refuses a team name already listed for that world, so a
					// team's size cannot be changed by running it again. The count is stored as
					// the raw string.
					if (args[0].equalsIgnoreCase("setamountplayer")) {
						String world = args[1];
						String nombre = args[2];
						String amountPlayers = args[3];
						if (arena.contains("PlayersForTeams." + world)) {
							for (String key : arena.getConfigurationSection("PlayersForTeams." + world).getKeys(false)) {
								if (key.equals(nombre)) {
									p.sendMessage(ChatColor.RED + "Ese número ya existe");
									return false;
								}
							}

						}

						arena.set("PlayersForTeams." + world.concat(".") + nombre, amountPlayers);

						p.sendMessage(ChatColor.GREEN + "Equipo " + nombre + " compuesto de " + ChatColor.WHITE
								+ amountPlayers + ChatColor.GREEN + " jugadores");
						this.plugin.saveArenas();
					}
					// iscentralteam has the same one-time rule per team and stores args[3] exactly
					// as given.
					if (args[0].equalsIgnoreCase("iscentralteam")) {
						String world = args[1];
						String nombre = args[2];
						String iscentral = args[3];
						if (arena.contains("TeamIsCentral." + world)) {
							for (String key : arena.getConfigurationSection("TeamIsCentral." + world).getKeys(false)) {
								if (key.equals(nombre)) {
									p.sendMessage(ChatColor.RED + "Ese número ya existe");
									return false;
								}
							}

						}

						arena.set("TeamIsCentral." + world.concat(".") + nombre, iscentral);

						p.sendMessage(ChatColor.GREEN + "El equipo: " + ChatColor.WHITE + nombre + ChatColor.GREEN
								+ " es central: " + ChatColor.WHITE + iscentral);
						this.plugin.saveArenas();
					}
					// createarena writes the world and name only when the arena is new. An
					// existing arena keeps its original world, yet the save and the success
					// message still run.
					if (args[0].equalsIgnoreCase("createarena")) {
						String world = args[1];
						String arena_ = args[2];

						if (!arena.contains("Arenas." + arena_)) {
							arena.set("Arenas." + arena_.concat(".") + "world", world);
							arena.set("Arenas." + arena_.concat(".") + "arena", arena_);
						}
						this.plugin.saveArenas();
						p.sendMessage(
								ChatColor.GREEN + "Arena " + ChatColor.WHITE + arena_ + ChatColor.GREEN + " creada correctamente");

					}
					// setip writes the address only while the checked path is absent. Once
					// written, later calls change nothing but still save.
					if (args[0].equalsIgnoreCase("setip")) {
						String IP = args[1];
						if (!arena.contains("IPSERVER.")) {
							arena.set("IPSERSER", "");
							arena.set("Arenas.IP", IP);
						}
						this.plugin.saveArenas();
					}
					// enabletablist accepts only the exact lowercase strings true or false and
					// stores the string, not a boolean. The main config is saved whether or not
					// the value was accepted.
					if (args[0].equalsIgnoreCase("enabletablist")) {
						FileConfiguration config = this.plugin.getConfig();
						String enable = args[1];
						if (enable.equals("true") || enable.equals("false")) {
							config.set("EnableTabList.Enable", enable);
							p.sendMessage(ChatColor.GREEN + "Enable Tab List: " + ChatColor.WHITE + enable);
						} else {
							p.sendMessage("Error configuartion enable Tab List");
						}
						this.plugin.saveConfig();
					}

					// settimespectate sets the time only when no TimeSpectate entry exists yet, so
					// later calls keep the first value. The time is stored as typed.
					if (args[0].equalsIgnoreCase("settimespectate")) {
						String time = args[1];
						if (!arena.contains("TimeSpectate.")) {
							arena.set("TimeSpectate", "");
							arena.set("TimeSpectate.Time", time);
							p.sendMessage(ChatColor.GREEN + "Time Spectate at " + time + " seconds OK");
						}
						this.plugin.saveArenas();
					}

					// tp: an unknown or unloaded world gets a message and returns false. Otherwise
					// the player is switched to creative before being moved to that world's spawn
					// location.
					if (args[0].equalsIgnoreCase("tp")) {
						String world = args[1];
						World mundo = Bukkit.getServer().getWorld(world);
						if (mundo == null) {
							p.sendMessage(ChatColor.RED + world + " dont exist!!");
							return false;
						}
						Location loc = mundo.getSpawnLocation();
						p.setGameMode(GameMode.CREATIVE);
						p.teleport(loc);
					}
					
					
					
					// The six ranking-sign commands share one layout. Each writes a Block entry
					// for the sign itself and a Cabeza entry one block up and one block behind the
					// sign, plus the player's facing direction. A tier that already has a Block
					// entry is refused.
					if (args[0].equalsIgnoreCase("setgoldkiller")) {
						FileConfiguration arenaRanking = this.plugin.getFileRanking();
						Block bloque = p.getTargetBlock((Set) null, 5);
						// A non-sign target only gets a message. Nothing is written and control
						// falls through to the final return false.
						if (!bloque.getType().equals(Material.WALL_SIGN)) {
							p.sendMessage(
									ChatColor.translateAlternateColorCodes('&', "&you are not pointing to a sign"));

						} else {
							if (arenaRanking.contains("BlockKiller.gold")) {
								p.sendMessage(ChatColor.RED + "ya existe cartel gold");
								return false;
							}
							// The axis for the head offset depends on where the player stands. If
							// the player shares the sign's x column, the head moves one block
							// along z, away from the player. Example: sign at (10, 64, 20) and
							// player at (10.4, 64, 22.3) gives matching floors of 10, and since 20
							// < 22.3 the head goes to (10, 65, 19).
							if ((int) Math.floor(bloque.getX()) == (int) Math.floor(p.getLocation().getX())) {
								if (bloque.getZ() < p.getLocation().getZ()) {
									arenaRanking.set("CabezaKiller.gold..x", bloque.getX());
									arenaRanking.set("CabezaKiller.gold..y", bloque.getY() + 1);
									arenaRanking.set("CabezaKiller.gold..z", bloque.getZ() - 1);
								} else {

									arenaRanking.set("CabezaKiller.gold..x", bloque.getX());
									arenaRanking.set("CabezaKiller.gold..y", bloque.getY() + 1);
									arenaRanking.set("CabezaKiller.gold..z", bloque.getZ() + 1);
								}
							}
							// This z test runs after the x test, not instead of it. When both
							// match, its values overwrite those above. When neither matches,
							// because the player stands diagonally to the sign, no head
							// coordinates are written, but the direction and the sign block still
							// are.
							if ((int) Math.floor(bloque.getZ()) == (int) Math.floor(p.getLocation().getZ())) {
								if (bloque.getX() < p.getLocation().getX()) {

									arenaRanking.set("CabezaKiller.gold..x", bloque.getX() - 1);
									arenaRanking.set("CabezaKiller.gold..y", bloque.getY() + 1);
									arenaRanking.set("CabezaKiller.gold..z", bloque.getZ());
								} else {
									arenaRanking.set("CabezaKiller.gold..x", bloque.getX() + 1);
									arenaRanking.set("CabezaKiller.gold..y", bloque.getY() + 1);
									arenaRanking.set("CabezaKiller.gold..z", bloque.getZ());

								}
							}
							arenaRanking.set("CabezaKiller.gold..direccion",
									this.plugin.getAdminGens().rpGetPlayerDirection(p));
							arenaRanking.set("BlockKiller.gold..x", bloque.getX());
							arenaRanking.set("BlockKiller.gold..y", bloque.getY());
							arenaRanking.set("BlockKiller.gold..z", bloque.getZ());

							this.plugin.saveRanking();
							p.sendMessage(ChatColor.GREEN + "Sign gold  killer ok");
						}
					}

					// Same procedure and head placement as setgoldkiller, written under the silver
					// keys.
					if (args[0].equalsIgnoreCase("setsilverkiller")) {
						FileConfiguration arenaRanking = this.plugin.getFileRanking();
						Block bloque = p.getTargetBlock((Set) null, 5);
						if (!bloque.getType().equals(Material.WALL_SIGN)) {
							p.sendMessage(
									ChatColor.translateAlternateColorCodes('&', "&you are not pointing to a sign"));

						} else {
							if (arenaRanking.contains("BlockKiller.silver")) {
								p.sendMessage(ChatColor.RED + "ya existe cartel silver");
								return false;
							}
							if ((int) Math.floor(bloque.getX()) == (int) Math.floor(p.getLocation().getX())) {
								if (bloque.getZ() < p.getLocation().getZ()) {
									arenaRanking.set("CabezaKiller.silver..x", bloque.getX());
									arenaRanking.set("CabezaKiller.silver..y", bloque.getY() + 1);
									arenaRanking.set("CabezaKiller.silver..z", bloque.getZ() - 1);
								} else {

									arenaRanking.set("CabezaKiller.silver..x", bloque.getX());
									arenaRanking.set("CabezaKiller.silver..y", bloque.getY() + 1);
									arenaRanking.set("CabezaKiller.silver..z", bloque.getZ() + 1);

								}
							}
							if ((int) Math.floor(bloque.getZ()) == (int) Math.floor(p.getLocation().getZ())) {
								if (bloque.getX() < p.getLocation().getX()) {
									arenaRanking.set("CabezaKiller.silver..x", bloque.getX() - 1);
									arenaRanking.set("CabezaKiller.silver..y", bloque.getY() + 1);
									arenaRanking.set("CabezaKiller.silver..z", bloque.getZ());
								} else {

									arenaRanking.set("CabezaKiller.silver..x", bloque.getX() + 1);
									arenaRanking.set("CabezaKiller.silver..y", bloque.getY() + 1);
									arenaRanking.set("CabezaKiller.silver..z", bloque.getZ());
								}
							}
							arenaRanking.set("CabezaKiller.silver..direccion",
									this.plugin.getAdminGens().rpGetPlayerDirection(p));
							arenaRanking.set("BlockKiller.silver..x", bloque.getX());
							arenaRanking.set("BlockKiller.silver..y", bloque.getY());
							arenaRanking.set("BlockKiller.silver..z", bloque.getZ());

							this.plugin.saveRanking();
							p.sendMessage(ChatColor.GREEN + "Sign silver killer ok");
						}
					}

					// Same procedure as setgoldkiller, written under the bronce keys.
					if (args[0].equalsIgnoreCase("setbroncekiller")) {
						FileConfiguration arenaRanking = this.plugin.getFileRanking();
						Block bloque = p.getTargetBlock((Set) null, 5);
						if (!bloque.getType().equals(Material.WALL_SIGN)) {
							p.sendMessage(
									ChatColor.translateAlternateColorCodes('&', "&No estás apuntando a un cartel"));

						} else {
							if (arenaRanking.contains("BlockKiller.bronce")) {
								p.sendMessage(ChatColor.RED + "ya existe cartel bronce");
								return false;
							}
							if ((int) Math.floor(bloque.getX()) == (int) Math.floor(p.getLocation().getX())) {
								if (bloque.getZ() < p.getLocation().getZ()) {
									arenaRanking.set("CabezaKiller.bronce..x", bloque.getX());
									arenaRanking.set("CabezaKiller.bronce..y", bloque.getY() + 1);
									arenaRanking.set("CabezaKiller.bronce..z", bloque.getZ() - 1);
								} else {

									arenaRanking.set("CabezaKiller.bronce..x", bloque.getX());
									arenaRanking.set("CabezaKiller.bronce..y", bloque.getY() + 1);
									arenaRanking.set("CabezaKiller.bronce..z", bloque.getZ() + 1);

								}
							}
							if ((int) Math.floor(bloque.getZ()) == (int) Math.floor(p.getLocation().getZ())) {
								if (bloque.getX() < p.getLocation().getX()) {
									arenaRanking.set("CabezaKiller.bronce..x", bloque.getX() - 1);
									arenaRanking.set("CabezaKiller.bronce..y", bloque.getY() + 1);
									arenaRanking.set("CabezaKiller.bronce..z", bloque.getZ());
								} else {

									arenaRanking.set("CabezaKiller.bronce..x", bloque.getX() + 1);
									arenaRanking.set("CabezaKiller.bronce..y", bloque.getY() + 1);
									arenaRanking.set("CabezaKiller.bronce..z", bloque.getZ());
								}
							}
							arenaRanking.set("CabezaKiller.bronce..direccion",
									this.plugin.getAdminGens().rpGetPlayerDirection(p));
							arenaRanking.set("BlockKiller.bronce..x", bloque.getX());
							arenaRanking.set("BlockKiller.bronce..y", bloque.getY());
							arenaRanking.set("BlockKiller.bronce..z", bloque.getZ());

							this.plugin.saveRanking();
							p.sendMessage(ChatColor.GREEN + "Sign bronze  killer ok");
						}
					}

					// The winner commands repeat the killer layout but write CabezaWinner and
					// BlockWinner, so the killer and winner signs of one tier are independent.
					if (args[0].equalsIgnoreCase("setgoldwinner")) {
						FileConfiguration arenaRanking = this.plugin.getFileRanking();
						Block bloque = p.getTargetBlock((Set) null, 5);
						if (!bloque.getType().equals(Material.WALL_SIGN)) {
							p.sendMessage(
									ChatColor.translateAlternateColorCodes('&', "&you are not pointing to a sign"));

						} else {
							if (arenaRanking.contains("BlockWinner.gold")) {
								p.sendMessage(ChatColor.RED + "ya existe cartel gold");
								return false;
							}
							if ((int) Math.floor(bloque.getX()) == (int) Math.floor(p.getLocation().getX())) {
								if (bloque.getZ() < p.getLocation().getZ()) {
									arenaRanking.set("CabezaWinner.gold..x", bloque.getX());
									arenaRanking.set("CabezaWinner.gold..y", bloque.getY() + 1);
									arenaRanking.set("CabezaWinner.gold..z", bloque.getZ() - 1);
								} else {

									arenaRanking.set("CabezaWinner.gold..x", bloque.getX());
									arenaRanking.set("CabezaWinner.gold..y", bloque.getY() + 1);
									arenaRanking.set("CabezaWinner.gold..z", bloque.getZ() + 1);
								}
							}
							if ((int) Math.floor(bloque.getZ()) == (int) Math.floor(p.getLocation().getZ())) {
								if (bloque.getX() < p.getLocation().getX()) {

									arenaRanking.set("CabezaWinner.gold..x", bloque.getX() - 1);
									arenaRanking.set("CabezaWinner.gold..y", bloque.getY() + 1);
									arenaRanking.set("CabezaWinner.gold..z", bloque.getZ());
								} else {
									arenaRanking.set("CabezaWinner.gold..x", bloque.getX() + 1);
									arenaRanking.set("CabezaWinner.gold..y", bloque.getY() + 1);
									arenaRanking.set("CabezaWinner.gold..z", bloque.getZ());

								}
							}
							arenaRanking.set("CabezaWinner.gold..direccion",
									this.plugin.getAdminGens().rpGetPlayerDirection(p));
							arenaRanking.set("BlockWinner.gold..x", bloque.getX());
							arenaRanking.set("BlockWinner.gold..y", bloque.getY());
							arenaRanking.set("BlockWinner.gold..z", bloque.getZ());

							this.plugin.saveRanking();
							p.sendMessage(ChatColor.GREEN + "Sign gold  winner ok");
						}
					}

					// Same as setgoldwinner, under the silver keys.
					if (args[0].equalsIgnoreCase("setsilverwinner")) {
						FileConfiguration arenaRanking = this.plugin.getFileRanking();
						Block bloque = p.getTargetBlock((Set) null, 5);
						if (!bloque.getType().equals(Material.WALL_SIGN)) {
							p.sendMessage(
									ChatColor.translateAlternateColorCodes('&', "&you are not pointing to a sign"));

						} else {
							if (arenaRanking.contains("BlockWinner.silver")) {
								p.sendMessage(ChatColor.RED + "ya existe cartel silver");
								return false;
							}
							if ((int) Math.floor(bloque.getX()) == (int) Math.floor(p.getLocation().getX())) {
								if (bloque.getZ() < p.getLocation().getZ()) {
									arenaRanking.set("CabezaWinner.silver..x", bloque.getX());
									arenaRanking.set("CabezaWinner.silver..y", bloque.getY() + 1);
									arenaRanking.set("CabezaWinner.silver..z", bloque.getZ() - 1);
								} else {

									arenaRanking.set("CabezaWinner.silver..x", bloque.getX());
									arenaRanking.set("CabezaWinner.silver..y", bloque.getY() + 1);
									arenaRanking.set("CabezaWinner.silver..z", bloque.getZ() + 1);

								}
							}
							if ((int) Math.floor(bloque.getZ()) == (int) Math.floor(p.getLocation().getZ())) {
								if (bloque.getX() < p.getLocation().getX()) {
									arenaRanking.set("CabezaWinner.silver..x", bloque.getX() - 1);
									arenaRanking.set("CabezaWinner.silver..y", bloque.getY() + 1);
									arenaRanking.set("CabezaWinner.silver..z", bloque.getZ());
								} else {

									arenaRanking.set("CabezaWinner.silver..x", bloque.getX() + 1);
									arenaRanking.set("CabezaWinner.silver..y", bloque.getY() + 1);
									arenaRanking.set("CabezaWinner.silver..z", bloque.getZ());
								}
							}
							arenaRanking.set("CabezaWinner.silver..direccion",
									this.plugin.getAdminGens().rpGetPlayerDirection(p));
							arenaRanking.set("BlockWinner.silver..x", bloque.getX());
							arenaRanking.set("BlockWinner.silver..y", bloque.getY());
							arenaRanking.set("BlockWinner.silver..z", bloque.getZ());

							this.plugin.saveRanking();
							p.sendMessage(ChatColor.GREEN + "Sign silver  winner ok");
						}
					}

					// Same as setgoldwinner, under the bronce keys.
					if (args[0].equalsIgnoreCase("setbroncewinner")) {
						FileConfiguration arenaRanking = this.plugin.getFileRanking();
						Block bloque = p.getTargetBlock((Set) null, 5);
						if (!bloque.getType().equals(Material.WALL_SIGN)) {
							p.sendMessage(
									ChatColor.translateAlternateColorCodes('&', "&you are not pointing to a sign"));

						} else {
							if (arenaRanking.contains("BlockWinner.bronce")) {
								p.sendMessage(ChatColor.RED + "ya existe cartel bronce");
								return false;
							}
							if ((int) Math.floor(bloque.getX()) == (int) Math.floor(p.getLocation().getX())) {
								if (bloque.getZ() < p.getLocation().getZ()) {
									arenaRanking.set("CabezaWinner.bronce..x", bloque.getX());
									arenaRanking.set("CabezaWinner.bronce..y", bloque.getY() + 1);
									arenaRanking.set("CabezaWinner.bronce..z", bloque.getZ() - 1);
								} else {

									arenaRanking.set("CabezaWinner.bronce..x", bloque.getX());
									arenaRanking.set("CabezaWinner.bronce..y", bloque.getY() + 1);
									arenaRanking.set("CabezaWinner.bronce..z", bloque.getZ() + 1);

								}
							}
							if ((int) Math.floor(bloque.getZ()) == (int) Math.floor(p.getLocation().getZ())) {
								if (bloque.getX() < p.getLocation().getX()) {
									arenaRanking.set("CabezaWinner.bronce..x", bloque.getX() - 1);
									arenaRanking.set("CabezaWinner.bronce..y", bloque.getY() + 1);
									arenaRanking.set("CabezaWinner.bronce..z", bloque.getZ());
								} else {

									arenaRanking.set("CabezaWinner.bronce..x", bloque.getX() + 1);
									arenaRanking.set("CabezaWinner.bronce..y", bloque.getY() + 1);
									arenaRanking.set("CabezaWinner.bronce..z", bloque.getZ());
								}
							}
							arenaRanking.set("CabezaWinner.bronce..direccion",
									this.plugin.getAdminGens().rpGetPlayerDirection(p));
							arenaRanking.set("BlockWinner.bronce..x", bloque.getX());
							arenaRanking.set("BlockWinner.bronce..y", bloque.getY());
							arenaRanking.set("BlockWinner.bronce..z", bloque.getZ());

							this.plugin.saveRanking();
							p.sendMessage(ChatColor.GREEN + "Sign bronze  winner ok");
						}
					}
					
					// setrank expects a rank name, a player name and a whole-number duration in
					// args 1 to 3.
					if (args[0].equalsIgnoreCase("setrank")) {
						String rank = args[1];		
						// The rank must be a key in the rank manager's map, and the check is
						// case-sensitive.
						if (!plugin.getAdminRangos().rangos.containsKey(rank)) {
							p.sendMessage(ChatColor.RED + rank + " dont exist!!");
							return false;
						}

						String player = args[2];
						// The pattern allows an optional minus sign followed by digits, so -3
						// passes while 3.5 and three fail.
						if (!args[3].matches("-?\\d+")) {
							p.sendMessage(ChatColor.RED + args[3] + " is not a number!!");
							return false;
						}
						p.sendMessage(ChatColor.GREEN + "Rank select: " + rank);
						// When the plugin reports both a working connection and SQL enabled, the
						// rank goes only to the database. This path skips the file and the
						// priority check below.
						if (plugin.conexionOk && plugin.enableSQL) {
							String duration = args[3];
							String fechaInit = Rangos.getFechaString();
							String fechaFin = Rangos.sumarRestarDiasFecha(Rangos.getDateActual(),
									Integer.parseInt(args[3]));
							plugin.playerDataSQL.AsignarRango(plugin.getMiConexion(), player,
									Integer.valueOf(duration), fechaInit, fechaFin, rank);
							p.sendMessage(player + " is now " + ChatColor.AQUA + rank + ChatColor.GRAY + " in DataBase");
							return true;		
						}
						
						FileConfiguration ranks = this.plugin.getFileRangos();
						FileConfiguration config = this.plugin.getConfig();
						
						
						
						// The file path needs a ranks section in the main config. Without it the
						// command returns false, after the selected rank has already been
						// announced.
						if (!config.contains("ranks.")) {
						return false;	
						}
						
						
						// Counts the configured ranks to size the name array.
						int cantidadRangos = 0;
						for (String key : config.getConfigurationSection("ranks.").getKeys(false)) {
							if (config.contains("ranks." + key)) {		
								cantidadRangos ++;
								
								}		
							}
						
						String[] rangos = new String[cantidadRangos];
						
						
						// The keys under ranks must be the integers 0 to count-1, because each one
						// is parsed and used as an array index. For example, keys 0, 1 and 2 fill
						// an array of length 3 with their ranks_name values.
						for (String key : config.getConfigurationSection("ranks.").getKeys(false)) {
						if (config.contains("ranks." + key)) {
						String nameRank = config.getString("ranks." + key + ".ranks_name");
						
						rangos[Integer.valueOf(key)] = nameRank;	
						
						}
						
						
						
						}
						

						// A player with no file entry gets the rank unconditionally, with the
						// start date set to now.
						if (!ranks.contains("Ranks." + player)) {

							ranks.set("Ranks." + player.concat(".") + "duration", args[3]);
							ranks.set("Ranks." + player.concat(".") + "init", Rangos.getFechaString());
							ranks.set("Ranks." + player.concat(".") + "end",
									Rangos.sumarRestarDiasFecha(Rangos.getDateActual(), Integer.parseInt(args[3])));
							ranks.set("Ranks." + player.concat(".") + "rank", args[1]);
						} else {
							// The stored rank name is resolved through the rank manager. An entry
							// naming a rank missing from the map gives null, and so a null current
							// name.
							Rango rangoPlayerInFile = plugin.getAdminRangos().rangos.get(ranks.getString("Ranks." + player + ".rank"));
						
							
							String rangoActual = rangoPlayerInFile == null ? null : rangoPlayerInFile.getNameRango();						
													
							
							int indiceActual = rangos.length; // a rank no longer in config.yml is below all of them
							// indiceNuevo starts at 0, so a rank whose name is not among the
							// ranks_name values counts as the highest and always replaces the
							// current one.
							int indiceNuevo = 0;
									
							
							// If several slots match, the last matching index is kept.
							for (int i = 0; i < rangos.length; i++) {
								// The comparison handles null: a null current name matches a slot
								// left null by a key without ranks_name.
								if (rangos[i] == null ? rangoActual == null : rangos[i].equals(rangoActual)) {		
									indiceActual = i;
								}	
							}
							for (int i = 0; i < rangos.length; i++) {
								if (rangos[i] == null ? rank == null : rangos[i].equals(rank)) {		
									indiceNuevo = i;
								}	
							}
													
							for (int i = 0; i < rangos.length; i++) {
								
								if (rangos[i] == null ? rangoActual == null : rangos[i].equals(rangoActual)) {		
									indiceActual = i;
									
								}	
							}
							
							
											
									
									
							// a lower index in the config list is a higher rank
							if (indiceNuevo <= indiceActual) {						
								// Example: with ranks [vip+, vip, member] and a current rank of
								// vip (index 1), granting vip+ (index 0) replaces the entry.
								// Granting member (index 2) leaves the file entry unchanged.
								ranks.set("Ranks." + player.concat(".") + "duration", args[3]);
							ranks.set("Ranks." + player.concat(".") + "init", Rangos.getFechaString());
							ranks.set("Ranks." + player.concat(".") + "end",
									Rangos.sumarRestarDiasFecha(Rangos.getDateActual(), Integer.parseInt(args[3])));
							ranks.set("Ranks." + player.concat(".") + "rank", args[1]);
						}
					}
				
				
						// The confirmation and the save run whether or not the stored entry was
						// replaced.
						p.sendMessage(player + " is now " + ChatColor.AQUA + args[1] + ChatColor.GRAY + " in File");
						this.plugin.saveRangos();
						return true;
					}
				}

			}
		}
		// Reached with no arguments, as a non-op, with an unknown subcommand, or from a branch
		// that does not return by itself. Bukkit then shows the command's usage text.
		return false;
	}

	/**
	 * Returns true only when Double.parseDouble accepts the text. Any exception gives false,
	 * including the NullPointerException from null input. For example, "1e3" gives true and "abc"
	 * gives false.
	 */
	private boolean isDouble(String text) {
		try {
			Double.parseDouble(text);
			return true;
		} catch (Exception ex) {
		}
		return false;
	}

}
