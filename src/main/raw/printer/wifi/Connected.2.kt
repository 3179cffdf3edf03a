package printer.wifi

/**
 * The phone is joined to the printer's network [ssid] since [boundAt].
 */
data class Connected(
    val ssid: String,
    val boundAt: Long,
    val previousNetworkAvailable: Boolean,
)
