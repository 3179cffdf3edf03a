/*
 * Single-method contract that maps a class reference to its contextual KSerializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

public interface ContextualSerializerResolver {
    KSerializer getContextualSerializer(w7.c_2 classifiable);
}
