/*
 * Hands screen events to PrintViewModel2 as coroutines in its viewModelScope. There is a resume
 * hook and two picker results: one uploads new documents and the other appends pages.
 */
package app.print3

import android.net.Uri
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private fun LifecycleResumePauseEffectScope.onDocumentScreenResumed(
    viewModel: PrintViewModel2,
): LifecyclePauseOrDisposeEffectResult {
    // The refresh coroutine and onScreenResumed run independently of each other, and nothing is
    // undone on pause or dispose.
    viewModel.viewModelScope.launch(block = RefreshOnResume(viewModel))
    viewModel.onScreenResumed()
    return onPauseOrDispose { }
}

/**
 * An empty picker result launches nothing. Otherwise the URIs are passed on as strings.
 */
private fun uploadPickedDocuments(viewModel: PrintViewModel2, uris: List<Uri>) {
    if (uris.isNotEmpty()) {
        val uriStrings = uris.map { it.toString() }
        if (uriStrings.isNotEmpty()) {
            viewModel.viewModelScope.launch(block = UploadDocuments(uriStrings, viewModel))
        }
    }
}

private fun appendPickedPages(viewModel: PrintViewModel2, uris: List<Uri>) {
    if (uris.isNotEmpty()) {
        val uriStrings = uris.map { it.toString() }
        if (uriStrings.isNotEmpty()) {
            // Pages can only be added to the document that is currently open.
            val document = viewModel.uiState.value.document
            // With no document open, the picked pages are dropped.
            if (document != null) {
                viewModel.viewModelScope.launch(block = AppendPages(document, uriStrings, viewModel))
            }
        }
    }
}
