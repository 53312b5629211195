package zaldelix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Montaje de arenas y del lobby por un operador, carteles de ranking, rangos y la entrada al servidor
public class MontajeYLobbyTest {

	@TempDir
	File carpeta;

	// Ann (RED) rompe el huevo de Bob (BLUE) y lo mata: la partida acaba y vuelven al lobby
	static final String[] PARTIDA = {
		"right Ann 5 64 5", "right Bob 5 64 5", "right Ann", "click Ann 1", "right Bob", "click Bob 2", "tick 220",
		"left Ann -10 65 3", "hit Ann Bob 10", "hit Ann Bob 10", "tick 220",
	};

	// un fichero de plugins/EggWars/ cambiado a mano, como lo cambia el administrador
	static void editar(ServidorDePrueba s, String nombre, String path, Object valor) throws Exception {
		// This writes the file directly. The plugin sees the change only after s.reiniciar().
		YamlConfiguration yml = s.yml(nombre);
		yml.set(path, valor);
		yml.save(new File(s.carpeta, "plugins/EggWars/" + nombre));
	}

	static void contiene(String salida, String... textos) {
		for(String texto : textos) assertTrue(salida.contains(texto), "falta \"" + texto + "\" en:\n" + salida);
	}

	// 1. el arranque escribe los valores por defecto y carga la arena, sus huevos, su tienda y su cartel de acceso
	@Test
	void arranque() throws Exception {
		ServidorDePrueba s = new ServidorDePrueba(carpeta);
		YamlConfiguration config = s.yml("config.yml");
		// These are the defaults written at the first start.
		assertEquals("2.0", config.getString("Times_Generators.Iron_Ingot.1"));
		assertEquals("10", config.getString("Upgrade.IRON_INGOT.1.item-price-amount"));
		assertEquals("COOKIE", config.getString("Food.0.Material"));
		// Ranks run from 0 (owner) to 9 (default).
		assertEquals("owner", config.getString("ranks.0.ranks_name"));
		assertEquals("default", config.getString("ranks.9.ranks_name"));
		assertEquals("false", config.getString("SQL.enable"));
		assertEquals("PICKAXE KIT", s.yml("kits.yml").getString("kits.0.name"));

		// un cartel de acceso de una arena que no existe (o sin terminar) se queda sin arena y el arranque sigue
		s.run("join Op op", "setblock world 7 64 5 WALL_SIGN", "look Op 7 64 5", "Op /eggwars setaccess arena9", "quit Op");
		s.conArena();
		contiene(s.run("block world 5 64 5", "join Ann", "right Ann 7 64 5", "show Ann"), "line 1: arena1", "line 2: 0/4", "world: world");
		// The shop set on block 12 65 0 appears centred at 12.5 65.0 0.5, with AI off.
		contiene(s.run("entities arena1"), "VILLAGER at 12.5 65.0 0.5 noai true name &6&lSHOP EGGWARS");
		// The team eggs sit at 10 65 3 and -10 65 3.
		contiene(s.run("block arena1 10 65 3", "block arena1 -10 65 3"), "type: DRAGON_EGG\ndata: 0\ntype: DRAGON_EGG");
	}

	// 1. lo que el administrador cambia en config.yml se queda: los valores por defecto solo se escriben si faltan; un rango nuevo se carga
	@Test
	void arranqueRespetaLaConfiguracion() throws Exception {
		ServidorDePrueba s = new ServidorDePrueba(carpeta);
		// legend is unknown until ranks.10 is added and the server restarts.
		contiene(s.run("join Op op", "Op /eggwars setrank legend Ann 3"), "[Op] &clegend dont exist!!");
		editar(s, "config.yml", "Times_Generators.Iron_Ingot.1", 5.0);
		editar(s, "config.yml", "ranks.10.ranks_name", "legend");
		editar(s, "config.yml", "ranks.10.tag", "&e[LEGEND]&f");
		s.reiniciar();
		// An edited value survives the restart, because defaults only fill what is missing.
		assertEquals("5.0", s.yml("config.yml").getString("Times_Generators.Iron_Ingot.1"));
		contiene(s.run("join Op op", "Op /eggwars setrank legend Ann 3"), "[Op] Ann is now &blegend&7 in File");
		assertEquals("legend", s.yml("rangos.yml").getString("Ranks.Ann.rank"));
	}

