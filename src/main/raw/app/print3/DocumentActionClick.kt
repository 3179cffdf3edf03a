/*
 * Builds a click handler for a document action: kind 0 revokes the document, and any other kind
 * deletes it, each launched in the view model's scope.
 */
package app.print3

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.print.PrintJob
import kotlinx.coroutines.launch

internal fun DocumentActionClick(
    kind: Int,
    viewModel: PrintViewModel,
    document: PrintJob,
    state: MutableState<Boolean>,
): () -> Unit = {
    when (kind) {
        0 -> {
            val documentId = document.documentId

            viewModel.viewModelScope.launch {
                viewModel.revokeDocument(documentId)
            }
            // Set at once, before the launched revoke or delete has finished.
            state.value = true
        }
        else -> {
            val documentId = document.documentId
            viewModel.viewModelScope.launch {
                viewModel.deleteDocument(documentId)
            }
            state.value = true
        }
    }
}
