package app.print3

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.ApiService
import app.error.ApiSuccess
import app.error.Failure
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DocumentSelectionViewModel2(val documents: ApiService, val selection: ImageSelection) : ViewModel() {
    // Takes over the pending selection and clears it in the holder
    val pagesState: MutableStateFlow<ImageCollectionUiState> = MutableStateFlow(
        ImageCollectionUiState(
            images = selection.selectedImages.value.also { selection.selectedImages.value = emptyList() },
            building = false, progressCurrent = 0, progressTotal = 0, error = null, documentId = null,
        )
    )
    val uiState: StateFlow<ImageCollectionUiState> = pagesState.asStateFlow()

    init {
        viewModelScope.launch {
            // A crop with no index to replace appends the image as a new page. Otherwise the
            // page at that index is updated.
            selection.croppedImages.collect { cropped ->
                val idx = cropped.replaceIndex
                if (idx != null) renamePage(idx, cropped.uri) else addPages(listOf(cropped.uri))
            }
        }
    }

    fun addPages(pages: List<String>) {
        // New pages are appended in order, and distinct keeps only the first copy of a page
        // already present. Any earlier error is cleared.
        pagesState.update { state -> state.copy(images = (state.images + pages).distinct(), error = null) }
    }

    fun renamePage(page: Int, newName: String) {
        // An index outside the list leaves the state unchanged; otherwise only that entry is
        // replaced with the new name.
        pagesState.update { state ->
            if (page in state.images.indices) state.copy(images = state.images.toMutableList().apply { this[page] = newName }) else state
        }
    }

    /** Combines the pages, in order, into one PDF named "Photos <date> (n).pdf". */
    fun buildDocument() {
        val photos = uiState.value.images
        if (photos.isEmpty() || uiState.value.building) return
        pagesState.update { it.copy(building = true, error = null, progressCurrent = 0, progressTotal = photos.size) }
        viewModelScope.launch {
            // For three photos this gives "Photos <formatted date> (3).pdf".
            val name = "Photos " + dateFormat.format(Date()) + " (" + photos.size + ").pdf"
            // Both outcomes clear building. On failure documentId keeps its previous value.
            when (val result = documents.saveDocuments(ArrayList(photos.map { Uri.parse(it) }), name)) {
                is ApiSuccess -> pagesState.update {
                    it.copy(building = false, progressCurrent = photos.size, documentId = result.value.firstOrNull()?.id)
                }
                is Failure -> pagesState.update { it.copy(building = false, error = result.error.message) }
                else -> pagesState.update { it.copy(building = false) }
            }
        }
    }

    /** Clears the built document's id once the screen has opened it. */
    fun clearDocumentId() {
        pagesState.update { it.copy(documentId = null) }
    }

    companion object {
        val dateFormat = SimpleDateFormat("d MMM HH:mm", Locale.getDefault())
    }
}
