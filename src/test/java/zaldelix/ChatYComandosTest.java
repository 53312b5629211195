/*
 * Integration tests driven through ServidorDePrueba, whose run method takes scripted actions such
 * as join, chat, hit, tick, show or block and returns output in which each line begins with its
 * recipient in brackets. Each test builds a fresh server in a temporary folder, usually with
 * conArena to set up arena1, and then checks substrings of that output or player state read from
 * s.server. conRangos gives staff ranks before the players join. The tests cover chat routing in
 * the lobby, the waiting room, the game and spectator mode; private and global messages; god mode
 * and flight; console commands; stats; and world rules.
 */
package zaldelix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// chat, msg/r/g, setgod/nogod/eggfly, stats y las reglas del mundo
public class ChatYComandosTest {

	/**
	 * JUnit provides a new folder for each test, so every server starts from empty plugin files.
	 */
	@TempDir
	File carpeta;

	// un operador da el rango a los jugadores antes de que entren (rangos.yml)
	private static ServidorDePrueba conRangos(ServidorDePrueba s, String... rangoYJugador) {
		s.run("join Op op");
		// Arguments come in pairs, rank then player: ("helper", "Eve") runs "Op /eggwars setrank
		// helper Eve 30". An odd count would throw ArrayIndexOutOfBoundsException.
		for(int i = 0; i < rangoYJugador.length; i += 2) s.run("Op /eggwars setrank " + rangoYJugador[i] + " " + rangoYJugador[i + 1] + " 30");
		// The operator leaves so that it does not show up as a chat recipient in the test.
		s.run("quit Op");
		return s;
	}

	private static Player p(ServidorDePrueba s, String nombre) {
		// Returns null for a player who is not online.
		return s.server.getPlayer(nombre);
	}

	@Test
	void chatDelLobbyDeLaEsperaYDelEquipo() throws Exception {
		ServidorDePrueba s = conRangos(new ServidorDePrueba(carpeta).conArena(), "helper", "Eve");
		s.run("join Eve", "join Zoe");
		assertTrue(s.run("Eve /onlisten").contains("[Eve] Listener chat modo ON"));
		s.entrarEnArena("Ann", "Bob", "Cid", "Dan");

		String espera = s.run("chat Ann espera");
		// The waiting room chat reaches the other players in the arena in plain form. Eve, who is
		// in listen mode, gets it prefixed with the arena's world, and Zoe in the lobby does not
		// get it at all.
		assertTrue(espera.contains("[Dan] &6Ann&a>>> &7espera"), espera);
		assertTrue(espera.contains("[Eve] &barena1  &6Ann&a>>> &7espera"), espera);
		assertFalse(espera.contains("[Zoe]") || espera.contains("[Eve] &6Ann"), espera);

		String lobby = s.run("chat Zoe hola");
		assertTrue(lobby.contains("[Zoe] &6Zoe&a>>> &7hola"), lobby);
		assertTrue(lobby.contains("[Eve] &bworld  &6Zoe&a>>> &7hola"), lobby);
		assertFalse(lobby.contains("[Ann]") || lobby.contains("[Eve] &6Zoe"), lobby);

		// Ann and Cid take slot 1 (RED) and Bob and Dan take slot 2 (BLUE). Then 220 ticks let the
		// countdown run out, so the game starts.
		s.run("right Ann", "click Ann 1", "right Cid", "click Cid 1", "right Bob", "click Bob 2", "right Dan", "click Dan 2", "tick 220");
		String equipo = s.run("chat Ann equipo");
		// During the game a plain message goes only to the sender's team and carries the team tag.
		assertTrue(equipo.contains("[Cid] &cAnn [RED] &7equipo"), equipo);
		assertTrue(equipo.contains("[Eve] &barena1  &6Ann&a>>> &7equipo"), equipo);
		assertFalse(equipo.contains("[Bob]") || equipo.contains("[Dan]") || equipo.contains("[Zoe]"), equipo);

		// A leading "@" sends the message to every player in the game with [ALL], and the "@" is
		// dropped from the text.
		String todos = s.run("chat Bob @todos");
		for(String j : new String[] {"Ann", "Bob", "Cid", "Dan"}) assertTrue(todos.contains("[" + j + "] &9Bob [BLUE] &f [ALL] &7todos"), todos);
		assertFalse(todos.contains("[Zoe]"), todos);
	}

