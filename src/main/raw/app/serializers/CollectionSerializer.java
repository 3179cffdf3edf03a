/*
 * Base for collection serializers. Deserializing takes a builder from createBuilder, fills it
 * element by element through insertElement, then turns it into the final value with toResult.
 * Subclasses supply the builder, size, iterator and conversion steps.
 */
package app.serializers;

import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

public abstract class CollectionSerializer implements KSerializer {
    @Override // kotlinx.serialization.DeserializationStrategy
    public Object deserialize(Decoder decoder) {
        return decodeCollection(decoder);
    }

    public final Object decodeCollection(Decoder decoder) {
        Object builder = createBuilder();
        // Decoded indices are shifted by the builder's starting size, so with a builder already
        // holding 2 items, decoder index 0 is inserted at position 2.
        int initialSize = getInitialSize(builder);
        CompositeDecoder beginStructure = decoder.beginStructure(getDescriptor());
        beginStructure.decodeSequentially();
        while (true) {
            int nextIndex = beginStructure.decodeElementIndex(getDescriptor());
            // -1 means the decoder has no more elements; empty input ends at once and returns
            // toResult of the untouched builder.
            if (nextIndex != -1) {
                insertElement(beginStructure, nextIndex + initialSize, builder);
            } else {
                beginStructure.endStructure(getDescriptor());
                return toResult(builder);
            }
        }
    }

    public abstract Object createBuilder();

    public abstract int getInitialSize(Object obj);

    public abstract Iterator iterator(Object obj);

    public abstract int getSize(Object obj);

    public abstract void insertElement(CompositeDecoder compositeDecoder, int i, Object obj);

    public abstract Object toBuilder(Object obj);

    public abstract Object toResult(Object obj);
}
