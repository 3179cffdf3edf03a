package app.print3

import app.error.ApiSuccess
import app.error.Failure
import app.logging.LogCategory
import app.models.SharePrintConfig
import app.models.StoredDocument
import app.printing.DocumentStore
import app.printing.UploadDocumentJob
import app.util.AppLog
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

private class ShareLinkCreator(
    private val viewModel: DocumentViewModel,
    private val document: StoredDocument,
    private val requestState: SharePrintConfigUiState,
) {
    /**
     * Uploads the document, then creates a share link for it. Every failure path resets `creating`
     * and stores the error message.
     */
    suspend fun create() {
        viewModel.state.update { it.copy(creating = true, error = null) }

        // Upload the document before creating a link for it.
        val store = viewModel.localDocuments as DocumentStore
        when (val upload = withContext(store.dispatcher) { UploadDocumentJob(store, document.id) }) {
            is Failure -> {
                viewModel.state.update { it.copy(creating = false, error = upload.error.message) }
                return
            }
            is ApiSuccess -> {
                val request = requestState.options
                val printConfig = SharePrintConfig(
                    copies = request.copies,
                    color = request.color,
                    duplex = request.duplex,
                    paperSize = request.paperSize.name,
                    pages = request.pages?.toString(),
                )
                // The link covers only the uploaded document, passed as a one-element list.
                when (val link = viewModel.shareLinks.createShareLink(listOf(upload.value), printConfig)) {
                    is Failure -> viewModel.state.update { it.copy(creating = false, error = link.error.message) }
                    is ApiSuccess -> {
                        val share = link.value
                        AppLog.log(
                            viewModel.logger, LogCategory.UI, "share link created",
                            mapOf("points" to share.amountPoints, "copies" to request.copies, "color" to request.color),
                        )
                        // The document's page count goes through the request so the stored total
                        // reflects the chosen pages.
                        viewModel.state.update {
                            it.copy(
                                creating = false,
                                created = CreatedShareLink(
                                    url = share.url,
                                    pointsPerPage = share.amountPoints,
                                    totalPaise = share.amountPaise,
                                    expiresInMs = share.expiresInMs,
                                    fileName = document.fileName,
                                    totalPages = request.countPages(document.pageCount),
                                    copies = request.copies,
                                    color = request.color,
                                    duplex = request.duplex,
                                    paperSize = request.paperSize.name,
                                ),
                            )
                        }
                    }
                }
            }
        }
    }
}
