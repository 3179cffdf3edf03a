/*
 * GenericSerializer that only reports serializers. childSerializers returns a one-element array
 * holding the wrapped element serializer, and typeParametersSerializers returns the shared empty
 * array. Every serialization method throws IllegalStateException, so this type can describe its
 * children but can never encode, decode or yield a descriptor.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UnsupportedGenericSerializer implements GenericSerializer {
    public final KSerializer elementSerializer;

    public UnsupportedGenericSerializer(KSerializer kSerializer) {
        this.elementSerializer = kSerializer;
    }

    @Override // app.serializers.GenericSerializer
    public final KSerializer[] childSerializers() {
        // A new array on every call, so callers may change it without affecting this instance.
        return new KSerializer[]{this.elementSerializer};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        throw new IllegalStateException("unsupported");
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final SerialDescriptor getDescriptor() {
        throw new IllegalStateException("unsupported");
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        throw new IllegalStateException("unsupported");
    }

    @Override // app.serializers.GenericSerializer
    public final KSerializer[] typeParametersSerializers() {
        return InternalSerializersKt.EMPTY_SERIALIZERS;
    }
}
