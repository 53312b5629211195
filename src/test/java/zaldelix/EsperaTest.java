package zaldelix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.enchantments.Enchantment;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// La espera en la arena: entrar, elegir equipo, votar, elegir kit y salir.
public class EsperaTest {

	@TempDir
	File carpeta;

	// Ann elige el RED y Bob el BLUE con la estrella (ranura 0); la cuenta atras hasta el inicio
	static final String[] EQUIPOS = {"hold Ann 0", "right Ann", "click Ann 1", "hold Bob 0", "right Bob", "click Bob 2", "tick 220"};

	// la arena1 y los rangos dados por el operador antes de que entren los jugadores (modo fichero)
	ServidorDePrueba conRangos(String... rangos) throws Exception {
		ServidorDePrueba s = new ServidorDePrueba(carpeta).conArena();
		s.run("join Op op");
		for(String r : rangos) s.run("Op /eggwars setrank " + r + " 30");
		s.run("quit Op");
		return s;
	}

	String tiendaDeBloques(ServidorDePrueba s) {
		// Right-clicks the shop villager and opens its first category, slot 0.
		return s.run("entity Ann VILLAGER", "click Ann 0", "show Ann");
	}

	// entrar por el cartel y por el selector de mapas
	@Test
	void entrarPorCartelYPorSelectorDeMapas() throws Exception {
		ServidorDePrueba s = new ServidorDePrueba(carpeta).conArena();
		String salida = s.run("join Ann", "right Ann 5 64 5", "show Ann");
		// 0.0 65.0 0.0 is the arena's waiting spawn.
		assertTrue(salida.contains("[Ann] &aYou are on the map: arena1") && salida.contains("world: arena1")
				&& salida.contains("position: 0.0 65.0 0.0") && salida.contains("inventory 0: NETHER_STAR x 1, &2Select team"), salida);
		salida = s.run("join Bob", "right Bob", "show Bob");
		// Players= 4 is the arena's capacity.
		assertTrue(salida.contains("open: &2SELECT MAP") && salida.contains("open 0: EYE_OF_ENDER x 1, &farena1, lore: Players= 4"), salida);
		// su propio selector (hotbar 0, debajo del menu de 9) no es una arena
		assertTrue(s.run("click Bob 36", "show Bob").contains("world: world"));
		assertTrue(s.run("click Bob 0", "show Bob").contains("world: arena1"));
		assertTrue(s.run("block world 5 64 5").contains("line 2: 2/4"));
	}

	// elegir equipo: con dos equipos empieza la cuenta atras
	@Test
	void elegirEquipoYEmpiezaLaCuenta() throws Exception {
		ServidorDePrueba s = new ServidorDePrueba(carpeta).conArena();
		s.entrarEnArena("Ann", "Bob");
		String salida = s.run("right Ann", "show Ann", "click Ann 1", "right Bob", "click Bob 2", "tick 20");
		assertTrue(salida.contains("open: &2SELECT TEAM") && salida.contains("[Ann] &6You select the  &cRED&6  team")
				&& salida.contains("[Bob] &6You select the  &9BLUE&6  team") && salida.contains("[Ann] &d&l Game star in...  9 S"), salida);
		salida = s.run("show Ann");
		// Scoreboard team names are the arena name plus the team number: arena11 and arena12.
		assertTrue(salida.contains("team arena11: prefix \"&c\" entries Ann") && salida.contains("team arena12: prefix \"&9\" entries Bob"), salida);
	}

	// votar OP y noche con un rango que lo permite
	@Test
	void votarConRango() throws Exception {
		ServidorDePrueba s = conRangos("mvp Ann");
		s.entrarEnArena("Ann", "Bob");
		// Hotbar 4 opens voting. Slot 12 votes for an OP game and slot 23 for night.
		String salida = s.run("hold Ann 4", "right Ann", "click Ann 12", "click Ann 23");
		assertTrue(salida.contains("[Ann] &aYOU VOTE OP GAME") && salida.contains("[Ann] &aYOU VOTE NIGHT TIME"), salida);
		// Ann and Bob take RED and BLUE with the star, then 220 ticks run the countdown to the
		// start.
		s.run(EQUIPOS);
		// 18000 is midnight in world ticks. Without a vote, a game starts at 6000, which is noon.
		assertEquals(18000, s.server.getWorld("arena1").getTime());
		salida = tiendaDeBloques(s);
		// An OP game sells 10 sandstone per iron ingot instead of 2.
		assertTrue(salida.contains("open 9: SANDSTONE x 1, SANDSTONE, lore: &4Price: | &210 &6SANDSTONE for &21 &6IRON_INGOT"), salida);
	}

