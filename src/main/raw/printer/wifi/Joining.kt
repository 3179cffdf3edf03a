package printer.wifi

/** Currently attempting to associate with [ssid]. */
data class Joining(
    val ssid: String,
    val startedAt: Long,
    )
