/*
 * Prefixed Logger tag for battery charging tracker log messages.
 */
package constraints.trackers

import androidx.work.Logger

val BATTERY_CHARGING_TAG = Logger.tagWithPrefix("BatteryChrgTracker")
