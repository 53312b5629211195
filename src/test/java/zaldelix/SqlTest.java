/*
 * Runs the plug-in with its SQL storage switched on against a live database and checks what ends
 * up in the players and ranks tables after a game and after rank commands. Before each test both
 * tables are emptied. Each test then calls arrancarConSQL, which writes the SQL section into
 * config.yml and restarts the test server so the plug-in reads it, returning what the start
 * printed. fila, stats and rango read one row back by name as a space-joined string, so each
 * assertion compares the whole row at once.
 */
package zaldelix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import com.mysql.cj.jdbc.JdbcConnection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// modo SQL sobre MariaDB: base eggwars, usuario eggwars, tablas de eggwars.sql
public class SqlTest {

	/**
	 * Host and port come from the environment so the database can run elsewhere; without the
	 * variables it is localhost:3306.
	 */
	static final String HOST = System.getenv().getOrDefault("EGGWARS_SQL_HOST", "localhost");
	static final String PUERTO = System.getenv().getOrDefault("EGGWARS_SQL_PORT", "3306");

	/**
	 * JUnit gives each test a new empty folder, used as the test server's root.
	 */
	@TempDir
	File carpeta;

	static Connection bd() throws Exception {
		// Each call opens a new connection, and every caller closes it with try-with-resources;
		// database, user and password are all eggwars.
		return DriverManager.getConnection("jdbc:mysql://" + HOST + ":" + PUERTO + "/eggwars", "eggwars", "eggwars");
	}

	@BeforeEach
	void vaciarTablas() throws Exception {
		try(Connection c = bd(); Statement st = c.createStatement()) {
			// Rows left by an earlier test would break exact checks such as rango("Bob") being "".
			st.executeUpdate("DELETE FROM players");
			st.executeUpdate("DELETE FROM ranks");
		}
	}

	// las columnas pedidas de la fila de ese nombre, separadas por espacios ("" si no hay fila)
	static String fila(String sql, String nombre) throws Exception {
		try(Connection c = bd(); PreparedStatement st = c.prepareStatement(sql)) {
			st.setString(1, nombre);
			// The result set is closed together with the statement at the end of the try.
			ResultSet r = st.executeQuery();
			// An empty string means no row, which the tests use to prove a row was deleted or
			// never written.
			if(!r.next()) return "";
			String fila = r.getString(1);
			// A SQL NULL in a later column appears as the text null, because getString gives null
			// and the concatenation prints it.
			for(int i = 2; i <= r.getMetaData().getColumnCount(); i++) fila += " " + r.getString(i);
			return fila;
		}
	}

	static String stats(String nombre) throws Exception {
		return fila("SELECT games, kills, deaths, wins, eggs FROM players WHERE name=?", nombre);
	}

	static String rango(String nombre) throws Exception {
		return fila("SELECT duration, date_init, date_end, rango FROM ranks WHERE name=?", nombre);
	}

	// la arena1, y config.yml con el SQL.* del README en ese puerto; reinicia y da lo que imprimio el arranque
	private ServidorDePrueba s;

	private String arrancarConSQL(String puerto) throws Exception {
		s = new ServidorDePrueba(carpeta).conArena();
		File config = new File(carpeta, "plugins/EggWars/config.yml");
		YamlConfiguration yml = YamlConfiguration.loadConfiguration(config);
		// Alternating key and value pairs, so the loop below sets SQL.enable to "true", SQL.host
		// to HOST, and so on; every value is stored as a string.
		String[] sql = {"enable", "true", "host", HOST, "port", puerto, "user", "eggwars", "password", "eggwars", "nameBD", "eggwars",
			"nameTablePlayers", "players", "nameColUUIDTablePlayers", "UUID", "nameColNames", "name", "nameColGames", "games",
			"nameColDeaths", "deaths", "nameColWins", "wins", "nameColKills", "kills", "nameColEggsBroken", "eggs",
			"nameTableRanks", "ranks", "nameColUUIDTableRanks", "", "nameColNamesRanks", "name", "nameColDuration", "duration",
			"nameColDateInit", "date_init", "nameColDateEnd", "date_end", "nameColRank", "rango"};
		for(int i = 0; i < sql.length; i += 2) yml.set("SQL." + sql[i], sql[i + 1]);
		yml.save(config);
		// The server from conArena is stopped first, so the new one on the same folder loads the
		// plug-in again and reads the edited config.yml.
		s.server.stop();
		ByteArrayOutputStream consola = new ByteArrayOutputStream();
		// Console output is captured during the start so the caller can look for the connected or
		// fallback message.
		s.server = new CraftServer(carpeta, new PrintStream(consola));
		// s.plugin must be replaced so that later s.run and getMiConexion calls reach the reloaded
		// instance.
		s.plugin = (Zaldelix) s.server.loadPlugin(ServidorDePrueba.class.getClassLoader());
		return consola.toString();
	}

