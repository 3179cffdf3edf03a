/*
 * Converts between the in-memory PrintJob and its flat PrintJobEntity row in both directions.
 * Nested values are flattened into columns: the printer target gets one column per field, the
 * options are split into columns, and the failure becomes four columns. Enums are stored by name
 * and read back with a fallback for names that no longer match: WPA, A4, FAILED or UNKNOWN. The
 * document formats are stored as one comma-joined string, and an empty list round-trips back to an
 * empty list because blank pieces are filtered out. Page ranges are stored as their toString text
 * and read back by parsePageRanges. A job without a failure stores failureRetryable as false, and
 * the failure is rebuilt only when failureKind is non-null.
 */
package app.print.jobs

import app.models.NetworkSecurity
import app.models.PageRange
import app.models.PageRanges
import app.models.PaperSize
import app.models.PrintOptions
import app.models.PrinterTarget
import app.print.JobStatus
import app.print.PrintFailure
import app.print.PrintFailureKind
import app.print.PrintJob

/** The `print_jobs` row for this job. */
fun PrintJob.toEntity(): PrintJobEntity = PrintJobEntity(
    id = id, orderId = orderId, serverJobId = serverJobId, documentId = documentId, documentName = documentName,
    sourceFilePath = sourceFilePath, printerId = target.printerId, printerName = target.displayName,
    printerIp = target.ipAddress, printerPort = target.port, printerSsid = target.ssid, printerPassword = target.password,
    printerSecurity = target.security.name, printerFormats = target.documentFormats.joinToString(","),
    copies = options.copies, color = options.color, duplex = options.duplex, pageRange = options.pages?.toString(),
    paperSize = options.paperSize.name, state = state.name, createdAt = createdAt, updatedAt = updatedAt,
    printerJobId = printerJobId, sentAsFormat = sentAsFormat, pagesCompleted = pagesCompleted, totalPages = totalPages,
    bytesSent = bytesSent, bytesTotal = bytesTotal, costPaise = costPaise, isRated = isRated, ratingStars = ratingStars,
    ratingComment = ratingComment, vendorResponse = vendorResponse, vendorResponseAt = vendorResponseAt, attempt = attempt,
    failureKind = failure?.kind?.name, failureMessage = failure?.message, failureTechnical = failure?.technical,
    failureRetryable = failure?.retryable ?: false, stopTitle = stopTitle, stopDetail = stopDetail,
)

/** The job this row stores; options the row doesn't keep take their defaults. */
fun PrintJobEntity.toPrintJob(): PrintJob = PrintJob(
    id = id, orderId = orderId, serverJobId = serverJobId, documentId = documentId, documentName = documentName,
    sourceFilePath = sourceFilePath,
    target = PrinterTarget(
        printerId = printerId, displayName = printerName, ipAddress = printerIp, port = printerPort, ssid = printerSsid,
        password = printerPassword,
        security = NetworkSecurity.entries.firstOrNull { it.name == printerSecurity } ?: NetworkSecurity.WPA,
        documentFormats = printerFormats.split(',').filter { it.isNotBlank() },
    ),
    options = PrintOptions(
        copies = copies, color = color, duplex = duplex, pages = pageRange?.let(::parsePageRanges),
        paperSize = PaperSize.entries.firstOrNull { it.name == paperSize } ?: PaperSize.A4,
    ),
    state = JobStatus.entries.firstOrNull { it.name == state } ?: JobStatus.FAILED,
    createdAt = createdAt, updatedAt = updatedAt, printerJobId = printerJobId, sentAsFormat = sentAsFormat,
    pagesCompleted = pagesCompleted, totalPages = totalPages, bytesSent = bytesSent, bytesTotal = bytesTotal,
    costPaise = costPaise, isRated = isRated, ratingStars = ratingStars, ratingComment = ratingComment,
    vendorResponse = vendorResponse, vendorResponseAt = vendorResponseAt, attempt = attempt,
    failure = failureKind?.let { kind ->
        PrintFailure(
            PrintFailureKind.entries.firstOrNull { it.name == kind } ?: PrintFailureKind.UNKNOWN,
            failureMessage.orEmpty(), failureTechnical, failureRetryable,
        )
    },
    stopTitle = stopTitle, stopDetail = stopDetail,
)

/** Reads back [PageRanges.toString], e.g. "1-3,5"; null when nothing parses. */
private fun parsePageRanges(text: String): PageRanges? {
    // Each comma-separated part becomes one PageRange or is dropped. For example, "1-3,5" splits
    // into "1-3" and "5".
    val ranges = text.split(',').mapNotNull { part ->
        val bounds = part.trim().split('-').mapNotNull { it.trim().toIntOrNull() }
        // The count is taken after non-numbers have been dropped. So "x-4" and "-4" each keep only
        // 4 and become the single page 4, while "1-2-3" keeps three bounds and the part is
        // discarded.
        when (bounds.size) {
            // A lone number is a one-page range: "5" becomes PageRange(5, 5).
            1 -> PageRange(bounds[0], bounds[0])
            // "1-3" becomes PageRange(1, 3). This function does not reorder or compare the two
            // bounds.
            2 -> PageRange(bounds[0], bounds[1])
            else -> null
        }
    }
    // Text where nothing parses, including the empty string, gives null, so the restored job has
    // no page selection.
    return ranges.takeIf { it.isNotEmpty() }?.let(::PageRanges)
}