	// 2. un operador monta la arena con /eggwars; tras reiniciar esta viva: su mundo, sus huevos, v2 con su equipo central, tp
	@Test
	void montajeDeArena() throws Exception {
		ServidorDePrueba s = new ServidorDePrueba(carpeta);
		// ARENA builds arena1. Team 1 is then made central, and the arena v2.
		String salida = s.run(ServidorDePrueba.ARENA) + s.run("join Op op", "Op /eggwars iscentralteam arena1 1 true", "Op /eggwars setv2 arena1 true", "quit Op");
		contiene(salida, "[Op] &aSpawn lobby creado correctamente", "[Op] &aCartel de acceso creado corectmante",
				"[Op] &aArena &farena1&a creada correctamente", "[Op] &aSpawn &e2&a creado correctamente",
				"[Op] &aEquipo 2 compuesto de &f2&a jugadores", "[Op] &aEgg &e2&a creado correctamente",
				"[Op] &aGenerator &e1&a creado correctamente", "[Op] &aTIENDA &e1&a creada correctamente",
				"[Op] &aPunto de espera creado correctamente", "[Op] &aNúmero mínimo de jugadores para empezar= 2",
				"[Op] Mundo salvado", "[Op] &aEl equipo: &f1&a es central: &ftrue", "[Op] &aEggwars en modo v2= true");
		YamlConfiguration arenas = s.yml("arenas.yml");
		assertEquals("IRON_INGOT", arenas.getString("Generators.arena1.1.material"));
		assertEquals("1", arenas.getString("Generators.arena1.1.level"));
		// Coordinates are stored as strings with one decimal.
		assertEquals("10.0 65.0 5.0", arenas.getString("Generators.arena1.1.x") + " " + arenas.getString("Generators.arena1.1.y")
				+ " " + arenas.getString("Generators.arena1.1.z"));
		// setv2 y setminplayers cambian el valor que ya tienen
		s.run("join Op op", "Op /eggwars setv2 arena1 false", "Op /eggwars setminplayers arena1 3");
		assertEquals("false 3", s.yml("arenas.yml").getString("SETTINGS.arena1.isv2") + " " + s.yml("arenas.yml").getString("SETTINGS.arena1.minplayerstart"));
		s.run("Op /eggwars setv2 arena1 true", "Op /eggwars setminplayers arena1 2", "quit Op");

		s.reiniciar();
		contiene(s.run("join Op op", "Op /eggwars tp arena1", "show Op", "quit Op"), "world: arena1", "gamemode: CREATIVE");
		contiene(s.run("block arena1 10 64 5", "block arena1 -10 65 3"), "type: STONE", "type: DRAGON_EGG");
		contiene(s.entrarEnArena("Ann", "Bob") + s.run("show Ann"), "sidebar: &6&lEGGWARS&c&l X &l&6PRO");
		// Hits work here only because of v2: 20 - 5 = 15, since Ann's RED team 1 is central.
		s.run("right Ann", "click Ann 1", "right Bob", "click Bob 2", "tick 220");
		// v2: antes de romper el huevo central solo hay daño si uno de los dos es del equipo central (RED)
		contiene(s.run("hit Ann Bob 5", "show Bob"), "health: 15.0");
	}

