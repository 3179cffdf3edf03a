/*
 * Shared serializer for Kotlin Int with a primitive descriptor named kotlin.Int; decoding boxes
 * the decoder's int.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class IntSerializer implements KSerializer {
    public static final IntSerializer INSTANCE = new IntSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Int", L7.e_2.k);

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeInt();
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        // Any Number is narrowed to its low 32 bits, so a Long 4294967297 (2^32 plus 1) is written
        // as 1 and a Double 2.9 as 2; a non-Number argument fails the cast.
        encoder.encodeInt(((Number) obj).intValue());
    }
}
