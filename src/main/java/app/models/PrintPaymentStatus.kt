/*
 * Pairs whether a print is paid with an optional Balance.
 */
package app.models

data class PrintPaymentStatus(val paid: Boolean, val balance: Balance?)
