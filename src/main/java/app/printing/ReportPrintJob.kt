/*
 * Reports one finished print job to the server and keeps a copy for later if the report cannot be
 * delivered. The constructor's job fields and optional printer-health snapshot are packed into a
 * DevicePrintJobDto. That payload is sent through owner's retrying caller. On failure the payload
 * is serialized and stored as a PendingStatusReport row. Everything the job touches, including the
 * caller, logger, JSON encoder and pending-report DAO, comes from owner.
 */
package app.printing

import app.error.ApiSuccess
import app.error.Failure
import app.logexport.AppLog
import app.logexport.LogCategory
import app.models.PageRanges
import app.persistence.PendingStatusReport
import app.models.PrinterHealthReport
import com.zaltevik.core.data.remote.dto.DevicePrintJobDto

/** Saves a finished job to the server's device print history (`PUT api/app/jobs/{id}`). */
class ReportPrintJob(
    private val pageRange: String?,
    private val printerHealth: PrinterHealthReport?,
    private val jobId: String,
    private val documentName: String,
    private val printerName: String,
    private val printerDeviceId: String?,
    private val status: String,
    private val copies: Int,
    private val color: Boolean,
    private val duplex: Boolean,
    private val paperSize: String,
    private val totalPages: Int,
    private val pagesCompleted: Int,
    private val costPaise: Int,
    private val sentAsFormat: String?,
    private val failureKind: String?,
    private val failureMessage: String?,
    private val owner: PrintHistoryRepository,
) {
    /**
     * Returns nothing. The outcome shows only as a debug log on success, or as a queued row plus a
     * warning on failure. A null pageRange stays null. Text that PageRanges.parse cannot read (it
     * returns null) is kept as typed, and both forms are cut to 32 characters.
     */
    suspend fun run() {
        // Prefer the canonical page-range text, capped at 32 characters.
        val normalizedRange = pageRange?.let {
            (PageRanges.parse(it)?.toString() ?: it).take(32)
        }

        // Arguments are positional, so their order must match the DTO constructor exactly. Every
        // printer-health slot is null when printerHealth is null. The literal nulls leave those
        // DTO fields empty.
        val dto = DevicePrintJobDto(
            jobId,
            documentName,
            printerName,
            printerDeviceId,
            status,
            copies,
            color,
            duplex,
            paperSize,
            normalizedRange,
            totalPages,
            pagesCompleted,
            costPaise,
            sentAsFormat,
            printerHealth?.reachable,
            printerHealth?.tonerPercent,
            null,
            printerHealth?.paperState,
            printerHealth?.status,
            printerHealth?.error,
            failureKind,
            failureMessage,
            null,
            null,
            null,
            null,
        )

        // The action is built once and invoked inside the lambda, so each retry re-sends the same
        // dto.
        val attempt = ReportPrintAction(owner, jobId, dto)
        // The when covers ApiSuccess and Failure. The Failure branch reads result.error for the
        // warning.
        when (val result = owner.caller.callWithRetry("report job $jobId") { attempt() }) {
            is ApiSuccess -> owner.logger.logDebug(
                category = LogCategory.NETWORK,
                message = "print reported",
                data = mapOf("status" to status),
                tag = jobId,
            )
            is Failure -> {
                // The queued row stores the exact payload that failed, serialized with the DTO's
                // own serializer (PrintJobFlusher sends it again).
                val jsonStr = owner.json.encodeToString(DevicePrintJobDto.serializer(), dto)
                // The row records the job, its pages and failure message, and the time it was
                // queued.
                owner.pendingDao.insert(
                    PendingStatusReport(
                        0L,
                        jobId,
                        jsonStr,
                        pagesCompleted,
                        failureMessage,
                        System.currentTimeMillis(),
                        0,
                    )
                )
                // This runs only after the insert returns, so the warning means a row was actually
                // queued. The failure's own message is logged as the reason.
                AppLog.warn(
                    logger = owner.logger,
                    category = LogCategory.NETWORK,
                    message = "print report queued for later",
                    data = mapOf("reason" to result.error.message),
                    tag = jobId,
                )
            }
        }
    }
}
