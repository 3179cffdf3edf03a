package printer.wifi

/** What the joiner is doing now, as published on [PrinterWifiJoiner.events]. */
sealed interface JoiningState {
    /** Not joined to any printer network. */
    object Idle : JoiningState

    /** Currently attempting to associate with [ssid]. */
    data class Joining(
        val ssid: String,
        val startedAt: Long,
    ) : JoiningState

    /**
     * The phone is joined to the printer's network [ssid] since [boundAt].
     */
    data class Connected(
        val ssid: String,
        val boundAt: Long,
        val previousNetworkAvailable: Boolean,
    ) : JoiningState

    /**
     * Last connect attempt failed with [reason].
     */
    data class Failed(
        val reason: FailureReason,
        val message: String,
    ) : JoiningState

    /** The printer network was released; waiting for a network with internet. */
    object AwaitingInternet : JoiningState
}
