/*
 * Static wrappers that each forward one call to an Android platform API with fixed arguments:
 * notification channel lookup and creation, receiver registration, bitmap creation in a color
 * space, a special method handle and a StrictMode check. The methods share no state and can be
 * called in any order.
 */
package app.print.jobs;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.os.StrictMode;

import app.network.AppApiService;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;

public abstract class AndroidApiCompat {
    public static final NotificationChannel getGmsAvailabilityChannel(NotificationManager notificationManager) {
        // Returns null when the manager has no channel with this fixed id.
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static final NotificationChannel createProgressChannel(String channelName) {
        return new NotificationChannel("zaltevik.print.progress", channelName, 2);
    }

    public static final Intent registerExportedReceiver(Context context, IntentFilter intentFilter) {
        // With a null receiver nothing is registered; the call only returns the current sticky
        // broadcast matching the filter, or null if there is none.
        return context.registerReceiver(null, intentFilter, 4);
    }

    public static final Bitmap createBitmap(int width, int height, Bitmap.Config config, ColorSpace colorSpace) {
        // Null display metrics means the bitmap's density is not taken from a display; the true
        // argument marks it as having alpha.
        return Bitmap.createBitmap(null, width, height, config, true, colorSpace);
    }

    public static final MethodHandle unreflectSuperMethod(MethodHandles.Lookup lookup, Method method) throws IllegalAccessException {
        // Throws IllegalAccessException unless the lookup has private access to AppApiService; the
        // handle calls the method without virtual dispatch.
        return lookup.unreflectSpecial(method, AppApiService.class);
    }

    public static final void registerSendPermissionReceiver(Activity activity, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        activity.registerReceiver(broadcastReceiver, intentFilter, "com.google.android.gms.auth.api.phone.permission.SEND", null, 2);
    }

    public static final void disableBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(false);
    }

    public static final void enableUnbufferedIoCheck(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }
}
