/*
 * Reports whether the device runs API 33 or a matching preview build, and on first use registers
 * values with SdkRegistry according to the SDK level.
 */
package device.compat

import android.os.Build
import app.lazy.SdkRegistry
import java.util.Locale

object DeviceCompat {
    /**
     * Recomputed on every read; nothing is cached.
     */
    val isAtLeastTiramisu: Boolean
        get() {
            val sdkInt = Build.VERSION.SDK_INT
            // Released API 33 and above pass at once; below 32 the result is false without
            // checking the codename.
            if (sdkInt >= 33) {
                return true
            }
            if (sdkInt >= 32) {
                val codename: String = Build.VERSION.CODENAME
                // Preview builds report their codename instead of "REL"; compare it against the target codename
                if ("REL" != codename) {
                    val upperCodename = codename.uppercase(Locale.ROOT)
                    // Only the codename BAKLAVA gets an index; targetIndex is always null because
                    // the uppercased "Tiramisu" never equals BAKLAVA.
                    val codenameIndex: Int? = if (upperCodename == "BAKLAVA") 0 else null
                    val targetIndex: Int? = if ("Tiramisu".uppercase(Locale.ROOT) == "BAKLAVA") 0 else null
                    if (codenameIndex != null && targetIndex != null) {
                        if (codenameIndex >= targetIndex) {
                            return true
                        }
                    } else if (codenameIndex == null && targetIndex == null) {
                        if (codename.uppercase(Locale.ROOT).compareTo("Tiramisu".uppercase(Locale.ROOT)) >= 0) {
                            return true
                        }
                    } else if (codenameIndex != null) {
                        return true
                    }
                }
            }
            return false
        }

    /**
     * Runs once when the object is first used; all four registrations share the same API 30 check,
     * so either all four happen or none.
     */
    init {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 30) {
            SdkRegistry.register(30)
        }
        if (sdkInt >= 30) {
            SdkRegistry.register(31)
        }
        if (sdkInt >= 30) {
            SdkRegistry.register(33)
        }
        if (sdkInt >= 30) {
            SdkRegistry.register(1000000)
        }
    }
}
