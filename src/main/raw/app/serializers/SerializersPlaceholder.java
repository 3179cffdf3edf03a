/*
 * Empty final class with no fields, methods or declared constructor.
 */
package app.serializers;

public final class SerializersPlaceholder {}
