/*
 * Common parent for property variants, a Callable2 that declares nothing new.
 */
package app.reflect;

public interface Property extends Callable2 {
}
