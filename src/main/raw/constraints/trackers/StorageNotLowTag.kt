package constraints.trackers

import androidx.work.Logger

/**
 * Log tag for the storage-not-low tracker, prefixed by Logger.
 */
val STORAGE_NOT_LOW_TAG = Logger.tagWithPrefix("StorageNotLowTracker")
