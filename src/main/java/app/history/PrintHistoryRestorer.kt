package app.history

import app.error.ApiSuccess
import app.models.RemoteJob
import app.print.JobStatus
import app.print.jobs.PrintJobEntity
import app.printing.PrintHistoryRepository
import com.zaltevik.printengine.queue.PrintJobDao
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Copies the server's print history into the local print queue table, so jobs printed on another
 * install (or before a reinstall) show in the queue-backed screens (the DI's restore.PrintHistoryRestorer).
 * Jobs already known locally are left as they are. A history entry's id is the job id the app made the
 * order under (the server order and the local job share it), so it names the order to rate.
 */
class PrintHistoryRestorer(
    private val printHistoryRepository: PrintHistoryRepository,
    private val printJobDao: PrintJobDao,
) {
    private val mutex = Mutex()
    @Volatile private var restored = false

    /** Loads the server history and inserts the jobs the local table lacks; returns how many. */
    suspend fun restore(): Int = mutex.withLock {
        val result = printHistoryRepository.refresh()
        if (result !is ApiSuccess) return 0
        var added = 0
        for (job in result.value) {
            if (printJobDao.getById(job.id) != null) continue
            printJobDao.insert(job.toEntity())
            added++
        }
        restored = true
        added
    }

    /** Restores once per process; later calls do nothing after a successful restore. */
    suspend fun restoreIfNeeded() {
        if (!restored) restore()
    }

    private fun RemoteJob.toEntity() = PrintJobEntity(
        id = id, orderId = id, serverJobId = id, documentId = id, documentName = documentName,
        sourceFilePath = "", printerId = printerDeviceId ?: "", printerName = printerName, printerIp = null,
        printerPort = 631, printerSsid = null, printerPassword = null, printerSecurity = "OPEN", printerFormats = "",
        copies = copies, color = color, duplex = duplex, pageRange = pageRange, paperSize = paperSize,
        state = localState(status), createdAt = createdAt, updatedAt = updatedAt, printerJobId = null,
        sentAsFormat = sentAsFormat, pagesCompleted = pagesCompleted, totalPages = totalPages, bytesSent = 0,
        bytesTotal = 0, costPaise = costPaise, isRated = false, ratingStars = null, ratingComment = null,
        vendorResponse = null, vendorResponseAt = null, attempt = 0, failureKind = failureKind,
        failureMessage = failureMessage, failureTechnical = null, failureRetryable = false, stopTitle = null,
        stopDetail = null,
    )

    /** A restored job never runs again here: anything the server does not call finished reads as failed. */
    private fun localState(status: String): String = when (status.uppercase()) {
        "COMPLETED", "PRINTED", "DONE", "SUCCESS" -> JobStatus.COMPLETED.name
        "CANCELLED", "CANCELED" -> JobStatus.CANCELLED.name
        else -> JobStatus.FAILED.name
    }
}
