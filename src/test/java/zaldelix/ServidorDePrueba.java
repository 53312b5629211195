package zaldelix;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

// Fixture de las pruebas: el servidor de prueba (stubs/) en una carpeta temporal, con el plug-in cargado desde el class path
// como lo carga el servidor, y manejado con las lineas de su consola.
public class ServidorDePrueba {

	public final File carpeta;
	public CraftServer server;
	public Zaldelix plugin;

	// el mapa "mapa" y la arena "arena1": equipos 1 (RED, spawn 10 65 0, huevo 10 65 3) y 2 (BLUE, spawn -10 65 0, huevo -10 65 3),
	// 2 jugadores por equipo, generador de hierro nivel 1 en 10 65 5, tienda en 12 65 0, espera en 0 65 0, cartel de acceso en world 5 64 5
	public static final String[] ARENA = {
		"join Op op",
		"Op /eggwars setspawnlobby",
		"setblock world 5 64 5 WALL_SIGN",
		"look Op 5 64 5",
		"Op /eggwars setaccess arena1",
		"tp Op mapa 0 65 0",
		"setblock mapa 10 64 3 STONE",
		"setblock mapa -10 64 3 STONE",
		"setblock mapa 10 64 5 STONE",
		"Op /eggwars createarena mapa arena1",
		"tp Op mapa 10 65 0",
		"Op /eggwars setspawn arena1 1 RED",
		"Op /eggwars setamountplayer arena1 1 2",
		"tp Op mapa -10 65 0",
		"Op /eggwars setspawn arena1 2 BLUE",
		"Op /eggwars setamountplayer arena1 2 2",
		"look Op 10 64 3",
		"Op /eggwars setegg arena1 1",
		"look Op -10 64 3",
		"Op /eggwars setegg arena1 2",
		"look Op 10 64 5",
		"Op /eggwars setgen arena1 1 IRON_INGOT 1",
		"tp Op mapa 12 65 0",
		"Op /eggwars setshop arena1 1",
		"tp Op mapa 0 65 0",
		"Op /eggwars setspectate arena1",
		"Op /eggwars setminplayers arena1 2",
		"Op /eggwars save mapa",
		"quit Op",
	};

	public ServidorDePrueba(File carpeta) throws Exception {
		this.carpeta = carpeta;
		arrancar();
	}

	public void arrancar() throws Exception {
		// Console output goes to a null stream. Each start uses the same folder, so only what was
		// written there survives a restart.
		server = new CraftServer(carpeta, new PrintStream(OutputStream.nullOutputStream()));
		// The plug-in is loaded from the test class path, as the server would load it.
		plugin = (Zaldelix) server.loadPlugin(ServidorDePrueba.class.getClassLoader());
	}

	public void reiniciar() throws Exception {
		// The old server stops before a new one starts on the same folder.
		server.stop();
		arrancar();
	}

	// monta la arena1 y reinicia, como hace un operador
	public ServidorDePrueba conArena() throws Exception {
		run(ARENA);
		// After the restart the arena comes from the saved files, as it would after an operator's
		// setup.
		reiniciar();
		return this;
	}

	// las lineas de la consola; lo que se imprime, sin errores del plug-in
	public String run(String... lineas) {
		StringBuilder salida = new StringBuilder();
		for(String linea : lineas) salida.append(server.run(linea));
		// Any output containing [server] error fails the test, with the whole output as the
		// message.
		assertFalse(salida.toString().contains("[server] error"), salida.toString());
		return salida.toString();
	}

	// los jugadores entran al servidor y a la arena1 por su cartel
	public String entrarEnArena(String... jugadores) {
		StringBuilder salida = new StringBuilder();
		// 5 64 5 is the arena1 access sign in world.
		for(String j : jugadores) salida.append(run("join " + j, "right " + j + " 5 64 5"));
		return salida.toString();
	}

	// Ann en el equipo RED y Bob en el BLUE; la cuenta atras y el inicio de la partida
	public String empezarPartida() {
		// 220 ticks cover the start countdown.
		return entrarEnArena("Ann", "Bob") + run("right Ann", "click Ann 1", "right Bob", "click Bob 2", "tick 220");
	}

	// Ann y Cid en el equipo RED, Bob y Dan en el BLUE; la cuenta atras y el inicio de la partida
	public String empezarPartidaDeCuatro() {
		return entrarEnArena("Ann", "Bob", "Cid", "Dan") + run("right Ann", "click Ann 1", "right Cid", "click Cid 1", "right Bob", "click Bob 2",
				"right Dan", "click Dan 2", "tick 220");
	}

	public YamlConfiguration yml(String nombre) {
		// The plug-in keeps its files under plugins/EggWars in the server folder.
		return YamlConfiguration.loadConfiguration(new File(carpeta, "plugins/EggWars/" + nombre));
	}
}
