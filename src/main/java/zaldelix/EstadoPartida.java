/*
 * Game states, from waiting for players to finishing.
 */
package zaldelix;

public enum EstadoPartida {
	ESPERANDO, COMENZANDO, JUGANDO, TERMINANDO
}
