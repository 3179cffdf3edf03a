package app.print3

import app.models.Printer
import app.models.SharedPrintRequest

/**
 * Immutable snapshot of the screen. Build changed states with copy().
 */
data class SharedPrintUiState(
    val loading: Boolean,
    val request: SharedPrintRequest?,
    val printer: Printer?,
    val preparing: Boolean,
    val startedJobId: String?,
    val error: String?,
    val unusableReason: String?,
)
