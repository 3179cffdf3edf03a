package app.printer

import app.discovery.ScanBlocker
import app.models.Printer

/**
 * The nearby-printers screen: the merged, sorted and filtered [nearbyPrinters], the lists each
 * source found, the Wi-Fi networks seen and the chosen or connected printer.
 */
data class NearbyPrintersUiState(
    val scanning: Boolean = false,
    val nearbyPrinters: List<Printer> = emptyList(),
    val printers: List<Printer> = emptyList(),
    val wifiPrinters: List<Printer> = emptyList(),
    val networkPrinters: List<Printer> = emptyList(),
    val networks: List<String> = emptyList(),
    val scanIssue: ScanBlocker? = null,
    val connectedPrinterId: String? = null,
    val connectionVerified: Boolean = false,
    val connectingTo: String? = null,
    val showWifiDialog: Boolean = true,
    val currentNetwork: String? = null,
    val networkName: String? = null,
    val query: String = "",
    val selection: PrinterSelection? = null,
    val message: String? = null,
    val userLocation: Pair<Double, Double>? = null,
)