	// 2. un número o una posición repetidos se rechazan y arenas.yml no cambia; un bloque no sólido o un cartel que no lo es, tampoco
	@Test
	void montajeRechazaRepetidos() throws Exception {
		ServidorDePrueba s = new ServidorDePrueba(carpeta).conArena();
		// Every command here targets an existing number, an existing position, air or a block that
		// is not a sign. None may change arenas.yml.
		String salida = s.run("join Op op", "tp Op mapa 10 65 0",
				"Op /eggwars setspawn arena1 1 GREEN", "Op /eggwars setspawn arena1 3 GREEN", "Op /eggwars setamountplayer arena1 1 3",
				"Op /eggwars iscentralteam arena1 2 true", "Op /eggwars iscentralteam arena1 2 false",
				"look Op 10 64 3", "Op /eggwars setegg arena1 1", "Op /eggwars setegg arena1 3",
				"look Op 10 64 5", "Op /eggwars setgen arena1 2 GOLD_INGOT 2",
				"look Op 0 80 0", "Op /eggwars setegg arena1 4", "Op /eggwars setgen arena1 4 DIAMOND 1", "Op /eggwars setaccess arena1",
				"tp Op mapa 12 65 0", "Op /eggwars setshop arena1 2",
				"tp Op world 5 64 3", "look Op 5 64 5", "Op /eggwars setaccess arena1");
		contiene(salida, "[Op] &cEse número ya existe\n", "[Op] &cYa existe una Spawn en esa posición", "[Op] &cYa existe un egg en esa posición",
				"[Op] &cYa existe un generator en esa posición", "[Op] &cYa existe una tienda en esa posición",
				"[Op] Debes mirar hacia un bloque sólido", "[Op] &3No estás apuntando a un cartel",
				"[Op] &cYa existe una cartel de acceso en esa posición");
		// Four commands reuse a number that is already stored.
		assertEquals(4, salida.split("Ese número ya existe", -1).length - 1, salida);
		YamlConfiguration arenas = s.yml("arenas.yml");
		// The keys are unchanged from the arena as built.
		assertEquals("[1, 2]", arenas.getConfigurationSection("Spawns.arena1").getKeys(false).toString());
		assertEquals("[1, 2]", arenas.getConfigurationSection("Eggs.arena1").getKeys(false).toString());
		assertEquals("[1]", arenas.getConfigurationSection("Generators.arena1").getKeys(false).toString());
		assertEquals("[1]", arenas.getConfigurationSection("tienda.arena1").getKeys(false).toString());
		assertEquals("RED", arenas.getString("Spawns.arena1.1.color"));
		// setamountplayer 1 3 was refused, so team 1 keeps 2.
		assertEquals("2", arenas.getString("PlayersForTeams.arena1.1"));
		// The later false does not replace the stored true.
		assertEquals("true", arenas.getString("TeamIsCentral.arena1.2"));
	}

	// 3. el lobby: su spawn, la IP en el marcador, la cuenta atras de settimespectate, el tab list apagado y encendido, el draw
	@Test
	void ajustesDelLobby() throws Exception {
		ServidorDePrueba s = new ServidorDePrueba(carpeta).conArena();
		// The spawn at 20.3 70 -7.6 is later read as 20.5 70.0 -7.5: each horizontal coordinate
		// moves to the centre of its block, and the floor of -7.6 is -8.
		contiene(s.run("join Op op", "tp Op world 20.3 70 -7.6 90 0", "Op /eggwars setspawnlobby", "Op /eggwars setip play.egg.net",
				"Op /eggwars settimespectate 5", "Op /eggwars enabletablist false",
				"setblock world 22 70 -7 BEACON", "look Op 22 70 -7", "Op /eggwars setdraw"),
				"[Op] &aTime Spectate at 5 seconds OK", "[Op] &aEnable Tab List: &ffalse", "[Op] &aDraw is OK");
		// Draw stores the beacon block's x, which is 22.
		assertEquals("22.0", s.yml("arenas.yml").getString("Draw.x"));
		s.reiniciar();

		contiene(s.run("join Ann", "show Ann"), "position: 20.5 70.0 -7.5 90.0 0.0", "sidebar 1: &aplay.egg.net",
				"tablist header: \ntablist footer: \nlistname: Ann");
		// Turning the tab list back on applies to whoever joins next.
		contiene(s.run("join Op op", "Op /eggwars enabletablist true", "join Bob", "show Bob"),
				"tablist header: &6EGGWARS X PRO\ntablist footer: &aplay.egg.net\nlistname: &7Bob");
		// settimespectate 5 starts the countdown at 5 S. The 100 ticks below are those 5 seconds,
		// after which the arena sidebar shows.
		contiene(s.run("right Ann 5 64 5", "right Bob 5 64 5", "right Ann", "click Ann 1", "right Bob", "click Bob 2"),
				"[Ann] &d&l Game star in...  5 S");
		contiene(s.run("tick 100", "show Ann"), "sidebar: &6&larena1");
	}