	@Test
	void partidaEnSQL() throws Exception {
		assertTrue(arrancarConSQL(PUERTO).contains("EggWars: connected to the database"));
		s.empezarPartidaDeCuatro();
		// las consultas del lobby no dejan sentencias abiertas en la conexion
		assertEquals(0, s.plugin.getMiConexion().unwrap(JdbcConnection.class).getActiveStatementCount());
		// Bob mata a Cid (reaparece), Ann rompe el huevo azul, Ann mata a Bob y Cid a Dan: gana el equipo rojo
		s.run("place Ann 1 65 1 COBBLESTONE", "hit Bob Cid 10", "hit Bob Cid 10", "tick 220", "left Ann -10 65 3",
				"hit Ann Bob 10", "hit Ann Bob 10", "hit Cid Dan 10");
		// Only the output of the last kill and the 220 ticks after it is kept, where the win
		// messages for the red team appear.
		String fin = s.run("hit Cid Dan 10", "tick 220");
		assertTrue(fin.contains("[Ann] &6&lCONGRATULATIONS") && fin.contains("[Cid] &6&lCONGRATULATIONS"), fin);

		// games kills deaths wins eggs
		assertEquals("1 1 0 1 1", stats("Ann"));
		// Cid killed Dan, was killed once by Bob and respawned because his egg still stood, and
		// won, giving 1 1 1 1 0; Bob killed Cid and lost, giving 1 1 1 0 0.
		assertEquals("1 1 1 1 0", stats("Cid"));
		assertEquals("1 1 1 0 0", stats("Bob"));
		assertEquals("1 0 1 0 0", stats("Dan"));
		// Stats went to SQL, so data.yml gets no Players section.
		assertFalse(s.yml("data.yml").contains("Players"));

		// de vuelta en el lobby, con la arena como el mapa
		String ann = s.run("show Ann");
		assertTrue(ann.contains("world: world") && ann.contains("sidebar 7: &3Wins: &71"), ann);
		// The arena is restored after the game: the broken egg is back and Ann's cobblestone is
		// air again.
		assertTrue(s.run("block arena1 -10 65 3").contains("type: DRAGON_EGG"));
		assertTrue(s.run("block arena1 1 65 1").contains("type: AIR"));
		// The lobby sign's player count is back to 0 of 4.
		assertTrue(s.run("block world 5 64 5").contains("line 2: 0/4"));
		// /stats reads Cid's values from the database.
		assertTrue(s.run("Cid /stats").contains("[Cid] &3Games: &71\n[Cid] &3Kills: &71\n[Cid] &3Deaths: &71"));
		// ni las de guardar los stats
		assertEquals(0, s.plugin.getMiConexion().unwrap(JdbcConnection.class).getActiveStatementCount());
	}

	@Test
	void rangosEnSQL() throws Exception {
		arrancarConSQL(PUERTO);
		DateTimeFormatter formato = DateTimeFormatter.ofPattern("dd/MM/yyyy");
		s.run("join Op op", "Op /eggwars setrank mvp Ann 30");
		// Expected row: duration 30, today and today plus 30 days in dd/MM/yyyy, then the rank
		// name.
		String mvp = "30 " + LocalDate.now().format(formato) + " " + LocalDate.now().plusDays(30).format(formato) + " mvp";
		assertEquals(mvp, rango("Ann"));
		// un rango menor no sustituye al que tiene; uno mayor si
		s.run("Op /eggwars setrank vip Ann 30");
		// vip ranks below mvp, so Ann's row is unchanged; in the next line admin ranks above
		// helper and replaces it.
		assertEquals(mvp, rango("Ann"));
		s.run("Op /eggwars setrank helper Bob 30", "Op /eggwars setrank admin Bob 30");
		assertTrue(rango("Bob").endsWith(" admin"));
		// Ranks went to SQL, so rangos.yml gets no Ranks section.
		assertFalse(s.yml("rangos.yml").contains("Ranks"));

		String ann = s.run("join Ann", "show Ann");
		assertTrue(ann.contains("[Ann] &fWellcome &b[MVP]&f Ann"), ann);
		assertTrue(ann.contains("sidebar 11: &b[MVP]&f") && ann.contains("team Ann: prefix \"&b[MVP]&f\" entries Ann"), ann);

		// el rango caducado se borra al entrar
		try(Connection c = bd(); Statement st = c.createStatement()) {
			// A past end date, written as the same dd/MM/yyyy text the plug-in stores, makes Bob's
			// rank expired at his next join.
			st.executeUpdate("UPDATE ranks SET date_end='01/01/2000' WHERE name='Bob'");
		}
		String bob = s.run("join Bob", "show Bob");
		assertTrue(bob.contains("[Bob] Your rank has expired") && bob.contains("listname: &7Bob"), bob);
		assertFalse(bob.contains("Wellcome") || bob.contains("[ADMIN]"), bob);
		// On expiry the row is deleted as well as the prefix being dropped.
		assertEquals("", rango("Bob"));
	}

	@Test
	void sinConexionQuedaEnFicheros() throws Exception {
		// The connection to port 1 fails, so the plug-in starts with file storage.
		assertTrue(arrancarConSQL("1").contains("EggWars: no database connection, stats and ranks in files"));
		assertTrue(s.run("join Op op", "Op /eggwars setrank vip Bob 30").contains("Bob is now &bvip&7 in File"));
		assertEquals("vip", s.yml("rangos.yml").getString("Ranks.Bob.rank"));
		// The rank is written only to rangos.yml; the ranks table stays empty.
		assertEquals("", rango("Bob"));
	}
}
