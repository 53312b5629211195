/*
 * Tests the arena plugin end to end by driving a ServidorDePrueba, a test server in a temporary
 * folder, with console lines. The tests then assert on the printed output, on world state, or on
 * the data.yml and ranking.yml files the plugin writes. Most tests first apply conArena, which
 * builds arena1 and restarts the server. They then join players through the access sign, pick
 * teams in the menu and run "tick 220" so the countdown finishes and the match starts. The helpers
 * partidaDeCuatro and lingotes are shared by several tests.
 */
package zaldelix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

public class PartidaTest {

	/**
	 * JUnit injects a fresh directory for each test, so every server, its worlds and its
	 * plugins/EggWars files start empty and no test sees another's match or statistics.
	 */
	@TempDir
	File carpeta;

	// Ann y Cid en el equipo RED, Bob y Dan en el BLUE; la partida empieza
	private static void partidaDeCuatro(ServidorDePrueba s) {
		// Each player joins and right-clicks the access sign at world 5 64 5, which puts them in
		// arena1's waiting area.
		s.entrarEnArena("Ann", "Cid", "Bob", "Dan");
		// Right-click opens the team menu, where slot 1 picks RED and slot 2 picks BLUE; 220 ticks
		// let the countdown run out so the match is already running on return.
		s.run("right Ann", "click Ann 1", "right Cid", "click Cid 1", "right Bob", "click Bob 2", "right Dan", "click Dan 2", "tick 220");
	}

	// los lingotes de hierro que el generador ha soltado en 10 65 5
	private static int lingotes(ServidorDePrueba s) {
		// The generator block is at 10 65 5, and its drops show up one block higher at the block
		// centre, 10.5 66.0 5.5; the group captures the stack size.
		Matcher m = Pattern.compile("DROPPED_ITEM at 10.5 66.0 5.5 item IRON_INGOT x (\\d+)").matcher(s.run("entities arena1"));
		// Only the first matching stack is counted, and no stack yields 0, which is the value the
		// tests expect right at the start.
		return m.find() ? Integer.parseInt(m.group(1)) : 0;
	}

	@Test
	void inicioDePartida() throws Exception {
		// conArena runs the ARENA script and restarts, so the plugin loads arena1 from its saved
		// files rather than from in-memory setup.
		ServidorDePrueba s = new ServidorDePrueba(carpeta).conArena();
		s.empezarPartida();
		String ann = s.run("show Ann");
		assertTrue(ann.contains("position: 10.0 65.0 0.0"), ann);
		assertTrue(s.run("show Bob").contains("position: -11.0 65.0 0.0"));
		// Both teams are listed in the sidebar with their colour codes, &9 for BLUE and &c for
		// RED, under the arena title.
		assertTrue(ann.contains("sidebar: &6&larena1\nsidebar 1: &9Team BLUE\nsidebar 1: &cTeam RED"), ann);
		assertTrue(ann.contains("team arena11: prefix \"&c\" entries Ann\nteam arena12: prefix \"&9\" entries Bob"), ann);
		assertTrue(s.server.getWorld("arena1").getPVP());
		// Without votes the arena starts at time 6000; the vote test expects 18000 instead.
		assertEquals(6000, s.server.getWorld("arena1").getTime());
		// The && chain fixes the order: zero ingots at the start, "tick 60" prints nothing, and
		// then at least one ingot has been dropped.
		assertTrue(lingotes(s) == 0 && s.run("tick 60").isEmpty() && lingotes(s) > 0);
	}

	@Test
	void votosDeLaPartidaYTiendaOP() throws Exception {
		ServidorDePrueba s = new ServidorDePrueba(carpeta).conArena();
		// The operator gives Ann the mvp rank and logs out, so she has access to the extra vote
		// item used below.
		s.run("join Op op", "Op /eggwars setrank mvp Ann 30", "quit Op");
		s.entrarEnArena("Ann", "Bob");
		// Ann holds slot 4 and clicks slots 12 and 23 to vote, then takes RED. The asserts below
		// show the outcome: time 18000 and a shop selling 10 sandstone per iron, where the default
		// shop in tienda sells 2.
		s.run("hold Ann 4", "right Ann", "click Ann 12", "click Ann 23", "hold Ann 0", "right Ann", "click Ann 1", "right Bob", "click Bob 2", "tick 220");
		assertEquals(18000, s.server.getWorld("arena1").getTime());
		// Touching a VILLAGER opens the shop; slot 0 is the blocks category and slot 9 buys
		// sandstone with the single iron ingot.
		String salida = s.run("give Ann IRON_INGOT 1", "entity Ann VILLAGER", "click Ann 0", "click Ann 9", "show Ann");
		assertTrue(salida.contains("open 9: SANDSTONE x 1, SANDSTONE, lore: &4Price: | &210 &6SANDSTONE for &21 &6IRON_INGOT"), salida);
		assertTrue(salida.contains("inventory 0: SANDSTONE x 10"), salida);
	}

