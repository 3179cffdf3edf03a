/*
 * Prefixed Logger tag for battery-not-low tracker log messages.
 */
package constraints.trackers

import androidx.work.Logger

val BATTERY_NOT_LOW_TAG = Logger.tagWithPrefix("BatteryNotLowTracker")
