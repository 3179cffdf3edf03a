/*
 * Holds a single concurrent map that starts empty and is never replaced.
 */
package app.serializers;

import j$.util.concurrent.ConcurrentHashMap;

public final class SerializerCache {
    public final ConcurrentHashMap cache = new ConcurrentHashMap();
}