	@Test
	void generadores() throws Exception {
		ServidorDePrueba s = new ServidorDePrueba(carpeta).conArena();
		s.empezarPartida();
		int antes = lingotes(s);
		// 200 ticks is 10 seconds. At level 1 the window accepts 4 or 5 ingots because the tick
		// phase of the first drop varies.
		s.run("tick 200");
		int nivel1 = lingotes(s) - antes;
		assertTrue(nivel1 >= 4 && nivel1 <= 5, "nivel 1: " + nivel1);
		// A wall sign above the generator is what the player right-clicks to open its menu; slot
		// 15 shows the 20-iron upgrade cost and the 1.0 s interval of the next level.
		String menu = s.run("setblock arena1 10 66 5 WALL_SIGN", "right Ann 10 66 5", "show Ann");
		assertTrue(menu.contains("open: &6IRON GENERATOR &8,10,65,5\nopen 11: IRON_INGOT x 1, &5IRON_INGOT&6  1"), menu);
		assertTrue(menu.contains("open 15: EXP_BOTTLE x 1, &5Need &420&3 IRON_INGOT&5 for upgrade, lore:   |   | &4Upgrade to: &21.0 s"), menu);
		// 25 given minus the 20 charged leaves 5 in slot 0, and the menu closes after the upgrade.
		String salida = s.run("give Ann IRON_INGOT 25", "click Ann 15", "show Ann");
		assertTrue(salida.contains("[Ann] &aGenerator upgraded to level &f2"), salida);
		assertTrue(salida.contains("inventory 0: IRON_INGOT x 5") && salida.contains("open: none"), salida);
		antes = lingotes(s);
		s.run("tick 200");
		int nivel2 = lingotes(s) - antes;
		// At 1.0 s per ingot the same 200 ticks give 9 or 10, about twice the level 1 yield.
		assertTrue(nivel2 >= 9 && nivel2 <= 10, "nivel 2: " + nivel2);
	}

	@Test
	void generadorSinDineroTopeYNivelMaximo() throws Exception {
		ServidorDePrueba s = new ServidorDePrueba(carpeta).conArena();
		s.empezarPartida();
		// 1000 ticks is more than enough to fill the pile, so the exact 20 shows that level 1
		// stops producing at a cap of 20.
		s.run("setblock arena1 10 66 5 WALL_SIGN", "tick 1000");
		assertEquals(20, lingotes(s));
		// 19 ingots is one short, so the upgrade is refused, the menu still shows level 1 and slot
		// 0 keeps all 19.
		String salida = s.run("give Ann IRON_INGOT 19", "right Ann 10 66 5", "click Ann 15", "right Ann 10 66 5", "show Ann");
		assertTrue(salida.contains("[Ann] &cYou need 20 IRON_INGOT to upgrade the generator"), salida);
		assertTrue(salida.contains("open 11: IRON_INGOT x 1, &5IRON_INGOT&6  1") && salida.contains("inventory 0: IRON_INGOT x 19"), salida);
		// 19 + 1 de hierro, en dos montones, pagan los 20
		s.server.getPlayer("Ann").getInventory().setItem(1, new ItemStack(Material.IRON_INGOT, 1));
		// The first click reaches level 2 with the split stacks. After Ann is given 10 gold,
		// reopening the sign and clicking again reaches level 3 and leaves slot 0 empty.
		salida = s.run("click Ann 15", "give Ann GOLD_INGOT 10", "right Ann 10 66 5", "click Ann 15", "right Ann 10 66 5", "show Ann");
		assertTrue(salida.contains("[Ann] &aGenerator upgraded to level &f3"), salida);
		assertTrue(salida.contains("open 15: EXP_BOTTLE x 3, &5Level Generator is 3"), salida);
		assertFalse(salida.contains("inventory 0:"), salida);
		// Level 3 is the top, so another click is refused.
		assertTrue(s.run("click Ann 15").contains("[Ann] &cThe generator is already at the highest level"));
		s.run("tick 1000");
		// At level 3 the cap rises from 20 to 64 ingots.
		assertEquals(64, lingotes(s));
	}

