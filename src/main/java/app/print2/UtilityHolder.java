/*
 * Declares an empty final class with no fields or methods.
 */
package app.print2;

public final class UtilityHolder {
}
