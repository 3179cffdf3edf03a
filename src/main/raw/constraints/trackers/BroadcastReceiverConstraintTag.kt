/*
 * Prefixed Logger tag for broadcast receiver constraint tracker messages.
 */
package constraints.trackers

import androidx.work.Logger

val BROADCAST_RECEIVER_CONSTRAINT_TAG = Logger.tagWithPrefix("BrdcstRcvrCnstrntTrckr")
