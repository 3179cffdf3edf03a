/*
 * Wraps one KSerializer in a final field that is set once by the constructor.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    public final KSerializer elementSerializer;

    public SerializerHolder(KSerializer kSerializer) {
        this.elementSerializer = kSerializer;
    }
}
