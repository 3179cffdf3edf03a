package app.discovery

import app.models.Printer

/**
 * One Wi-Fi scan: the [printers] guessed from the networks seen, every network name seen, what
 * kept the list empty (null when printers were found) and whether the networks came from a scan
 * that just completed.
 */
data class ScanOutcome(
    val printers: List<Printer>,
    val networks: List<String>,
    val blocker: ScanBlocker?,
    val fresh: Boolean,
)

/** Why a Wi-Fi scan found no printers. */
enum class ScanBlocker { PERMISSION, WIFI_OFF, LOCATION_SERVICES_OFF, NO_PRINTERS }
