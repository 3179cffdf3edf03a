/*
 * Lazily computes one of three values for a PluginGeneratedDescriptor, chosen by the case code:
 * its child serializers, the descriptors of its type parameters, or serial descriptors built from
 * the descriptor's own array. Only the default case reads descriptorsLazy.
 */
package app.serializers;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class LazyDescriptorProvider implements Function0 {
    public final int $case;
    public final PluginGeneratedDescriptor descriptor;

    public LazyDescriptorProvider(PluginGeneratedDescriptor pluginGeneratedDescriptor, int i) {
        this.$case = i;
        this.descriptor = pluginGeneratedDescriptor;
    }

    @Override
    public final Object invoke() {
        KSerializer[] kSerializerArr;
        switch (this.$case) {
            case 0:
                GenericSerializer genericSerializer = this.descriptor.genericSerializer;
                // Falls back to the shared empty array when there is no generic serializer or when
                // it returns null.
                return (genericSerializer == null || (kSerializerArr = genericSerializer.childSerializers()) == null) ? InternalSerializersKt.EMPTY_SERIALIZERS : kSerializerArr;
            case 1:
                GenericSerializer genericSerializer2 = this.descriptor.genericSerializer;
                KSerializer[] typeParametersSerializers = genericSerializer2 != null ? genericSerializer2.typeParametersSerializers() : null;
                ArrayList arrayList = null;
                if (typeParametersSerializers != null) {
                    // Sized to the type-parameter count. The list stays null when there is no
                    // generic serializer or it returns null, and that null is passed on to
                    // toDescriptorArray.
                    arrayList = new ArrayList(typeParametersSerializers.length);
                    for (KSerializer kSerializer : typeParametersSerializers) {
                        arrayList.add(kSerializer.getDescriptor());
                    }
                }
                return InternalSerializersKt.toDescriptorArray(arrayList);
            default:
                c7.i_2 lazy = (c7.i_2) this.descriptor.descriptorsLazy;
                return InternalSerializersKt.createSerialDescriptors(this.descriptor, (SerialDescriptor[]) lazy.getValue());
        }
    }
}