	// el tiempo lo votan los rangos de ranksEnableSelectTime, cambiado por el administrador y guardado al reiniciar; OP, los de ranksEnableSelectOpGame
	@Test
	void votoDeTiempoConSusRangos() throws Exception {
		ServidorDePrueba s = conRangos("vip Ann");
		// The setting takes effect only after the restart. vip may now vote for time, but not for
		// an OP game.
		MontajeYLobbyTest.editar(s, "config.yml", "ranksEnableSelectTime", "vip,mvp");
		s.reiniciar();
		s.entrarEnArena("Ann", "Bob");
		String salida = s.run("hold Ann 4", "right Ann", "show Ann", "click Ann 12", "click Ann 23");
		assertTrue(salida.contains("open 23: WATCH x 1, &1NIGHT, lore: &3Only &8[vip, mvp]") && salida.contains("[Ann] &cYOU DON'T HAVE PERMISSION")
				&& salida.contains("[Ann] &aYOU VOTE NIGHT TIME"), salida);
		s.run(EQUIPOS);
		assertEquals(18000, s.server.getWorld("arena1").getTime());
	}

	// elegir un kit con rango: sus objetos al empezar
	@Test
	void elegirKitConRango() throws Exception {
		ServidorDePrueba s = conRangos("mvp Ann");
		s.entrarEnArena("Ann", "Bob");
		String salida = s.run("hold Ann 2", "right Ann", "show Ann", "click Ann 1");
		assertTrue(salida.contains("open: &2SELECT KIT") && salida.contains("[Ann] &aHave selected kit: &bIRON KIT"), salida);
		// su propio cofre de kits (hotbar 2, debajo del menu) no es un kit
		assertFalse(s.run("right Ann", "click Ann 38").contains("kit"));
		s.run(EQUIPOS);
		salida = s.run("show Ann");
		// IRON KIT puts 10 iron ingots in slot 0.
		assertTrue(salida.contains("inventory 0: IRON_INGOT x 10"), salida);
	}

	// salir con el objeto de salida
	@Test
	void salirConElObjetoDeSalida() throws Exception {
		ServidorDePrueba s = new ServidorDePrueba(carpeta).conArena();
		s.entrarEnArena("Ann", "Bob");
		String salida = s.run("right Ann", "click Ann 1", "hold Ann 8", "right Ann", "show Ann");
		assertTrue(salida.contains("world: world") && salida.contains("inventory 0: DRAGON_EGG x 1, &2Select map"), salida);
		assertTrue(s.run("block world 5 64 5").contains("line 2: 1/4"));
		assertFalse(s.run("show Bob").contains("entries Ann"));
	}

	// una arena llena (4) o en juego no deja entrar, ni por el cartel ni por el selector
	@Test
	void entradaRechazadaLlenaOEnJuego() throws Exception {
		ServidorDePrueba s = new ServidorDePrueba(carpeta).conArena();
		s.entrarEnArena("Ann", "Bob", "Cid", "Dan");
		// At 4/4, both the sign and the selector (click 0) refuse entry.
		String salida = s.run("join Eve", "right Eve 5 64 5", "right Eve", "click Eve 0", "show Eve");
		assertTrue(salida.contains("world: world") && !salida.contains("You are on the map"), salida);
		// Dan leaves, so the refusal after the start comes from the running game, not from
		// capacity.
		s.run("Dan /exit");
		s.run(EQUIPOS);
		salida = s.run("block world 5 64 5", "right Eve 5 64 5", "right Eve", "click Eve 0", "show Eve");
		assertTrue(salida.contains("line 2: 3/4") && salida.contains("world: world") && !salida.contains("You are on the map"), salida);
	}

