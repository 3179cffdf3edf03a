/*
 * A QrCodeInput variant that pairs a printer with a shape string.
 */
package app.printing

import app.models.Printer

data class SelfContained(
    val printer: Printer,
    val shape: String,
) : QrCodeInput