	// 3 y 4. los ajustes mal dados se rechazan: setdraw sin BEACON, enabletablist con otro valor, un cartel de ranking que no es cartel o repetido
	@Test
	void ajustesRechazados() throws Exception {
		ServidorDePrueba s = new ServidorDePrueba(carpeta);
		// 1 64 7 is air, and enabletablist accepts only true or false. The second setgoldkiller on
		// the same sign is a duplicate.
		contiene(s.run("join Op op", "setblock world 1 64 8 WALL_SIGN", "tp Op world 1.5 64 10 0 0",
				"look Op 1 64 7", "Op /eggwars setdraw", "Op /eggwars enabletablist yes", "Op /eggwars setgoldkiller",
				"look Op 1 64 8", "Op /eggwars setgoldkiller", "Op /eggwars setgoldkiller"),
				"[Op] Isn't BEACON", "[Op] Error configuartion enable Tab List", "[Op] &you are not pointing to a sign",
				"[Op] &aSign gold  killer ok", "[Op] &cya existe cartel gold");
		assertFalse(s.yml("arenas.yml").contains("Draw"));
		// The refused value leaves the default true in place.
		assertEquals("true", s.yml("config.yml").getString("EnableTabList.Enable"));
		assertEquals("1 64 8", s.yml("ranking.yml").getString("BlockKiller.gold.x") + " " + s.yml("ranking.yml").getString("BlockKiller.gold.y")
				+ " " + s.yml("ranking.yml").getString("BlockKiller.gold.z"));
	}

	// 4. carteles de ranking: tras dos partidas ganadas por Ann muestran su nombre, sus numeros y su cabeza
	@Test
	void cartelesDeRanking() throws Exception {
		ServidorDePrueba s = new ServidorDePrueba(carpeta).conArena();
		s.run("join Op op", "setblock world 1 64 8 WALL_SIGN", "setblock world 3 64 8 WALL_SIGN", "setblock world 5 64 8 WALL_SIGN",
				"tp Op world 1.5 64 10 0 0", "look Op 1 64 8", "Op /eggwars setgoldwinner",
				"tp Op world 3.5 64 10 0 0", "look Op 3 64 8", "Op /eggwars setsilverwinner",
				"tp Op world 5.5 64 10 0 0", "look Op 5 64 8", "Op /eggwars setgoldkiller", "quit Op", "join Ann", "join Bob");
		// Two matches give Ann two wins and two kills.
		s.run(PARTIDA);
		s.run(PARTIDA);
		// The skull goes one block up and one block past the sign, away from the operator. The
		// operator stands at z 10, the sign is at z 8, so the skull is at z 7.
		contiene(s.run("block world 1 64 8", "block world 1 65 7"), "line 0: &6&lTOP WINNERS\nline 1: &l#1\nline 2: Ann\nline 3: 2",
				"type: SKULL\ndata: 1\nowner: Ann\nrotation: SOUTH");
		// A place nobody holds shows an empty name and 0.
		contiene(s.run("block world 3 64 8"), "line 1: &l#2\nline 2: \nline 3: 0");
		contiene(s.run("block world 5 64 8", "block world 5 65 7"), "line 0: &6&lTOP KILLERS\nline 1: &l#1\nline 2: Ann\nline 3: 2",
				"owner: Ann");
	}

	// 4. quien pasa al primero deja su puesto y los de delante bajan uno: Ann, tercera con 1 victoria y 1 kill, gana matando a Bob
	@Test
	void rankingAlPasarAlPrimero() throws Exception {
		ServidorDePrueba s = new ServidorDePrueba(carpeta);
		s.run(ServidorDePrueba.ARENA);
		// This is the offline-mode UUID built from "OfflinePlayer:" plus the name, which data.yml
		// uses as its key.
		String ann = "Players." + UUID.nameUUIDFromBytes("OfflinePlayer:Ann".getBytes("UTF-8"));
		// Ann starts with 1 of each stat and third place in both rankings.
		for(String dato : new String[] {"partidas", "kills", "muertes", "victorias", "eggRotos"}) editar(s, "data.yml", ann + "." + dato, 1);
		String[][] puestos = {{"FirstPlace", "Cid"}, {"SecondPlace", "Dan"}, {"ThirdPlace", "Ann"}};
		for(String[] puesto : puestos) {
			editar(s, "ranking.yml", puesto[0] + "Victorias.name", puesto[1]);
			editar(s, "ranking.yml", puesto[0] + "Victorias.victorias", 1);
			editar(s, "ranking.yml", puesto[0] + "Kills.name", puesto[1]);
			editar(s, "ranking.yml", puesto[0] + "Kills.kills", 1);
		}
		s.reiniciar();
		s.run("join Ann", "join Bob");
		s.run(PARTIDA);
		YamlConfiguration ranking = s.yml("ranking.yml");
		for(String[] tipo : new String[][] {{"Victorias", "victorias"}, {"Kills", "kills"}}) {
			String podio = "";
			for(String[] puesto : puestos) podio += ranking.getString(puesto[0] + tipo[0] + ".name") + " " + ranking.getString(puesto[0] + tipo[0] + "." + tipo[1]) + ", ";
			// Ann's new win and kill make 2 and put her first. Cid and Dan move down one place, so
			// Dan takes her old third place.
			assertEquals("Ann 2, Cid 1, Dan 1, ", podio, tipo[0]);
		}
	}

