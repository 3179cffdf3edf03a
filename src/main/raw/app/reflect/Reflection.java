/*
 * Holds one shared ReflectionCompanion instance, created when the class loads.
 */
package app.reflect;

public abstract class Reflection {
    public static final ReflectionCompanion Companion = new ReflectionCompanion();
}
