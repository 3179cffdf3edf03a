/*
 * Fetches the remote print history through the repository's retrying caller. It turns each
 * returned device print job record into a RemoteJob, copying its fields and converting its
 * timestamp strings to epoch milliseconds. A failed call is returned as is.
 */
package app.printing

import com.zaltevik.core.data.remote.dto.DevicePrintJobDto
import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure
import app.models.RemoteJob
import java.time.Instant

class FetchPrintHistoryAction(
    private val repository: PrintHistoryRepository,
) {
    suspend operator fun invoke(): ApiResult<List<RemoteJob>> {
        // The lambda builds a fresh FetchLimitedJobs each time it runs, so every attempt
        // callWithRetry makes starts a new fetch.
        return when (val result = repository.caller.callWithRetry("fetch print history") { FetchLimitedJobs(repository).fetch() }) {
            is ApiSuccess -> {
                @Suppress("UNCHECKED_CAST")
                val dtos = result.value as List<DevicePrintJobDto>
                // Mapping keeps the list's order and size, so an empty history yields an empty
                // successful list rather than a failure.
                ApiSuccess(dtos.map { dto ->
                    // Unparseable timestamps fall back: created → now, updated → finished → created.
                    val createdAtMs = dto.createdAt?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() }
                        ?: System.currentTimeMillis()
                    // For example, if updatedAt is null and finishedAt parses, updatedAt takes
                    // finishedAt's millis; if neither parses, it equals createdAtMs, which may
                    // itself be the current clock.
                    val updatedAtMs = dto.updatedAt?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() }
                        ?: dto.finishedAt?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() }
                        ?: createdAtMs
                    RemoteJob(
                        id = dto.id,
                        documentName = dto.documentName,
                        printerName = dto.printerName,
                        printerDeviceId = dto.printerDeviceId,
                        status = dto.status,
                        copies = dto.copies,
                        color = dto.color,
                        duplex = dto.duplex,
                        paperSize = dto.paperSize,
                        pageRange = dto.pageRange,
                        totalPages = dto.totalPages,
                        pagesCompleted = dto.pagesCompleted,
                        costPaise = dto.costPaise,
                        sentAsFormat = dto.sentAsFormat,
                        failureKind = dto.failureKind,
                        failureMessage = dto.failureMessage,
                        createdAt = createdAtMs,
                        updatedAt = updatedAtMs,
                    )
                })
            }
            is Failure -> result
        }
    }
}