	// otro monton de hierro en el mismo chunk cuenta para el tope de 20
	@Test
	void topeDelGeneradorConOtroMontonEnElChunk() throws Exception {
		ServidorDePrueba s = new ServidorDePrueba(carpeta).conArena();
		s.empezarPartida();
		// x 2.5 and z 12.5 fall in the same 16x16 chunk as the generator at 10 65 5. The 15
		// dropped here plus 5 generated reach the cap of 20, so lingotes reads 5.
		s.server.getWorld("arena1").dropItem(new Location(s.server.getWorld("arena1"), 2.5, 66, 12.5), new ItemStack(Material.IRON_INGOT, 15));
		s.run("tick 1000");
		assertEquals(5, lingotes(s));
	}

	// una segunda arena, arena2 (mapa2, cartel en world 7 64 5), sin generadores empieza y termina
	@Test
	void arenaSinGeneradores() throws Exception {
		// No conArena here: both arenas are set up on the same server before one restart.
		ServidorDePrueba s = new ServidorDePrueba(carpeta);
		s.run(ServidorDePrueba.ARENA);
		// The copy drops the setgen line and renames the arena, the map and the sign position, so
		// arena2 is built on mapa2 with its sign at world 7 64 5. "5 64 5" occurs only in the sign
		// lines.
		s.run(Arrays.stream(ServidorDePrueba.ARENA).filter(l -> !l.contains("setgen"))
				.map(l -> l.replace("arena1", "arena2").replace("mapa", "mapa2").replace("5 64 5", "7 64 5")).toArray(String[]::new));
		// The restart makes the plugin load both saved arenas.
		s.reiniciar();
		s.run("join Ann", "right Ann 7 64 5", "join Bob", "right Bob 7 64 5", "right Ann", "click Ann 1", "right Bob", "click Bob 2", "tick 220");
		assertTrue(s.run("show Ann").contains("position: 10.0 65.0 0.0"));
		// Once Bob leaves, RED is the only team left. Ann wins and after 220 ticks she is back in
		// the lobby world.
		String salida = s.run("quit Bob", "tick 220", "show Ann");
		assertTrue(salida.contains("[Ann] &6&lCONGRATULATIONS, YOUR TEAM WIN!!!!") && salida.contains("world: world"), salida);
		// The sign's player count is reset to 0 of 4 once the match ends.
		assertTrue(s.run("block world 7 64 5").contains("line 2: 0/4"));
	}

	@Test
	void tienda() throws Exception {
		ServidorDePrueba s = new ServidorDePrueba(carpeta).conArena();
		s.empezarPartida();
		String salida = s.run("give Ann IRON_INGOT 1", "entity Ann VILLAGER", "show Ann");
		// The main shop menu lists categories, with Blocks in slot 0, Armors in 1 and
		// Miscellaneous in 7.
		assertTrue(salida.contains("open: &2SHOP\nopen 0: SANDSTONE x 1, Blocks"), salida);
		assertTrue(salida.contains("open 1: IRON_CHESTPLATE x 1, Armors") && salida.contains("open 7: ENDER_CHEST x 1, Miscellaneous"), salida);
		salida = s.run("click Ann 0", "click Ann 9", "show Ann");
		assertTrue(salida.contains("open: &2BLOCKS") && salida.contains("open 9: SANDSTONE x 1, SANDSTONE, lore: &4Price: | &22 &6SANDSTONE for &21 &6IRON_INGOT"), salida);
		// One iron buys 2 sandstone and no iron is left.
		assertTrue(salida.contains("inventory 0: SANDSTONE x 2") && !salida.contains("IRON_INGOT x"), salida);
		// un objeto propio (slot 9, debajo del menu de 27) no se compra
		assertTrue(s.run("give Ann STONE 640", "give Ann IRON_INGOT 1", "click Ann 27", "show Ann").contains("IRON_INGOT x 1"));
		assertTrue(s.run("click Ann 1", "show Ann").contains("open: &2ARMORS"));
	}

