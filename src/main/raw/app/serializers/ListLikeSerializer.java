/*
 * Collection serializer for list-shaped values. It encodes and decodes every element with one
 * element serializer, and leaves storage to subclasses through setElement, getSize and iterator.
 */
package app.serializers;

import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

public abstract class ListLikeSerializer extends CollectionSerializer {
    public final KSerializer elementSerializer;

    public ListLikeSerializer(KSerializer kSerializer) {
        this.elementSerializer = kSerializer;
    }

    @Override // app.serializers.CollectionSerializer
    public void insertElement(CompositeDecoder compositeDecoder, int i, Object obj) {
        SerialDescriptor descriptor = getDescriptor();
        // static read kept for its class-initialization side effect
        int initMarker = M7.a.a;
        // Decodes the element at index i with no previous value and stores it at the same index.
        setElement(i, obj, compositeDecoder.decodeSerializableElement(descriptor, i, this.elementSerializer, null));
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, Object obj) {
        int size = getSize(obj);
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        Iterator it = iterator(obj);
        // Writes exactly getSize elements, with indices 0 to size minus 1. If the iterator runs
        // out sooner, next throws NoSuchElementException; any extra items are not written.
        for (int i = 0; i < size; i++) {
            beginStructure.encodeSerializableElement(getDescriptor(), i, this.elementSerializer, it.next());
        }
        beginStructure.endStructure(descriptor);
    }

    public abstract void setElement(int i, Object obj, Object obj2);
}