	// el propio equipo otra vez no cuenta doble; un equipo lleno (2) rechaza; con un solo equipo no hay cuenta;
	// la cuenta se detiene si sale un jugador y queda un equipo
	@Test
	void equipoLlenoYCuentaDetenida() throws Exception {
		ServidorDePrueba s = new ServidorDePrueba(carpeta).conArena();
		s.entrarEnArena("Ann", "Bob", "Cid");
		// Bob also joins RED, which leaves a single team, so there is no countdown and no FULL
		// yet.
		String salida = s.run("right Ann", "click Ann 1", "click Ann 1", "right Bob", "click Bob 1", "tick 20");
		assertTrue(salida.contains("[Ann] &3You are already on that team"), salida);
		assertFalse(salida.contains("FULL") || salida.contains("Game star"), salida);
		salida = s.run("right Cid", "click Cid 1");
		assertTrue(salida.contains("[Cid] &cThe team is FULL"), salida);
		salida = s.run("right Bob", "click Bob 2", "tick 20");
		assertTrue(salida.contains("[Ann] &d&l Game star in...  9 S"), salida);
		salida = s.run("right Cid", "click Cid 2", "tick 20");
		// Cid filling BLUE does not restart the count: 8 S follows 9 S.
		assertTrue(salida.contains("[Ann] &d&l Game star in...  8 S") && !salida.contains("9 S") && !salida.contains("7 S"), salida);
		// el equipo lleno rechaza a Ann, que sigue en el suyo y la cuenta sigue
		salida = s.run("right Ann", "click Ann 2", "tick 20", "show Ann");
		assertTrue(salida.contains("[Ann] &cThe team is FULL") && salida.contains("[Ann] &d&l Game star in...  7 S")
				&& salida.contains("team arena11: prefix \"&c\" entries Ann\n"), salida);
		// With Bob and Cid gone only RED remains. The countdown ends without a start, and Ann
		// stays at the waiting spawn.
		salida = s.run("quit Bob", "quit Cid", "tick 220", "show Ann");
		assertTrue(salida.contains("[Ann] &cThere are not enough players to start the game") && salida.contains("position: 0.0 65.0 0.0"), salida);
		assertFalse(salida.contains("Game star"), salida);
	}

	// sin rango no se vota: la partida empieza de dia y sin tienda OP
	@Test
	void votoSinRangoNoCuenta() throws Exception {
		ServidorDePrueba s = new ServidorDePrueba(carpeta).conArena();
		s.entrarEnArena("Ann", "Bob");
		String salida = s.run("hold Bob 4", "right Bob", "click Bob 12", "click Bob 23");
		// Splitting with limit -1 keeps trailing empty parts, so the number of pieces minus one
		// counts the occurrences: 2.
		assertEquals(2, salida.split("\\[Bob\\] &cYOU DON'T HAVE PERMISSION", -1).length - 1, salida);
		s.run(EQUIPOS);
		assertEquals(6000, s.server.getWorld("arena1").getTime());
		salida = tiendaDeBloques(s);
		assertTrue(salida.contains("open 9: SANDSTONE x 1, SANDSTONE, lore: &4Price: | &22 &6SANDSTONE for &21 &6IRON_INGOT"), salida);
	}

	// un kit sin permiso se rechaza y no quita el elegido; el kit encantado llega encantado
	@Test
	void kitSinPermisoYKitEncantado() throws Exception {
		ServidorDePrueba s = conRangos("mvp Ann", "mvpplus Cid");
		s.entrarEnArena("Ann", "Bob", "Cid");
		// Ann's kit 2 is accepted and kit 3 refused. Bob, who has no rank, is refused kit 0.
		String salida = s.run("hold Ann 2", "right Ann", "click Ann 2", "click Ann 3", "hold Bob 2", "right Bob", "click Bob 0",
				"hold Cid 2", "right Cid", "click Cid 3");
		assertTrue(salida.contains("[Ann] &cYou haven't permission for this kit") && salida.contains("[Bob] &cYou haven't permission for this kit")
				&& salida.contains("[Cid] &aHave selected kit: &bSTONE ENCHANTED SWORD KIT"), salida);
		s.run(EQUIPOS);
		assertTrue(s.run("show Ann").contains("inventory 0: STONE_SWORD x 1"));
		// Ann keeps kit 2's unenchanted sword after kit 3 is refused.
		assertFalse(s.server.getPlayer("Ann").getInventory().getItem(0).getItemMeta().hasEnchants());
		assertFalse(s.run("show Bob").contains("inventory "));
		// Cid's sword carries DAMAGE_ALL at level 1.
		assertEquals(1, s.server.getPlayer("Cid").getInventory().getItem(0).getItemMeta().getEnchantLevel(Enchantment.DAMAGE_ALL));
	}

