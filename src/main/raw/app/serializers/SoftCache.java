/*
 * One volatile SoftReference field: writes are seen across threads, and the referent may be
 * reclaimed.
 */
package app.serializers;

import java.lang.ref.SoftReference;

public final class SoftCache {
    public volatile SoftReference cache;
}
