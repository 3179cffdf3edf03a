/*
 * Lazily creates one process-wide DeviceCache and returns the same one on every later call,
 * guarded by the holder's monitor.
 */
package app.singleton;

import app.device.DeviceCache;

import android.content.Context;

public final class InstanceHolder {
    public static final InstanceHolder instance = new InstanceHolder();
    public DeviceCache cache = null;

    public static DeviceCache getCache(Context context) {
        synchronized (instance) {
            if (instance.cache == null) {
                // The application context is preferred so the long-lived cache keeps no activity.
                // The given context is used only when it is null.
                Context deviceContext = (context.getApplicationContext() != null) ? context.getApplicationContext() : context;
                instance.cache = new DeviceCache(deviceContext, 1);
            }

            return instance.cache;
        }
    }
}
