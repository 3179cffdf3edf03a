/*
 * Describes a serializable class's structure for kotlinx.serialization from element names,
 * descriptors, annotations and optional flags taken from a builder at construction. The builder's
 * lists are copied into arrays once, so lookups by index are array reads and lookups by name go
 * through a prebuilt map. Equality compares the serial name, the type parameters and each
 * element's descriptor name and kind; the hash is computed lazily by a helper and then cached.
 */
package serialization.core

import app.lazy.AppHelpers
import app.serializers.ElementNamesProvider
import app.serializers.InternalSerializersKt
import kotlinx.serialization.descriptors.SerialDescriptor

internal class GeneratedSerialDescriptor(
    override val serialName: String,
    override val kind: AppHelpers,
    override val elementsCount: Int,
    typeParameters: List<SerialDescriptor>,
    builder: LruCache2
) : SerialDescriptor, ElementNamesProvider {

    /**
     * These arrays are parallel, each indexed by element index, so the builder's lists must line
     * up.
     */
    private val elementNames: Array<String> = builder.names.toTypedArray()
    private val elementNameSet: HashSet<String> = HashSet(builder.names)
    private val elementDescriptors: Array<SerialDescriptor> = InternalSerializersKt.toDescriptorArray(builder.descriptors)
    private val elementAnnotations: Array<List<Annotation>> = builder.annotations.toTypedArray()
    private val elementOptional: BooleanArray = builder.optionalFlags.toBooleanArray()

    /**
     * With duplicate names, toMap keeps the last index for that name.
     */
    private val indexByName: Map<String, Int> = elementNames.withIndex().map { it.value to it.index }.toMap()

    // -3 marks an unknown element name
    override fun getElementIndex(name: String): Int = indexByName[name] ?: -3

    override fun getElementName(index: Int): String = elementNames[index]

    override fun getElementNames(): Set<String> = elementNameSet

    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]

    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]

    override fun isElementOptional(index: Int): Boolean = elementOptional[index]


    override val annotations: List<Annotation> get() = emptyList()

    override val isNullable: Boolean get() = false

    override val isInline: Boolean get() = false

    private val typeParameterDescriptors: Array<SerialDescriptor> = InternalSerializersKt.toDescriptorArray(typeParameters)

    /**
     * Element names, annotations and optional flags are not compared, only each element
     * descriptor's serial name and kind.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneratedSerialDescriptor) return false
        if (serialName != other.serialName) return false
        if (!(typeParameterDescriptors contentEquals other.typeParameterDescriptors)) return false
        if (elementsCount != other.elementsCount) return false
        for (index in 0 until elementsCount) {
            if (elementDescriptors[index].serialName != other.getElementDescriptor(index).serialName) return false
            if (elementDescriptors[index].kind != other.getElementDescriptor(index).kind) return false
        }
        return true
    }

    /**
     * Computed on the first hashCode call and reused afterwards.
     */
    private val hashCodeValue: Lazy<Int> =
        AppHelpers.lazy { InternalSerializersKt.review(this, typeParameterDescriptors) }

    override fun hashCode(): Int = hashCodeValue.value

    override fun toString(): String = InternalSerializersKt.describe(this)
}