	@Test
	@Timeout(60)
	void tiendaSinRecursosYCompraConShift() throws Exception {
		ServidorDePrueba s = new ServidorDePrueba(carpeta).conArena();
		s.empezarPartida();
		String salida = s.run("give Ann IRON_INGOT 1", "entity Ann VILLAGER", "click Ann 0", "click Ann 10", "show Ann");
		// The item in slot 10 costs more than one iron, so nothing is charged and no glass is
		// added.
		assertTrue(salida.contains("[Ann] You can't buy this item") && salida.contains("inventory 0: IRON_INGOT x 1"), salida);
		assertFalse(salida.contains("GLASS x 1\n"), salida);
		// Shift buys as many as the iron allows: 5 iron at 1 per 2 sandstone gives 10 and spends
		// it all.
		salida = s.run("give Ann IRON_INGOT 4", "click Ann 9 shift", "show Ann");
		assertTrue(salida.contains("inventory 1: SANDSTONE x 10") && !salida.contains("IRON_INGOT x"), salida);
		// 2 more iron add 4, making 14 in the same stack.
		assertTrue(s.run("give Ann IRON_INGOT 2", "click Ann 9 shift", "show Ann").contains("inventory 1: SANDSTONE x 14"));
		// 64 + 36 de hierro: 10 piedras del end a 10 cada una
		salida = s.run("give Ann IRON_INGOT 100", "click Ann 11 shift", "show Ann");
		assertTrue(salida.contains("ENDER_STONE x 10") && !salida.contains("IRON_INGOT x"), salida);
	}

	@Test
	void huevos() throws Exception {
		ServidorDePrueba s = new ServidorDePrueba(carpeta).conArena();
		s.empezarPartida();
		// Bob is refused on his own egg, so the block is still a DRAGON_EGG.
		String salida = s.run("left Bob -10 65 3", "block arena1 -10 65 3");
		assertTrue(salida.contains("[Bob] &cYou can't break your own egg\ntype: DRAGON_EGG"), salida);
		salida = s.run("left Ann -10 65 3", "block arena1 -10 65 3", "show Bob");
		// An enemy breaking the egg is broadcast with the team colour, the block becomes AIR and
		// the team name is struck through (&m) in the sidebar.
		assertTrue(salida.contains("[Bob] &6The player &cAnn&6 has broken egg  &9BLUE\ntype: AIR"), salida);
		assertTrue(salida.contains("sidebar 1: &9&mTeam BLUE"), salida);
	}

	// arena1 en modo v2 con un tercer equipo, GREEN, central (spawn 0 65 10, huevo 0 65 13): Ann RED, Bob BLUE, Cid GREEN
	@Test
	void reglasV2() throws Exception {
		ServidorDePrueba s = new ServidorDePrueba(carpeta);
		s.run(ServidorDePrueba.ARENA);
		// Adds a third spawn and egg at 0 65 10 / 0 65 13, marks team 3 central and switches
		// arena1 to v2 before restarting.
		s.run("join Op op", "tp Op mapa 0 65 10", "Op /eggwars setspawn arena1 3 GREEN", "Op /eggwars setamountplayer arena1 3 2",
				"setblock mapa 0 64 13 STONE", "look Op 0 64 13", "Op /eggwars setegg arena1 3", "Op /eggwars iscentralteam arena1 3 true",
				"Op /eggwars setv2 arena1 true", "quit Op");
		s.reiniciar();
		s.entrarEnArena("Ann", "Bob", "Cid");
		s.run("right Ann", "click Ann 1", "right Bob", "click Bob 2", "right Cid", "click Cid 3", "tick 220");
		// In v2 Ann cannot break BLUE's egg before the central one falls; her hit leaves Bob at
		// 20, while Cid's takes him to 15.
		String salida = s.run("left Ann -10 65 3", "block arena1 -10 65 3", "hit Ann Bob 5", "show Bob", "hit Cid Bob 5", "show Bob");
		assertTrue(salida.contains("[Ann] &cYou can't break that egg. First you must break the central egg\ntype: DRAGON_EGG"), salida);
		assertTrue(salida.contains("health: 20.0") && salida.contains("health: 15.0"), salida);
		// Cid breaks RED's egg and Ann breaks the central one. After that her attempt on BLUE
		// succeeds and her hit lowers Bob from 15 to 10.
		salida = s.run("left Cid 10 65 3", "left Ann 0 65 13", "left Ann -10 65 3", "block arena1 -10 65 3", "hit Ann Bob 5", "show Bob");
		assertTrue(salida.contains("[Ann] &6The player &aCid&6 has broken NORMAL EGG  &cRED"), salida);
		assertTrue(salida.contains("[Bob] &6The player &cAnn&6 has broken CENTRAL EGG  &aGREEN"), salida);
		assertTrue(salida.contains("[Cid] &6The player &cAnn&6 has broken NORMAL EGG  &9BLUE\ntype: AIR"), salida);
		assertTrue(salida.contains("health: 10.0"), salida);
		// el huevo que no pudo romper no le cuenta a Ann: el central y el BLUE
		s.run("hit Cid Bob 20", "hit Cid Ann 20");
		assertEquals(2, s.yml("data.yml").getInt("Players." + s.server.getPlayer("Ann").getUniqueId() + ".eggRotos"));
	}

