/*
 * Resolves viewModel.documentId through AliasResolver on the store's dispatcher. It then stores
 * the result as the open document, or sets an error message when the result is null.
 */
package app.print3

import app.printing.AliasResolver
import app.printing.DocumentStore
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

private suspend fun MissingDocumentNotice(
    viewModel: PrintViewModel2,
) {
    // Throws ClassCastException unless localDocuments is a DocumentStore.
    val store = viewModel.localDocuments as DocumentStore
    val document = withContext(store.dispatcher, AliasResolver(store, viewModel.documentId))
    viewModel.uiState.update { state ->
        if (document != null) state.copy(document = document)
        else state.copy(error = "That document is no longer on this phone. Upload it again.")
    }
}
