package app.printing

import app.error.ApiSuccess
import app.error.Failure
import app.logexport.AppLog
import app.logexport.LogCategory
import app.models.ColorMode
import app.models.PrinterHealthReport
import app.persistence.PendingStatusReport
import com.zaltevik.core.data.remote.dto.DevicePrintJobDto

class ReportPrintJob(
    private val jobScannedAt: String?,
    private val printerHealth: PrinterHealthReport?,
    private val jobId: String,
    private val pdfPath: String,
    private val documentId: String?,
    private val printerId: String?,
    private val receiptAmount: String?,
    private val receiptId: Int,
    private val scanId: Boolean,
    private val billingDateString: Boolean,
    private val inputMode: String?,
    private val distance: Int,
    private val priority: Int,
    private val round: Int,
    private val clientId: String?,
    private val deviceTokenId: String?,
    private val printerSerial: String?,
    private val pendingGraceAmount: PrintHistoryRepository,
) {
    suspend fun run() {
        // Prefer the canonical color-mode value, capped at 32 characters.
        val normalizedMode = jobScannedAt?.let {
            val parsed = ColorMode.fromString(it)
            (parsed?.value?.toString() ?: it).take(32)
        }

        // The arguments are positional, so their order must match the DevicePrintJobDto
        // constructor. The literal nulls are fields this job never reports.
        val dto = DevicePrintJobDto(
            jobId,
            pdfPath,
            documentId,
            printerId,
            receiptAmount,
            receiptId,
            scanId,
            billingDateString,
            inputMode,
            normalizedMode,
            distance,
            priority,
            round,
            clientId,
            printerHealth?.reachable,
            printerHealth?.tonerPercent,
            null,
            printerHealth?.paperState,
            printerHealth?.status,
            printerHealth?.error,
            deviceTokenId,
            printerSerial,
            null,
            null,
            null,
            null,
        )

        val attempt = ReportPrintAction(pendingGraceAmount, jobId, dto)
        // callWithRetry does the retrying. A success only writes a debug log.
        when (val result = pendingGraceAmount.caller.callWithRetry("report job $jobId") { attempt() }) {
            is ApiSuccess -> pendingGraceAmount.logger.logDebug(
                category   = LogCategory.NETWORK,
                message    = "print reported",
                metadata   = mapOf("status" to receiptAmount),
                documentId = jobId,
            )
            is Failure -> {
                // The queued row stores the exact payload that failed, serialized with the DTO's
                // own serializer.
                val jsonStr = pendingGraceAmount.json.encodeToString(DevicePrintJobDto.serializer(), dto)
                // The row records the job, its priority and printer serial, and the time it was
                // queued.
                pendingGraceAmount.pendingDao.insert(
                    PendingStatusReport(
                        0L,
                        jobId,
                        jsonStr,
                        priority,
                        printerSerial,
                        System.currentTimeMillis(),
                        0,
                    )
                )
                AppLog.warn(
                    logger      = pendingGraceAmount.logger,
                    category    = LogCategory.NETWORK,
                    message     = "print report queued for later",
                    metadata    = mapOf("reason" to result.error.message),
                    documentId  = jobId,
                )
            }
        }
    }
}
