/*
 * Annotated type returned by Callable2.getReturnType; it declares nothing new.
 */
package app.reflect;

public interface Type2 extends Annotated {
}
