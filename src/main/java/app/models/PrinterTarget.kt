package app.models

/** Where and how to reach a printer for a print job. */
data class PrinterTarget(
    val printerId: String,
    val displayName: String,
    val ipAddress: String?,
    val port: Int,
    val ssid: String?,
    val password: String?,
    val security: NetworkSecurity,
    /** Formats the printer accepts. */
    val documentFormats: List<String>,
)
