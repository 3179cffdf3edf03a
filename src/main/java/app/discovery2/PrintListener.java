/*
 * Declares an empty PrintListener interface with no methods to implement.
 */
package app.discovery2;

public interface PrintListener {
}
