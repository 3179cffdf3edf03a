package app.printing

import app.error.ApiSuccess
import app.error.Failure
import app.logexport.LogCategory
import com.zaltevik.core.data.remote.dto.PrintResultOutcomeDto
import com.zaltevik.core.data.remote.dto.ReportPrintResultRequestDto
import kotlinx.coroutines.withContext

/**
 * Sends the print result reports queued in `pending_status_reports` while the server could not be
 * reached, oldest first.
 */
internal class PrintJobFlusher(private val owner: PrintHistoryRepository) {

    suspend fun flush() {
        val dao = owner.pendingDao
        // Reports that used up their attempts are dropped first.
        dao.deleteExhausted()
        // Each row is settled on its own; a failed send never stops later rows.
        for (row in dao.getAll()) {
            val ok = owner.caller.callWithRetry("flush report ${row.orderId}") {
                owner.api.reportPrintResult(
                    row.orderId,
                    ReportPrintResultRequestDto(outcome = PrintResultOutcomeDto(row.status, null, row.failureReason, null, row.pagesPrinted)),
                )
            }
            when (ok) {
                is ApiSuccess -> {
                    dao.deleteById(row.id)
                    owner.logger.logInfo(LogCategory.NETWORK, "queued print report delivered", tag = row.orderId)
                }

                is Failure -> dao.incrementAttempts(row.id)
            }
        }
    }
}

/** Delivers the queued print result reports (see [PrintJobFlusher]). */
suspend fun PrintHistoryRepository.flushPending() = withContext(dispatcher) { PrintJobFlusher(this@flushPending).flush() }
