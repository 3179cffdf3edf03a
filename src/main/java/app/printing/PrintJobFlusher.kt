package app.printing

import app.error.ApiSuccess
import app.error.Failure
import app.logexport.LogCategory
import app.models.ColorMode
import com.zaltevik.core.data.remote.dto.DevicePrintJobDto

internal class PrintJobFlusher(private val owner: PrintHistoryRepository) {

    suspend fun flush() {
        val dao = owner.pendingDao
        dao.prunePrintHistory()
        // Each row is settled on its own; a failed send never stops later rows.
        for (row in dao.oldestPrintJobs()) {
            val dto = runCatching {
                owner.json.decodeFromString(DevicePrintJobDto.serializer(), row.payload)
            }.getOrNull()
            if (dto == null) {
                // A payload that won't decode gets the same resolution code as a delivered job,
                // not the failure code.
                dao.resolvePrintJob(1, row.rowId)
                continue
            }
            // Normalize the value to its parsed label, capped at 32 characters.
            val axis = dto.pageRange
                ?.let { ColorMode.parse(it)?.label()?.toString() ?: it }
                ?.take(32)
            // Copy only when normalization changed the value; otherwise the decoded job is sent as
            // is.
            val normalized = if (axis == dto.pageRange) dto else dto.copy(pageRange = axis)
            val ok = owner.caller.callWithRetry("flush job ${normalized.id}") {
                owner.api.savePrintJob(normalized)
            }
            when (ok) {
                is ApiSuccess -> {
                    dao.resolvePrintJob(1, row.rowId)
                    owner.logger.log(LogCategory.NETWORK, "queued print report delivered", jobId = normalized.id)
                }

                is Failure -> dao.resolvePrintJob(0, row.rowId)
            }
        }
    }
}
