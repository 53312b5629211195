/*
 * Holds a single countdown value in a package-private field.
 */
package zaldelix;

public class TimesGenerators {
    double time;
}
