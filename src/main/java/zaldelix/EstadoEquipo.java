/*
 * States of a team: still active, or destroyed.
 */
package zaldelix;

public enum EstadoEquipo {
	ACTIVO, DESTRUIDO
}
