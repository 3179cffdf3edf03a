package app.printing

import app.error.ApiSuccess
import app.error.Failure
import app.logexport.LogCategory
import app.models.PageRanges
import com.zaltevik.core.data.remote.dto.DevicePrintJobDto

internal class PrintJobFlusher(private val owner: PrintHistoryRepository) {

    suspend fun flush() {
        val dao = owner.pendingDao
        dao.deleteExhausted()
        // Each row is settled on its own; a failed send never stops later rows.
        for (row in dao.getAll()) {
            val dto = runCatching {
                owner.json.decodeFromString(DevicePrintJobDto.serializer(), row.status)
            }.getOrNull()
            if (dto == null) {
                // A payload that won't decode is deleted like a delivered job, and is not counted
                // as a failed attempt.
                dao.deleteById(row.id)
                continue
            }
            // Normalize the value to its parsed label, capped at 32 characters.
            val axis = dto.pageRange
                ?.let { PageRanges.parse(it)?.toString() ?: it }
                ?.take(32)
            // Copy only when normalization changed the value; otherwise the decoded job is sent as
            // is.
            val normalized = if (axis == dto.pageRange) dto else dto.copy(pageRange = axis)
            val ok = owner.caller.callWithRetry("flush job ${normalized.id}") {
                owner.api.updatePrintJob(normalized.id, normalized)
            }
            when (ok) {
                is ApiSuccess -> {
                    dao.deleteById(row.id)
                    owner.logger.logInfo(LogCategory.NETWORK, "queued print report delivered", tag = normalized.id)
                }

                is Failure -> dao.incrementAttempts(row.id)
            }
        }
    }
}
