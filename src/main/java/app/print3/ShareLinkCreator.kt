/*
 * Uploads a stored document, then requests a share link carrying the chosen print settings, and
 * records progress and the outcome in the view model's state. The link request is sent only after
 * the upload succeeds, and it uses the upload's result as the document reference. `creating` is
 * set true at the start and cleared on every exit path. A failure at either step shows that step's
 * error message.
 */
package app.print3

import app.error.ApiSuccess
import app.error.Failure
import app.logexport.AppLog
import app.logexport.LogCategory
import app.models.ShareDocument
import app.models.SharePrintConfig
import app.models.StoredDocument
import app.printing.DocumentStore
import kotlinx.coroutines.flow.update

internal class ShareLinkCreator(
    private val viewModel: DocumentViewModel,
    private val document: StoredDocument,
    private val requestState: SharePrintConfigUiState,
) {
    suspend fun create() {
        // An earlier error is cleared so that a retry starts clean.
        viewModel.state.update { it.copy(creating = true, error = null) }

        // Upload the document before creating a link for it.
        val store = viewModel.localDocuments as DocumentStore
        // A failed upload ends the call here, so no link is requested without the upload's result.
        when (val upload = store.runUpload(document.id)) {
            is Failure -> {
                viewModel.state.update { it.copy(creating = false, error = upload.error.message) }
                return
            }
            is ApiSuccess -> {
                val request = requestState.options
                // The options are flattened for the request: paper size goes by its enum name, and
                // the page selection goes as its string form, or null when no range is chosen.
                val printConfig = SharePrintConfig(
                    copies = request.copies,
                    color = request.color,
                    duplex = request.duplex,
                    paperSize = request.paperSize.name,
                    pages = request.pages?.toString(),
                )
                // The link covers this one document, described by the upload's returned value, its
                // local file name and its page count.
                when (val link = viewModel.shareLinks.createShareLink(listOf(ShareDocument(upload.value, document.fileName, document.pageCount)), printConfig)) {
                    is Failure -> viewModel.state.update { it.copy(creating = false, error = link.error.message) }
                    is ApiSuccess -> {
                        val share = link.value
                        AppLog.info(
                            viewModel.logger, LogCategory.UI, "share link created",
                            mapOf("points" to share.amountPoints, "copies" to request.copies, "color" to request.color),
                        )
                        // The created link pairs the returned price and expiry with the requested
                        // settings, and `pages` is how many pages the options select out of the
                        // document's page count.
                        viewModel.state.update {
                            it.copy(
                                creating = false,
                                created = CreatedShareLink(
                                    url = share.url,
                                    amountPoints = share.amountPoints,
                                    amountPaise = share.amountPaise,
                                    expiresInMs = share.expiresInMs,
                                    documentName = document.fileName,
                                    pages = request.countPages(document.pageCount),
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
