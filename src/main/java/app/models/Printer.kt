/*
 * Describes a printer found through some discovery source, with optional network, capability,
 * per-page price and location details. formatDistance turns the optional distance into a short
 * label.
 */
package app.models

import java.util.Locale

// ---------------------------------------------------------------------------
// Printer
// ---------------------------------------------------------------------------

data class Printer(
    val id: String,
    val name: String,
    val source: DiscoverySource,
    val status: PrinterState = PrinterState.UNKNOWN,
    val ipAddress: String? = null,
    val port: Int = 631,
    val ssid: String? = null,
    val password: String? = null,
    val security: NetworkSecurity = NetworkSecurity.WPA,
    val model: String? = null,
    val manufacturer: String? = null,
    val location: String? = null,
    val supportsColor: Boolean = false,
    val supportsDuplex: Boolean = false,
    val bwPagePaise: Int? = null,
    val colorPagePaise: Int? = null,
    val address: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val distanceMeters: Float? = null,
    val documentFormats: List<String> = emptyList(),
    val signalStrength: Int? = null
) {
    fun formatDistance(): String? {
        // If no distance is known, there is no label.
        val d = distanceMeters ?: return null
        // Distances below 1000 are cut to whole metres, so 850.7 becomes "850 m".
        return if (d < 1000) {
            "${d.toInt()} m"
        } else {
            // Locale.US keeps a dot as the decimal mark, so 1534 metres shows as "1.5 km".
            String.format(Locale.US, "%.1f km", d / 1000)
        }
    }
}
