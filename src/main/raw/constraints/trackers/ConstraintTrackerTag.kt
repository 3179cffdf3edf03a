/*
 * Prefixed Logger tag for general constraint tracker log messages.
 */
package constraints.trackers

import androidx.work.Logger

val CONSTRAINT_TRACKER_TAG = Logger.tagWithPrefix("ConstraintTracker")