	@Test
	void chatDeEspectadoresYModoEscucha() throws Exception {
		ServidorDePrueba s = conRangos(new ServidorDePrueba(carpeta).conArena(), "helper", "Eve");
		s.run("join Eve", "join Zoe", "Eve /onlisten");
		// offlisten: el staff vuelve al chat de su mundo; un jugador sin rango no puede escuchar
		assertTrue(s.run("Eve /offlisten").contains("[Eve] Listener chat modo OFF"));
		// Zoe has no rank, so onlisten is refused.
		assertFalse(s.run("Zoe /onlisten").contains("Listener chat modo ON"));
		String lobby = s.run("chat Zoe hola");
		assertTrue(lobby.contains("[Eve] &6Zoe&a>>> &7hola") && lobby.contains("[Zoe] &6Zoe&a>>> &7hola"), lobby);
		assertFalse(lobby.contains("&bworld"), lobby);

		// Bob sin huevo muere: espectador, su chat solo llega a los que estan fuera de la partida
		s.empezarPartidaDeCuatro();
		// Ann breaks Bob's egg at -10 65 3, then two hits of 10 use up Bob's 20 health. With no
		// egg left, Bob becomes a spectator.
		s.run("left Ann -10 65 3", "hit Ann Bob 10", "hit Ann Bob 10");
		String espectador = s.run("chat Bob gg");
		assertTrue(espectador.contains("[Bob] &7 Bob>>> gg"), espectador);
		assertFalse(espectador.contains("[Ann]") || espectador.contains("[Dan]"), espectador);
		// Even a message to all players in the game does not reach the spectator Bob.
		assertFalse(s.run("chat Dan @sigo").contains("[Bob]"));
	}

	@Test
	void mensajesPrivadosYGlobal() throws Exception {
		ServidorDePrueba s = conRangos(new ServidorDePrueba(carpeta).conArena(), "helper", "Cid", "mvp", "Dan");
		s.run("join Ann", "join Bob", "join Cid", "join Dan");

		String msg = s.run("Ann /msg Bob hola que tal");
		// The expected texts end with a space after the last word.
		assertTrue(msg.contains("[Bob] &6[&fAnn&6]&4->&e(you) &7hola que tal "), msg);
		assertTrue(msg.contains("[Ann] &e(you)&4->&6[&fBob&6] &7hola que tal "), msg);
		String r = s.run("Bob /r bien");
		assertTrue(r.contains("[Ann] &6[&fBob&6]&4->&e(you) &7bien "), r);
		assertTrue(r.contains("[Bob] &e(you)&4->&6[&fAnn&6] &7bien "), r);
		// enviados: sin la linea de uso del comando
		assertFalse(msg.contains("/msg <player> <message>") || r.contains("/r <message>"), msg + r);
		// Bob was the last to write to Ann, so her /r goes to him.
		assertTrue(s.run("Ann /r ok").contains("[Bob] &6[&fAnn&6]&4->&e(you) &7ok "));

		// The format depends on rank: helper gets the ">>>>>" form and mvp gets the "[G]" form.
		// Ann has no rank, so her /g goes nowhere.
		assertTrue(s.run("Cid /g aviso").contains("[Ann] &6[helper&fCid&6]&6&l>>>>> &faviso "));
		assertTrue(s.run("Dan /g soy mvp").contains("[Bob] &6[mvp&fDan&6]&4  [G] &7soy mvp "));
		assertFalse(s.run("Ann /g hola").contains("hola "));
	}

	@Test
	void mensajesSinDestinatario() throws Exception {
		ServidorDePrueba s = new ServidorDePrueba(carpeta).conArena();
		s.run("join Ann", "join Bob");
		// Zed never joined, so the message is refused as offline.
		assertTrue(s.run("Ann /msg Zed hola").contains("[Ann] &4The player is offline"));
		assertFalse(s.run("Ann /msg Ann hola").contains("(you)"));
		// nadie le ha escrito aun: /r no responde a nadie
		String r = s.run("Ann /r hola");
		assertFalse(r.contains("(you)") || r.contains("offline"), r);
	}

	@Test
	void modoDiosYVuelo() throws Exception {
		ServidorDePrueba s = conRangos(new ServidorDePrueba(carpeta).conArena(), "helper", "Cid");
		s.run("join Ann", "join Cid");
		assertTrue(s.run("Cid /eggfly").contains("[Cid] You can fly"));
		assertTrue(p(s, "Cid").getAllowFlight());

		assertTrue(s.run("Cid /setgod").contains("[Cid] MODE GOD ON"));
		// God mode hides Cid from the other players.
		assertFalse(p(s, "Ann").canSee(p(s, "Cid")));
		// entra en la arena oculto y volando, sin contar como jugador
		String entra = s.run("right Cid 5 64 5", "right Ann 5 64 5");
		assertFalse(entra.contains("[Cid] &aYou are on the map"), entra);
		assertTrue(s.run("show Cid").contains("world: arena1"));
		assertTrue(p(s, "Cid").isFlying());
		assertFalse(p(s, "Ann").canSee(p(s, "Cid")));
		// The sign counts only Ann, so a player in god mode is not counted.
		assertTrue(s.run("block world 5 64 5").contains("line 2: 1/4"));

		String nogod = s.run("Cid /nogod");
		assertTrue(nogod.contains("[Cid] MODE GOD OFF"));
		assertFalse(nogod.contains("[Cid] /nogod"), nogod);
		assertTrue(p(s, "Ann").canSee(p(s, "Cid")));
		assertFalse(p(s, "Cid").isFlying());
	}

	@Test
	void comandosDesdeLaConsola() throws Exception {
		// la consola no es un jugador: se le dice, sin error
		ServidorDePrueba s = new ServidorDePrueba(carpeta);
		// The two commands answer a console sender in different languages, so both texts are
		// checked.
		assertTrue(s.run("/eggwars setip 1.2.3.4").contains("[console] &cSolo un jugador puede usar este comando"));
		assertTrue(s.run("/stats").contains("[console] &cOnly a player can use this command"));
	}