	// antes de la partida: el objeto de salida en el inventario, /exit y salir del servidor; quien vuelve juega con su equipo
	@Test
	void salirAntesDeLaPartida() throws Exception {
		ServidorDePrueba s = new ServidorDePrueba(carpeta).conArena();
		s.entrarEnArena("Ann", "Bob", "Cid", "Dan");
		// With no menu open, slot 8 is the exit item.
		assertTrue(s.run("click Dan 8", "show Dan").contains("world: world"));
		String salida = s.run("Cid /exit", "show Cid");
		assertTrue(salida.contains("world: world") && salida.contains("inventory 0: DRAGON_EGG x 1, &2Select map"), salida);
		salida = s.run("right Bob", "click Bob 2", "quit Bob", "block world 5 64 5");
		// After Dan, Cid and Bob leave, only Ann remains: 1/4.
		assertTrue(salida.contains("[server] Bob has left the game") && salida.contains("line 2: 1/4"), salida);
		s.run("join Bob", "right Bob 5 64 5");
		s.run(EQUIPOS);
		assertFalse(s.run("show Bob").contains("NETHER_STAR"));
		// Bob rejoins and plays BLUE, whose spawn lies at negative x.
		assertTrue(s.server.getPlayer("Bob").getLocation().getX() < -5);
	}

	// durante la partida: quien sale del servidor deja a su equipo; con /exit el ultimo de un equipo da la victoria al otro
	@Test
	void salirDuranteLaPartida() throws Exception {
		ServidorDePrueba s = new ServidorDePrueba(carpeta).conArena();
		s.entrarEnArena("Ann", "Cid", "Bob");
		// Cid picks RED first, so EQUIPOS puts Ann on RED with him and Bob alone on BLUE.
		s.run("right Cid", "click Cid 1");
		s.run(EQUIPOS);
		String salida = s.run("quit Cid", "block world 5 64 5");
		// Ann still holds RED, so Cid quitting ends nothing.
		assertTrue(salida.contains("[server] Cid&f has left the game") && salida.contains("line 2: 2/4") && !salida.contains("WIN"), salida);
		salida = s.run("Ann /exit", "show Ann", "block world 5 64 5");
		assertTrue(salida.contains("[Bob] Ann&f has left the game") && salida.contains("[Bob] &6&lCONGRATULATIONS, YOUR TEAM WIN!!!!")
				&& salida.contains("inventory 0: DRAGON_EGG x 1, &2Select map") && salida.contains("line 2: 1/4"), salida);
	}

	// durante la partida: los eliminados, ya sin equipo, salen con /exit o del servidor y la partida sigue
	@Test
	void salirEliminadoDuranteLaPartida() throws Exception {
		ServidorDePrueba s = new ServidorDePrueba(carpeta).conArena();
		s.empezarPartidaDeCuatro();
		// Bob breaks the egg at 10 65 3 and kills Cid with one 20-damage hit. Cid returns to the
		// lobby in SURVIVAL.
		String salida = s.run("left Bob 10 65 3", "hit Bob Cid 20", "Cid /exit", "show Cid", "block world 5 64 5");
		assertTrue(salida.contains("world: world") && salida.contains("gamemode: SURVIVAL") && salida.contains("sidebar: &6EGGWARS X PRO")
				&& salida.contains("line 2: 3/4"), salida);
		salida = s.run("left Ann -10 65 3", "hit Ann Dan 20", "quit Dan", "block world 5 64 5");
		// Each team still has a player, so no one wins.
		assertTrue(salida.contains("line 2: 2/4") && !salida.contains("WIN"), salida);
	}
}