	// 4. la cabeza va detras del cartel, segun el lado desde el que lo mira el operador (misma x o misma z que el cartel)
	@Test
	void cabezaDetrasDelCartel() throws Exception {
		ServidorDePrueba s = new ServidorDePrueba(carpeta);
		s.run("join Op op", "setblock world 1 64 8 WALL_SIGN", "setblock world 3 64 8 WALL_SIGN", "setblock world 10 64 12 WALL_SIGN",
				"setblock world 10 64 14 WALL_SIGN",
				"tp Op world 1.5 64 6 180 0", "look Op 1 64 8", "Op /eggwars setbroncewinner",
				"tp Op world 3.5 64 10 0 0", "look Op 3 64 8", "Op /eggwars setsilverkiller",
				"tp Op world 12.5 64 12.5 90 0", "look Op 10 64 12", "Op /eggwars setbroncekiller",
				"tp Op world 8.5 64 14.5 270 0", "look Op 10 64 14", "Op /eggwars setsilverwinner");
		YamlConfiguration ranking = s.yml("ranking.yml");
		// The skull is one block up and one block past the sign from the operator. From z 6 to a
		// sign at z 8 it lands at z 9, and from z 10 at z 7. From x 12.5 to a sign at x 10 it
		// lands at x 9, and from x 8.5 at x 11.
		assertEquals("1 65 9", cabeza(ranking, "CabezaWinner.bronce"));
		assertEquals("3 65 7", cabeza(ranking, "CabezaKiller.silver"));
		assertEquals("9 65 12", cabeza(ranking, "CabezaKiller.bronce"));
		assertEquals("11 65 14", cabeza(ranking, "CabezaWinner.silver"));
	}

	static String cabeza(YamlConfiguration ranking, String path) {
		return ranking.getString(path + ".x") + " " + ranking.getString(path + ".y") + " " + ranking.getString(path + ".z");
	}

