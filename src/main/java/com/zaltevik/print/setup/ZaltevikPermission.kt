/*
 * Lists the runtime permissions the setup flow can ask for, with manifest name, texts and a
 * core-feature flag. forThisDevice keeps entries whose API-level check passes, in declaration
 * order, and pendingSteps further drops those ContextCompat reports as granted.
 */
package com.zaltevik.print.setup

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

enum class ZaltevikPermission(
    val manifestPermission: String,
    val title: String,
    val description: String,
    val rationale: String,
    val requiredForCoreFeature: Boolean
) {
    NearbyWifi(
        "android.permission.NEARBY_WIFI_DEVICES",
        "Nearby printers", "Find printers around you",
        "Sheetly needs nearby Wi-Fi access to find printers around you and connect to the one you choose.",
        true
    ),
    /**
     * Required only below API 33; from 33 on NearbyWifi applies and fills that role instead.
     */
    LocationForWifi("android.permission.ACCESS_FINE_LOCATION",
        "Location", "Sort printers by distance",
        "Location lets Sheetly show which printers are closest and give you directions. On older phones Android also needs it to see Wi-Fi networks at all.",
        Build.VERSION.SDK_INT < 33
    ),
    Camera( "android.permission.CAMERA",
        "Camera", "Scan documents for printing",
        "Scan documents for printing and scan QR codes on printers to connect instantly.",
         false
    ),
    Notifications( "android.permission.POST_NOTIFICATIONS",
        "Notifications", "Get updates about your print jobs",
        "Get told when your print finishes, fails, or needs attention — and when it is your turn at a busy printer.",
        false
    );

    /**
     * On API 32, for example, NearbyWifi and Notifications are excluded, leaving LocationForWifi
     * and Camera.
     */
    fun appliesToThisDevice(): Boolean = when (this) {
        NearbyWifi -> Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        LocationForWifi -> true
        Camera -> true
        Notifications -> Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }

    fun isGranted(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, manifestPermission) == PackageManager.PERMISSION_GRANTED

    companion object {
        fun forThisDevice(): List<ZaltevikPermission> = entries.filter { it.appliesToThisDevice() }
        /**
         * Declaration order is kept, so steps run NearbyWifi, LocationForWifi, Camera,
         * Notifications, skipping any that do not apply or are already granted.
         */
        fun pendingSteps(context: Context): List<ZaltevikPermission> =
            forThisDevice().filterNot { it.isGranted(context) }
    }
}
