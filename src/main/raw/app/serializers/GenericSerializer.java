/*
 * KSerializer that also exposes its child serializers and type-parameter serializers as arrays.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

public interface GenericSerializer extends KSerializer {
    KSerializer[] childSerializers();

    KSerializer[] typeParametersSerializers();
}
