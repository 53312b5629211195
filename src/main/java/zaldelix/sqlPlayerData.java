/*
 * Reads and writes two database tables whose table and column names all come from the shared
 * plugin object: a player statistics table keyed by the UUID's string form, and a rank table keyed
 * by player name. Every method takes a Connection from the caller, builds a prepared statement by
 * joining those names into the SQL text, and binds the values as parameters. SQL errors are caught
 * rather than thrown; they are logged to the console or silently turned into false, null or 0.
 * Inserts first look for an existing row through the matching existence check, while the setters
 * assume the row already exists.
 */
package zaldelix;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;

public class sqlPlayerData {

	/**
	 * Read again on every query for table and column names, so those plugin fields must be filled
	 * before any method here runs.
	 */
	private Zaldelix plugin;
	
	public sqlPlayerData(Zaldelix plugin) {
		this.plugin = plugin;
	}
	/**
	 * True when at least one player row matches the UUID string; an SQL error also returns false,
	 * so a failed lookup looks the same as a missing player.
	 */
	public boolean jugadorExiste (Connection connection, UUID uuid) {
			try (PreparedStatement statement = connection.prepareStatement(
						"SELECT * FROM " + plugin.tablaPlayer + " WHERE (" + plugin.Col_UUID + "=?)")) {
				statement.setString(1, uuid.toString());
				ResultSet resultado = statement.executeQuery();
				if(resultado.next()) return true;
				return false;
			} catch (SQLException e) {
				return false;
			}
			
	}
	//Crea otro registro del jugador mientras no exista.
	public void crearJugador (Connection connection, UUID uuid, String nombre) {
		try {
			
			// The existence check and the insert are separate statements, so a second call for the
			// same UUID does nothing.
			if(!jugadorExiste(connection, uuid)) {
				PreparedStatement statement = connection.prepareStatement(
						"INSERT INTO " + plugin.tablaPlayer + " (" + plugin.Col_UUID + "," + plugin.Col_NAMES + "," + plugin.Col_GAMES + "," + plugin.Col_DEATHS + "," + plugin.Col_WINS + "," + plugin.Col_KILLS + "," + plugin.Col_EGGS + ") VALUE(?,?,?,?,?,?,?)");	
				statement.setString(1, uuid.toString());
				statement.setString(2, nombre);
				// The new row starts with games, deaths, wins, kills and eggs all at 0, bound in
				// the same order as the columns listed in the INSERT.
				statement.setInt(3, 0);
				statement.setInt(4, 0);
				statement.setInt(5, 0);
				statement.setInt(6, 0);
				statement.setInt(7, 0);
				
				statement.executeUpdate();
				statement.close();
			}
		} catch (SQLException e) {
			// The failure is only reported to the console; the caller gets no result telling it
			// the row was not created.
			Bukkit.getConsoleSender().sendMessage("Error create player SQL");
		}
	}
	/**
	 * Same check as jugadorExiste, but matched by player name against the rank table; errors also
	 * give false.
	 */
	public boolean jugadorTieneRango (Connection connection, String nombre) {
		try (PreparedStatement statement = connection.prepareStatement(
					"SELECT * FROM " + plugin.tablaRanks + " WHERE (" + plugin.Col_NAME_RANKS + "=?)")) {
			statement.setString(1, nombre);
			ResultSet resultado = statement.executeQuery();
			if(resultado.next()) return true;
			return false;
		} catch (SQLException e) {
			return false;
			
		}
	}
	/**
	 * Deletes every rank row whose name column equals nombre; a name with no row deletes nothing
	 * and raises no error.
	 */
	public void DeleteRegistroRango(Connection connection, String nombre) {
		try (PreparedStatement statement = connection.prepareStatement(
					"DELETE FROM " + plugin.tablaRanks + " WHERE (" + plugin.Col_NAME_RANKS + "=?)")) {
			statement.setString(1, nombre);
			
			statement.executeUpdate();
			
		}catch (SQLException e) {
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + " exception DeleteRegistroRango");
		}
	}
	/**
	 * Inserts a rank row when the player has none; otherwise it compares the current and new rank
	 * by their position in the config list and overwrites only when the new position is not
	 * higher.
	 */
	public void AsignarRango (Connection connection, String nombre, int duration,  String fechaInit,  String fechaFin, String rango) {
		try {
			if(!jugadorTieneRango(connection, nombre)) {
				PreparedStatement statement = connection.prepareStatement(
						"INSERT INTO " + plugin.tablaRanks + " (" + plugin.Col_NAME_RANKS + "," + plugin.Col_DURATION + "," + plugin.Col_DATE_INIT + "," + plugin.Col_DATE_END + "," + plugin.Col_RANKS + ") VALUE(?,?,?,?,?)");	
				statement.setString(1, nombre);
				statement.setInt(2, duration);
				statement.setString(3, fechaInit);
				statement.setString(4, fechaFin);
				statement.setString(5, rango);
				
				
				statement.executeUpdate();
				statement.close();
			}else {
				
				FileConfiguration config = plugin.getConfig();
				
				// With no ranks section in the config, an existing rank row is left unchanged.
				if(config.contains("ranks.")) {
					// First pass counts the rank keys so the lookup array can be sized.
					int cantidadRangos = 0;
					
					for(String key : config.getConfigurationSection("ranks.").getKeys(false) ) {
						if(config.contains("ranks." + key)) {
							cantidadRangos++;
						}
					}
					
					// Each key is parsed as an integer and used directly as the array index, so
					// the code expects keys to run 0 to n-1; keys "0", "1", "2" give a three-slot
					// array.
					String[] rangos = new String[cantidadRangos];
					
					for(String key : config.getConfigurationSection("ranks.").getKeys(false) ) {
						if(config.contains("ranks." + key)) {
							String nameRank = config.getString("ranks." + key + ".ranks_name");
							rangos[Integer.valueOf(key)] = nameRank;
						}
					}
					
					// Both indexes stay 0 when a name isn't found in the list, so an unknown
					// current or new rank counts as position 0.
					int indiceActual = 0;
					int indiceNuevo = 0;
					// The current rank is read from the table with the same connection before the
					// comparison.
					String rangoActual = getRangoSQL(connection, nombre);
					for(int i = 0; i < rangos.length; i++) {
						// Null-safe equality; if a rank name appears twice, the last matching
						// index is the one kept.
						if(rangos[i] == null ? rangoActual == null : rangos[i].equals(rangoActual)) indiceActual = i;
						}					
					for(int i = 0; i < rangos.length; i++) {
						if(rangos[i] == null ? rango == null : rangos[i].equals(rango)) indiceNuevo = i;
						}
					
					// Example with config order {"A","B","C"}: current "C" (2) and new "A" (0)
					// gives 0 <= 2, so the row is updated; current "A" and new "C" gives 2 <= 0,
					// false, so nothing changes. An equal rank still rewrites the duration and
					// dates.
					if(indiceNuevo <= indiceActual){
						PreparedStatement statement = connection.prepareStatement(
								"UPDATE " + plugin.tablaRanks + " SET " 
								+ plugin.Col_DURATION + "=?,"
								+ plugin.Col_DATE_INIT + "=?,"
								+ plugin.Col_DATE_END + "=?,"
								+ plugin.Col_RANKS + "=? WHERE " + plugin.Col_NAME_RANKS + "=?");
						statement.setInt(1, duration);
						statement.setString(2, fechaInit);
						statement.setString(3, fechaFin);
						statement.setString(4, rango);
						statement.setString(5, nombre);
						statement.executeUpdate();
						statement.close();
					}
				}
				
			}
		} catch (SQLException e) {
			// Errors from the lookup, insert or update all end here with only a console message.
			Bukkit.getConsoleSender().sendMessage(ChatColor.AQUA +"No se ha podido actualizar rango");
			
		}
	}

	/**
	 * Returns the rank column of the first row matching the name, or null when there is no row or
	 * the query fails.
	 */
	public String getRangoSQL(Connection connection, String nombre) {
		try (PreparedStatement statement = connection.prepareStatement(
					"SELECT * FROM " + plugin.tablaRanks + " WHERE (" + plugin.Col_NAME_RANKS + "=?)")) {
			statement.setString(1, nombre);
			ResultSet resultado = statement.executeQuery();
			if(resultado.next()) {
				String rango = resultado.getString(plugin.Col_RANKS);
				return rango;
			}
			return null;
		} catch(SQLException e) {
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + " exception getRango");
			return null;
		}
	}
	/**
	 * Returns the stored end-date text as is, with no parsing; null means no row or an error.
	 */
	public String getExpiracionRangoSQL(Connection connection, String nombre) {
		try (PreparedStatement statement = connection.prepareStatement(
					"SELECT * FROM " + plugin.tablaRanks + " WHERE (" + plugin.Col_NAME_RANKS + "=?)")) {
			statement.setString(1, nombre);
			ResultSet resultado = statement.executeQuery();
			if(resultado.next()) {
				String fecha = resultado.getString(plugin.Col_DATE_END);
				return fecha;
			}
			return null;
		} catch(SQLException e) {
			// Shares its console message with getRangoSQL, so the log line alone doesn't tell
			// which getter failed.
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + " exception getRango");
			return null;
		}
	}
	/**
	 * The duration is written with setInt in AsignarRango but read back here as a string.
	 */
	public String getDurationRangoSQL(Connection connection, String nombre) {
		try (PreparedStatement statement = connection.prepareStatement(
					"SELECT * FROM " + plugin.tablaRanks + " WHERE (" + plugin.Col_NAME_RANKS + "=?)")) {
			statement.setString(1, nombre);
			ResultSet resultado = statement.executeQuery();
			if(resultado.next()) {
				String duracion = resultado.getString(plugin.Col_DURATION);
				return duracion;
			}
			return null;
		} catch(SQLException e) {
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + " exception getRango");
			return null;
		}
	}
	/**
	 * Returns 0 both when the UUID has no row and when the query fails, so callers can't tell
	 * either case from a real count of zero.
	 */
	public int getKills(Connection connection, UUID uuid) {
		try (PreparedStatement statement = connection.prepareStatement(
					"SELECT * FROM " + plugin.tablaPlayer + " WHERE (" + plugin.Col_UUID + "=?)")) {
			statement.setString(1, uuid.toString());
			ResultSet resultado = statement.executeQuery();
			
			if(resultado.next()) {
				int kills = resultado.getInt(plugin.Col_KILLS);
				return kills;
			}
			
			return 0;
		} catch(SQLException e) {
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + " exception getKills-");
			return 0;
		}
	}
	
	/**
	 * Same lookup as getKills on the wins column; errors return 0 with no console message.
	 */
	public int getWins(Connection connection, UUID uuid) {
		try (PreparedStatement statement = connection.prepareStatement(
					"SELECT * FROM " + plugin.tablaPlayer + " WHERE (" + plugin.Col_UUID + "=?)")) {
			statement.setString(1, uuid.toString());
			ResultSet resultado = statement.executeQuery();
			
			if(resultado.next()) {
				int wins = resultado.getInt(plugin.Col_WINS);
				return wins;
			}
			return 0;
		} catch(SQLException e) {
			return 0;
		}
	}
	
	/**
	 * Eggs-broken count from the same player row; 0 for no row or an error.
	 */
	public int geteggsBroken(Connection connection, UUID uuid) {
		try (PreparedStatement statement = connection.prepareStatement(
					"SELECT * FROM " + plugin.tablaPlayer + " WHERE (" + plugin.Col_UUID + "=?)")) {
			statement.setString(1, uuid.toString());
			ResultSet resultado = statement.executeQuery();
			
			if(resultado.next()) {
				int eggsBroken = resultado.getInt(plugin.Col_EGGS);
				return eggsBroken;
			}
			return 0;
		} catch(SQLException e) {
			return 0;
		}
	}
	/**
	 * Games played from the same player row; 0 for no row or an error.
	 */
	public int getGames(Connection connection, UUID uuid) {
		try (PreparedStatement statement = connection.prepareStatement(
					"SELECT * FROM " + plugin.tablaPlayer + " WHERE (" + plugin.Col_UUID + "=?)")) {
			statement.setString(1, uuid.toString());
			ResultSet resultado = statement.executeQuery();
			
			if(resultado.next()) {
				int partidas = resultado.getInt(plugin.Col_GAMES);
				return partidas;
			}
			return 0;
		} catch(SQLException e) {
			return 0;
		}
	}
	
	/**
	 * Deaths from the same player row; 0 for no row or an error.
	 */
	public int getDeaths(Connection connection, UUID uuid) {
		try (PreparedStatement statement = connection.prepareStatement(
					"SELECT * FROM " + plugin.tablaPlayer + " WHERE (" + plugin.Col_UUID + "=?)")) {
			statement.setString(1, uuid.toString());
			ResultSet resultado = statement.executeQuery();
			
			if(resultado.next()) {
				int muertes = resultado.getInt(plugin.Col_DEATHS);
				return muertes;
			}
			return 0;
		} catch(SQLException e) {
			return 0;
		}
	}
	
	/**
	 * Writes an absolute value and does not add to the old one, so a caller that increments must
	 * read with getKills first. If no row exists for the UUID the update affects nothing, which is
	 * why crearJugador must run beforehand.
	 */
	public void setKills(Connection connection, UUID uuid, int cantidadKills) {
		
		try (PreparedStatement statement = connection.prepareStatement(
					"UPDATE " + plugin.tablaPlayer + " SET " + plugin.Col_KILLS + "=? WHERE (" + plugin.Col_UUID + "=?)")) {
			statement.setInt(1, cantidadKills);
			statement.setString(2, uuid.toString());
			statement.executeUpdate();
		} catch (SQLException e) {
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + " exception update stats");
		}
	}
	/**
	 * Same absolute overwrite as setKills, on the wins column.
	 */
	public void setWINS(Connection connection, UUID uuid, int cantidadWins) {
		
		try (PreparedStatement statement = connection.prepareStatement(
					"UPDATE " + plugin.tablaPlayer + " SET " + plugin.Col_WINS + "=? WHERE (" + plugin.Col_UUID + "=?)")) {
			statement.setInt(1, cantidadWins);
			statement.setString(2, uuid.toString());
			statement.executeUpdate();
		} catch (SQLException e) {
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + " exception update stats");
		}
	}
	/**
	 * Overwrites the eggs-broken column for the UUID's row; no effect if the row is missing.
	 */
	public void setEggsBroken(Connection connection, UUID uuid, int cantidadeggsBroken) {
		
		try (PreparedStatement statement = connection.prepareStatement(
					"UPDATE " + plugin.tablaPlayer + " SET " + plugin.Col_EGGS + "=? WHERE (" + plugin.Col_UUID + "=?)")) {
			statement.setInt(1, cantidadeggsBroken);
			statement.setString(2, uuid.toString());
			statement.executeUpdate();
		} catch (SQLException e) {
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + " exception update stats");
		}
	}
	
	/**
	 * Overwrites the games column for the UUID's row; no effect if the row is missing.
	 */
	public void setGames(Connection connection, UUID uuid, int cantidadGames) {
		
		try (PreparedStatement statement = connection.prepareStatement(
					"UPDATE " + plugin.tablaPlayer + " SET " + plugin.Col_GAMES + "=? WHERE (" + plugin.Col_UUID + "=?)")) {
			statement.setInt(1, cantidadGames);
			statement.setString(2, uuid.toString());
			statement.executeUpdate();
		} catch (SQLException e) {
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + " exception update stats");
		}
	}
	
	/**
	 * Overwrites the deaths column for the UUID's row; all five setters log the same console
	 * message on failure.
	 */
	public void setDeaths(Connection connection, UUID uuid, int cantidadDeaths) {
		
		try (PreparedStatement statement = connection.prepareStatement(
					"UPDATE " + plugin.tablaPlayer + " SET " + plugin.Col_DEATHS + "=? WHERE (" + plugin.Col_UUID + "=?)")) {
			statement.setInt(1, cantidadDeaths);
			statement.setString(2, uuid.toString());
			statement.executeUpdate();
		} catch (SQLException e) {
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + " exception update stats");
		}
	}
	
	
	
}
