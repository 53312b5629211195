package zaldelix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class PartidaTest {

	@TempDir
	File carpeta;

	@Test
	void finDePartida() throws Exception {
		ServidorDePrueba s = new ServidorDePrueba(carpeta).conArena();
		s.empezarPartida();
		String salida = s.run("left Ann -10 65 3", "hit Ann Bob 10", "hit Ann Bob 10", "tick 220");
		assertTrue(salida.contains("[Ann] &6&lCONGRATULATIONS, YOUR TEAM WIN!!!!"), salida);
		assertEquals("1", s.yml("data.yml").getString("Players." + s.server.getPlayer("Ann").getUniqueId() + ".victorias"));
		assertTrue(s.run("show Ann").contains("world: world"));
	}
}
