/*
 * Builds a file of `count` blank sheets off the main thread, stores it as a document, and
 * publishes either its id or an error in the view model's state, clearing `preparing` on each
 * path.
 */
package app.print3

import app.error.ApiSuccess
import app.error.Failure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

private class BlankSheetUploader(private val store: PrinterViewModel, private val count: Int) {
    suspend fun upload() {
        store.state.update { it.copy(preparing = true, error = null) }
        val sheetFile = withContext(Dispatchers.IO) {
            PdfJpegConverter(store, count)
        }.getOrNull()

        if (sheetFile == null) {
            store.state.update { it.copy(preparing = false, error = "Couldn't prepare the blank sheets. Try again.") }
            return
        }

        val uploadResult = store.localDocuments.fetchDocument(sheetFile.toURI().toString())
        when (uploadResult) {
            is ApiSuccess -> {
                store.state.update { it.copy(preparing = false, documentId = uploadResult.value.id) }
            }
            is Failure -> {
                store.state.update { it.copy(preparing = false, error = uploadResult.error.message) }
            }
        }
        // The temporary sheet file is deleted after the upload attempt, whatever its result.
        withContext(Dispatchers.IO) { FileDeleteAction(sheetFile) }
    }
}
