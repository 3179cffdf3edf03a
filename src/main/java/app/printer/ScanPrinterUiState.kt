package app.printer

/**
 * Stage classes define value equality, so StateFlow skips an update that produces an equal stage.
 */
data class ScanPrinterUiState(
    val stage: JobRecord,
)