	@Test
	void modoDiosYVueloPorRango() throws Exception {
		ServidorDePrueba s = conRangos(new ServidorDePrueba(carpeta).conArena(), "helper", "Cid");
		s.run("join Ann", "join Bob");
		// sin rango de staff no hay modo dios ni vuelo
		assertFalse(s.run("Ann /setgod").contains("MODE GOD ON"));
		assertTrue(p(s, "Bob").canSee(p(s, "Ann")));
		assertFalse(s.run("Ann /eggfly").contains("You can fly"));
		assertFalse(p(s, "Ann").getAllowFlight());

		// el helper dentro de una arena: modo dios volando, pero eggfly solo en el lobby
		s.entrarEnArena("Cid");
		// Inside an arena eggfly is refused, while setgod still works.
		assertFalse(s.run("Cid /eggfly").contains("You can fly"));
		assertTrue(s.run("Cid /setgod").contains("[Cid] MODE GOD ON"));
		assertTrue(p(s, "Cid").isFlying());
		assertFalse(p(s, "Bob").canSee(p(s, "Cid")));
	}

	@Test
	void estadisticasTrasUnaPartida() throws Exception {
		ServidorDePrueba s = new ServidorDePrueba(carpeta).conArena();
		s.empezarPartida();
		// After the game ends (tick 220) Cid joins, never having played.
		s.run("left Ann -10 65 3", "hit Ann Bob 10", "hit Ann Bob 10", "tick 220", "join Cid");
		// The whole stats block is matched in order: Games, Kills, Deaths, Wins, Eggs.
		assertTrue(s.run("Ann /stats").contains("[Ann] &3Games: &71\n[Ann] &3Kills: &71\n[Ann] &3Deaths: &70\n[Ann] &3Wins: &71\n[Ann] &3Eggs: &71\n"));
		assertTrue(s.run("Bob /stats").contains("[Bob] &3Games: &71\n[Bob] &3Kills: &70\n[Bob] &3Deaths: &71\n[Bob] &3Wins: &70\n[Bob] &3Eggs: &70\n"));
		// sin partidas en data.yml: todo a cero
		assertTrue(s.run("Cid /stats").contains("[Cid] &3Games: &70\n[Cid] &3Kills: &70"));
	}

	@Test
	void reglasDelLobbyYDeLaEspera() throws Exception {
		ServidorDePrueba s = new ServidorDePrueba(carpeta).conArena();
		// In the lobby, breaking the sign, hunger and rain are all undone, but crafting is
		// allowed.
		s.run("join Zoe", "break Zoe 5 64 5", "hunger Zoe 5", "weather world rain");
		assertTrue(s.run("block world 5 64 5").contains("type: WALL_SIGN"));
		assertEquals(20, p(s, "Zoe").getFoodLevel());
		assertFalse(s.server.getWorld("world").hasStorm());
		assertTrue(s.run("craft Zoe").contains("[server] crafted"));

		s.entrarEnArena("Ann", "Bob");
		// In the waiting room damage is cancelled, so health stays at 20.
		assertTrue(s.run("hit Ann Bob 5", "show Bob").contains("health: 20.0"));
		s.run("hunger Ann 5");
		assertEquals(20, p(s, "Ann").getFoodLevel());
		assertTrue(s.run("craft Ann").contains("[server] craft cancelled"));
	}

	@Test
	void bloquesHambreYLluviaEnPartida() throws Exception {
		ServidorDePrueba s = new ServidorDePrueba(carpeta).conArena();
		// The SANDSTONE is placed in the map before the restart, so the arena copied at startup
		// has it. Unlike the map's STONE, it can be broken.
		s.run("setblock mapa 2 64 2 SANDSTONE");
		s.reiniciar();
		s.empezarPartida();
		assertTrue(s.run("break Ann 10 64 5").contains("[Ann] &cYou cannot break blocks that have not been placed in the game"));
		assertTrue(s.run("block arena1 10 64 5").contains("type: STONE"));
		// The ENDER_CHEST placement is refused, so its block stays AIR.
		s.run("place Ann 1 65 1 COBBLESTONE", "break Ann 1 65 1", "break Ann 2 64 2", "place Ann 3 65 3 ENDER_CHEST");
		assertTrue(s.run("block arena1 1 65 1").contains("type: AIR"));
		assertTrue(s.run("block arena1 2 64 2").contains("type: AIR"));
		assertTrue(s.run("block arena1 3 65 3").contains("type: AIR"));

		s.run("hunger Ann 5", "weather arena1 rain", "weather mapa rain");
		// In a game hunger is not reset, and rain is stopped only in the arena world, not in the
		// map world.
		assertEquals(5, p(s, "Ann").getFoodLevel());
		assertFalse(s.server.getWorld("arena1").hasStorm());
		assertTrue(s.server.getWorld("mapa").hasStorm());
	}
}
