/*
 * The two states of an EggTeam egg; a new EggTeam starts at ACTIVO.
 */
package zaldelix;

public enum EstadoEgg {
	ACTIVO, ROTO
}