	@Test
	void combate() throws Exception {
		ServidorDePrueba s = new ServidorDePrueba(carpeta).conArena();
		s.empezarPartida();
		assertTrue(s.run("hit Ann Bob 5", "show Bob").contains("health: 15.0"));
		assertTrue(s.run("damage Bob VOID 30").contains("[Ann] &9Bob&6 has killed by Ann"));
	}

	@Test
	void reglasDeCombate() throws Exception {
		ServidorDePrueba s = new ServidorDePrueba(carpeta).conArena();
		partidaDeCuatro(s);
		// Ann and Cid are both RED, so friendly damage is ignored.
		assertTrue(s.run("hit Ann Cid 5", "show Cid").contains("health: 20.0"));
		// The shop villager at 12.5 65.0 0.5 survives 100 damage.
		assertTrue(s.run("hit Ann VILLAGER 100", "entities arena1").contains("VILLAGER at 12.5 65.0 0.5"));
		// Arrow damage between enemies counts like a melee hit.
		assertTrue(s.run("hit Ann Dan 5 arrow", "show Dan").contains("health: 15.0"));
		// The arrow hit makes Ann the credited killer when Dan falls into the void.
		assertTrue(s.run("damage Dan VOID 30").contains("[Dan] &9Dan&6 has killed by Ann"));
		// After Bob is healed, his void death is reported without a killer.
		assertTrue(s.run("hit Ann Bob 5", "heal Bob 1", "damage Bob VOID 30").contains("[Bob] &9Bob&6 has died  "));
	}

	@Test
	void muerte() throws Exception {
		ServidorDePrueba s = new ServidorDePrueba(carpeta).conArena();
		s.empezarPartida();
		// Two hits of 10 kill Bob from 20 health, and the kill is broadcast with both team
		// colours.
		String salida = s.run("tp Bob arena1 0 65 0", "hit Ann Bob 10", "hit Ann Bob 10", "show Bob");
		assertTrue(salida.contains("[server] &6Ann &cRED&7 has killed &6Bob&9BLUE"), salida);
		// With BLUE's egg intact, Bob respawns at once at his team spawn, in SURVIVAL and at full
		// health.
		assertTrue(salida.contains("position: -11.0 65.0 0.0") && salida.contains("gamemode: SURVIVAL\nhealth: 20.0"), salida);
	}

	@Test
	void muertePorVacioYCaidaSinHuevo() throws Exception {
		ServidorDePrueba s = new ServidorDePrueba(carpeta).conArena();
		s.empezarPartida();
		// The void death happens while BLUE's egg still stands. Bob stays where he died, his stone
		// is gone, and he is told he returns in 5 s.
		String salida = s.run("give Bob STONE 3", "tp Bob arena1 -10 -5 0", "damage Bob VOID 30", "show Bob");
		assertTrue(salida.contains("[Ann] &9Bob&6 has died  ") && salida.contains("[Bob] &ayou return to the game in 5 s"), salida);
		assertTrue(salida.contains("position: -10.0 -5.0 0.0") && !salida.contains("STONE"), salida);
		// He is moved to the spawn within one tick and gets the return message within the next 100
		// ticks, which is 5 seconds.
		salida = s.run("tick 1", "show Bob", "tick 100");
		assertTrue(salida.contains("position: -11.0 65.0 0.0") && salida.contains("[Bob] &eyou have returned to the game"), salida);
		// Fall damage below his health only reduces it, from 20 to 17.
		assertTrue(s.run("damage Bob FALL 3", "show Bob").contains("health: 17.0"));
		assertTrue(s.run("damage Bob FALL 30", "show Bob").contains("[Bob] &9Bob&6 has died  "));
		// With the egg broken, a death turns Bob into a spectator, strikes out BLUE and gives RED
		// the win.
		salida = s.run("left Ann -10 65 3", "damage Bob VOID 30", "show Bob");
		assertTrue(salida.contains("gamemode: SPECTATOR") && salida.contains("sidebar 0: &9&mTeam BLUE"), salida);
		assertTrue(salida.contains("[Ann] &6&lCONGRATULATIONS, YOUR TEAM WIN!!!!"), salida);
	}

