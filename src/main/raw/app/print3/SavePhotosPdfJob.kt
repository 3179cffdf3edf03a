/*
 * Combines the given photos into one PDF through the view model's document repository and records
 * the outcome in its UI state. The PDF is named from the current date and the photo count, and the
 * work runs on the repository's dispatcher. Success stores the new document's id and failure
 * stores the value from getError(); both clear building.
 */
package app.print3

import app.printing.CombineImagesToPdf
import app.printing.DocumentRepository
import app.flow2.SwitchFunction
import app.error.ApiSuccess
import app.error.Failure
import kotlinx.coroutines.withContext

class SavePhotosPdfJob(
    val photos: List<PhotoItem>,
    val viewModel: DocumentSelectionViewModel2,
) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // With three photos the name is "Photos " + formatted date + " (3).pdf", where the date
        // text follows the view model's shared dateFormat.
        val name = "Photos " + DocumentSelectionViewModel2.dateFormat.format(java.util.Date()) + " (" + photos.size + ").pdf"
        val api = viewModel.documents
        val onPageCount = SwitchFunction(viewModel, 11)
        // This is an explicit cast: if documents is not a DocumentRepository, it throws
        // ClassCastException before any work starts.
        val repository = api as DocumentRepository
        val result = withContext(repository.dispatcher) {
            CombineImagesToPdf(
                photos = photos,
                documentApi = repository,
                name = name,
                onPageCount = onPageCount,
            ).run(this)
        }
        val state = viewModel.uiState
        when (result) {
            is ApiSuccess -> {
                // Each attempt rebuilds the copy from the latest state, so concurrent changes to
                // other fields survive; the failure branch uses the same loop.
                while (true) {
                    val value = state.value
                    if (state.compareAndSet(value, value.copy(
                            building = false,
                            documentId = result.value.id,
                        ))
                    ) break
                }
            }
            is Failure -> {
                while (true) {
                    val value = state.value
                    if (state.compareAndSet(value, value.copy(
                            building = false,
                            error = result.error.getError(),
                        ))
                    ) break
                }
            }
        }
    }
}
