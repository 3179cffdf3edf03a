/*
 * Starts a shared print in three stages, each needing the one before: claim the share link for the
 * chosen printer to get a server job id, download the shared document, then build a print request
 * from the link's saved config and enqueue it. The UI state is marked preparing at the start, and
 * each early return and the normal end clear that flag. A failed API result sets an error message
 * and stops instead of throwing. On success, the queued job id is mapped to the share token in
 * shared preferences and exposed as startedJobId.
 */
package app.print3

import app.error.ApiSuccess
import app.error.Failure
import app.logexport.LogCategory
import app.models.PageRanges
import app.models.PrinterTarget
import app.models.ShareDocument
import app.models.SharedPrintRequest
import app.models.PrintOptions
import app.models.PaperSize
import app.models.Printer
import app.print.jobs.PrintRequest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Claims the shared print on the server, downloads its document and enqueues the print.
 */
internal class SharedPrintStart(
    private val viewModel: ShareLinkViewModel,
    private val printer: Printer,
    private val document: ShareDocument,
    private val request: SharedPrintRequest,
) {
    suspend operator fun invoke() {
        viewModel._uiState.update { it.copy(preparing = true, error = null) }

        val token = viewModel.token
        val serverJobId =
            when (val claimed = viewModel.shareLinks.claimShareLink(token, printer.id)) {
                is Failure -> {
                    viewModel._uiState.update {
                        it.copy(preparing = false, error = claimed.error.message)
                    }
                    // After a failed claim the token is checked again. Unlike the other failure
                    // paths, no failure report is sent to the server here.
                    viewModel.validateToken()
                    return
                }

                is ApiSuccess -> {
                    // The user sees a fixed message here, because a null value carries no server
                    // error to show.
                    claimed.value ?: run {
                        // No server job id came back: report the failure and stop.
                        viewModel.shareLinks.reportSharedPrintFailed(token, "The server did not register this print.")
                        viewModel.logger.logWarn(LogCategory.UI, "shared print not started: claim returned no server job id")
                        viewModel._uiState.update {
                            it.copy(
                                preparing = false,
                                error = "Couldn't start this shared print. Please try again.",
                            )
                        }
                        return
                    }
                }
            }

        val bytes =
            when (val downloaded = viewModel.shareLinks.downloadSharedDocument(token, document.id, document.fileName)) {
                is Failure -> {
                    // The link has already been claimed at this point, so the server is told that
                    // the print failed before the error is shown.
                    viewModel.shareLinks.reportSharedPrintFailed(token, "Couldn't download the shared document.")
                    viewModel._uiState.update {
                        it.copy(preparing = false, error = downloaded.error.message)
                    }
                    return
                }

                is ApiSuccess -> {
                    downloaded.value
                }
            }

        val cfg = request.config
        val paper =
            runCatching { PaperSize.valueOf(cfg.paperSize.uppercase()) }.getOrDefault(PaperSize.A4)
        val options =
            PrintOptions(
                copies = cfg.copies,
                color = cfg.color,
                duplex = cfg.duplex,
                pages = PageRanges.parse(cfg.pages),
                paperSize = paper,
            )

        val jobRequest =
            PrintRequest(
                jobId = null,
                orderId = null,
                serverJobId = serverJobId,
                documentId = bytes.id,
                documentName = bytes.fileName,
                sourceFilePath = bytes.filePath,
                target = PrinterTarget(printer.id, printer.name, printer.ipAddress, printer.port, printer.ssid, printer.password, printer.security, printer.documentFormats),
                options = options,
                totalPages = options.countTotalPrints(bytes.pageCount),
                costPaise = 0,
            )

        // Enqueueing runs on the print queue's own dispatcher. withContext then resumes on the
        // caller's context, so the state updates below run there.
        val jobId = withContext(viewModel.printQueue.dispatcher) {
            viewModel.printQueue.enqueue(jobRequest)
        }
        // Remember which share token this job belongs to.
        viewModel.sharedPrints.prefs.edit().putString(jobId, token).apply()

        viewModel.logger.logInfo(
            LogCategory.UI,
            "shared print queued",
            mapOf("jobId" to jobId, "printer" to printer.name, "pages" to bytes.pageCount),
        )

        // startedJobId is set only on this path, after the job is in the queue.
        viewModel._uiState.update { it.copy(preparing = false, startedJobId = jobId) }
    }
}
