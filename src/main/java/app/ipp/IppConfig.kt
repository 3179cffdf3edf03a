package app.ipp

/** Fixed IPP network settings. */
object IppConfig {
    /** Read timeout of a probe's socket. */
    const val NETWORK_TIMEOUT_MS = 5_000
}
