/*
 * Builds one tracker per constraint from the application context and a shared executor. Three
 * DeviceStateTracker instances are told apart only by their selector argument, and the network
 * tracker is chosen by platform version.
 */
package constraints.trackers

import android.content.Context
import android.os.Build
import app.tasks.AppExecutor
import tracking.ConstraintTracker

internal class Trackers(
    val context: Context,
    taskExecutor: AppExecutor
) {

    // The last argument selects which device state the tracker follows.
    val batteryChargingTracker: ConstraintTracker<*> =
        DeviceStateTracker(context.applicationContext, taskExecutor, 0)

    val batteryNotLowTracker: DeviceStateTracker =
        DeviceStateTracker(context.applicationContext, taskExecutor, 1)

    /**
     * API 24 (N) and later get NetworkStateTrackerN, while earlier versions use the
     * broadcast-based NetworkStateTracker.
     */
    val networkStateTracker: ConstraintTracker<*> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NetworkStateTrackerN(context.applicationContext, taskExecutor)
        } else {
            NetworkStateTracker(context.applicationContext, taskExecutor)
        }

    val storageNotLowTracker: ConstraintTracker<*> =
        DeviceStateTracker(context.applicationContext, taskExecutor, 2)
}
