/*
 * A QrCodeInput variant carrying an UnusableReason and a detail string.
 */
package app.printing

data class Unusable(
    val reason: UnusableReason,
    val detail: String,
) : QrCodeInput
