/*
 * Immutable screen state for a shared print; only loading must be given, and every other field
 * defaults to null or false.
 */
package app.print3

import app.models.Printer
import app.models.SharedPrintRequest

data class SharedPrintUiState(
    val loading: Boolean,
    val request: SharedPrintRequest? = null,
    val printer: Printer? = null,
    val preparing: Boolean = false,
    val startedJobId: String? = null,
    val error: String? = null,
    val unusableReason: String? = null,
)