	// 5. setrank en rangos.yml: el saludo, el nombre con el tag del rango en el marcador y en el tab list
	@Test
	void rangoConSetrank() throws Exception {
		ServidorDePrueba s = new ServidorDePrueba(carpeta);
		s.run("join Op op", "Op /eggwars setspawnlobby");
		s.reiniciar();
		contiene(s.run("join Op op", "Op /eggwars setrank mvp Ann 30"), "[Op] &aRank select: mvp", "[Op] Ann is now &bmvp&7 in File");
		YamlConfiguration rangos = s.yml("rangos.yml");
		assertEquals("mvp 30", rangos.getString("Ranks.Ann.rank") + " " + rangos.getString("Ranks.Ann.duration"));
		// The end date is today plus the duration, written as dd/MM/yyyy.
		assertEquals(LocalDate.now().plusDays(30).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), rangos.getString("Ranks.Ann.end"));
		contiene(s.run("join Ann", "show Ann"), "[Ann] &fWellcome &b[MVP]&f Ann", "sidebar 11: &b[MVP]&f",
				"team Ann: prefix \"&b[MVP]&f\" entries Ann", "listname: &b[MVP]&fAnn");
		// el tag de youtube pasa de los 16 caracteres de un prefijo: se corta, y quien entra despues tiene su marcador
		s.run("Op /eggwars setrank youtube Yan 30");
		// The expected prefix "&0[&fYOU&cTUBE&0" is exactly the 16 characters a prefix may hold.
		contiene(s.run("join Yan", "join Bob", "show Bob"), "sidebar: &6EGGWARS X PRO", "team Yan: prefix \"&0[&fYOU&cTUBE&0\" entries Yan");
	}

	// 5. el rango mas alto gana (ranks.0 owner ... ranks.9 default), un rango que no existe se rechaza, uno caducado se borra y -1 no caduca
	@Test
	void rangoMasAltoYCaducidad() throws Exception {
		ServidorDePrueba s = new ServidorDePrueba(carpeta);
		s.run("join Op op", "Op /eggwars setspawnlobby");
		s.reiniciar();
		contiene(s.run("join Op op", "Op /eggwars setrank king Ann 3"), "[Op] &cking dont exist!!");
		// vip is lower than mvp, so Ann keeps mvp.
		s.run("Op /eggwars setrank mvp Ann 30", "Op /eggwars setrank vip Ann 30");
		assertEquals("mvp", s.yml("rangos.yml").getString("Ranks.Ann.rank"));
		// admin is higher, so it replaces mvp along with its own duration. A duration of -1 never
		// expires.
		s.run("Op /eggwars setrank admin Ann 5", "Op /eggwars setrank owner Bob -1");
		assertEquals("admin 5", s.yml("rangos.yml").getString("Ranks.Ann.rank") + " " + s.yml("rangos.yml").getString("Ranks.Ann.duration"));

		// A past end date expires the rank at the next join. That deletes the entry, and Ann falls
		// back to the default tag without a greeting.
		editar(s, "rangos.yml", "Ranks.Ann.end", "01/01/2000");
		s.reiniciar();
		String salida = s.run("join Ann", "show Ann", "join Bob");
		contiene(salida, "[Ann] Your rank has expired", "team Ann: prefix \"&7\" entries Ann", "[Bob] &fWellcome &c[OWNER]&f Bob");
		assertFalse(salida.contains("Wellcome &2[ADMIN]"), salida);
		assertFalse(s.yml("rangos.yml").contains("Ranks.Ann"));
		assertEquals("owner", s.yml("rangos.yml").getString("Ranks.Bob.rank"));
	}

	// 6. al entrar: en el spawn del lobby, sin lo que llevaba, con el selector de mapas, el marcador con sus stats y su rango, el tab list
	@Test
	void entrarAlServidor() throws Exception {
		ServidorDePrueba s = new ServidorDePrueba(carpeta).conArena();
		String ann = "Players." + UUID.nameUUIDFromBytes("OfflinePlayer:Ann".getBytes("UTF-8"));
		editar(s, "data.yml", ann + ".partidas", 3);
		editar(s, "data.yml", ann + ".kills", 4);
		editar(s, "data.yml", ann + ".muertes", 5);
		editar(s, "data.yml", ann + ".victorias", 1);
		editar(s, "data.yml", ann + ".eggRotos", 2);
		s.reiniciar();
		String salida = s.run("join Ann");
		// The server's own join message is suppressed once a lobby exists.
		assertFalse(salida.contains("joined the game"), salida);
		// Ann vuelve a entrar con lo que tenia en otro sitio, como la guarda un servidor real
		Player p = s.server.getPlayer("Ann");
		// Firing the join event by hand models a returning player whose position, health, food and
		// items were saved elsewhere.
		p.teleport(new Location(s.server.getWorld("world"), 30, 70, 30));
		p.setHealth(5);
		p.setFoodLevel(3);
		p.getInventory().setItem(3, new ItemStack(Material.STONE, 5));
		Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(p, ""));
		salida = s.run("show Ann");
		contiene(salida, "position: 0.5 64.0 0.5", "health: 20.0\nfood: 20", "\ninventory 0: DRAGON_EGG x 1, &2Select map\nheld: 0",
				"sidebar: &6EGGWARS X PRO", "sidebar 11: &7MEMBER", "sidebar 10: &6Player Name: &fAnn", "sidebar 8: &3Eggs: &72",
				"sidebar 7: &3Wins: &71", "sidebar 6: &3Kills: &74", "sidebar 5: &3Deaths: &75", "sidebar 4: &3Games: &73",
				"team Ann: prefix \"&7\" entries Ann", "tablist header: &6EGGWARS X PRO", "listname: &7Ann");
		assertFalse(salida.contains("STONE"), salida);
	}

	// 6. sin lobby el plug-in no toca a quien entra: el mensaje de entrada queda y no recibe el selector de mapas
	@Test
	void entrarSinLobby() throws Exception {
		ServidorDePrueba s = new ServidorDePrueba(carpeta);
		// Without a lobby the join message stays, and the player gets no selector and no sidebar.
		String salida = s.run("join Ann", "show Ann");
		contiene(salida, "[server] &eAnn joined the game");
		assertFalse(salida.contains("Select map"), salida);
		contiene(salida, "sidebar: none");
	}
}
