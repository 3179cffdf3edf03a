package app.printer

/**
 * Stage classes define value equality, so StateFlow skips an update that produces an equal stage.
 */
data class ScanPrinterUiState(
    val stage: JobRecord,
)

/** One stage of a QR scan: a [ScanStage], [ConnectingState], [ConnectedState] or [FailedState]. */
sealed interface JobRecord

/** The stages that carry no data. */
enum class ScanStage : JobRecord { IDLE, RESOLVING, VERIFYING }

/** Why a scanned code did not lead to a printer. */
enum class UploadStatus { INVALID_PAYLOAD, PRINTER_OFFLINE, NOT_REGISTERED }
