/*
 * Joins Property1 and Property into one type; it adds no members.
 */
package app.reflect;

public interface MutableProperty extends Property1, Property {
}
