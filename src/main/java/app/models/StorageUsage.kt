package app.models

/** Space the app uses on the device, in bytes. */
data class StorageUsage(
    val downloadedBytes: Long,
    val cacheBytes: Long,
    val printCacheBytes: Long,
    val downloadedFiles: Int,
)