	@Test
	void finDePartida() throws Exception {
		ServidorDePrueba s = new ServidorDePrueba(carpeta).conArena();
		s.empezarPartida();
		// Ann places a block, breaks BLUE's egg and kills Bob; 220 ticks carry the match through
		// its end countdown.
		String salida = s.run("place Ann 10 66 0 SANDSTONE", "left Ann -10 65 3", "hit Ann Bob 10", "hit Ann Bob 10", "tick 220");
		assertTrue(salida.contains("[Ann] &6&lCONGRATULATIONS, YOUR TEAM WIN!!!!"), salida);
		assertTrue(salida.contains("[Bob] &d&l Come back LOBBY in...  1 S"), salida);
		// The win is stored in data.yml under Ann's UUID.
		assertEquals("1", s.yml("data.yml").getString("Players." + s.server.getPlayer("Ann").getUniqueId() + ".victorias"));
		assertTrue(s.run("show Ann").contains("world: world"));
		// At the reset the placed sandstone is removed, the broken egg is restored and the sign
		// count drops back to 0/4.
		assertTrue(s.run("block arena1 10 66 0").contains("type: AIR"));
		assertTrue(s.run("block arena1 -10 65 3").contains("type: DRAGON_EGG"));
		assertTrue(s.run("block world 5 64 5").contains("line 2: 0/4"));
	}

	// los dos jugadores del equipo ganador guardan su victoria
	@Test
	void ganaUnEquipoDeDos() throws Exception {
		ServidorDePrueba s = new ServidorDePrueba(carpeta).conArena();
		partidaDeCuatro(s);
		// Ann breaks BLUE's egg and kills Bob, and Cid kills Dan, so BLUE is out and both RED
		// players are shown the win.
		String salida = s.run("left Ann -10 65 3", "hit Ann Bob 20", "hit Cid Dan 20");
		assertTrue(salida.contains("[Ann] &6&lCONGRATULATIONS") && salida.contains("[Cid] &6&lCONGRATULATIONS"), salida);
		YamlConfiguration data = s.yml("data.yml");
		for(String j : new String[] {"Ann", "Cid", "Bob"}) {
			String p = "Players." + s.server.getPlayer(j).getUniqueId() + ".";
			// Each of the listed players is checked field by field; only Ann broke an egg, and Bob
			// is the only one of the three who died.
			assertEquals(j.equals("Bob") ? 0 : 1, data.getInt(p + "victorias"), j);
			assertEquals(j.equals("Bob") ? 0 : 1, data.getInt(p + "kills"), j);
			assertEquals(j.equals("Bob") ? 1 : 0, data.getInt(p + "muertes"), j);
			assertEquals(j.equals("Ann") ? 1 : 0, data.getInt(p + "eggRotos"), j);
			assertEquals(1, data.getInt(p + "partidas"), j);
		}
		YamlConfiguration ranking = s.yml("ranking.yml");
		// Ann and Cid are tied, so the first and second places are compared as a set without
		// fixing their order.
		assertEquals(Set.of("Ann", "Cid"), Set.of(ranking.getString("FirstPlaceVictorias.name"), ranking.getString("SecondPlaceVictorias.name")));
		assertEquals(Set.of("Ann", "Cid"), Set.of(ranking.getString("FirstPlaceKills.name"), ranking.getString("SecondPlaceKills.name")));
		assertEquals(1, ranking.getInt("SecondPlaceVictorias.victorias"));
		// With only two winners, third place is written with an empty name.
		assertEquals("", ranking.getString("ThirdPlaceVictorias.name"));
	}
}
