/*
 * Pairs a printer name with a verified flag.
 */
package app.printer

data class PrinterSelection(
    val printerName: String,
    val verified: Boolean,
)
