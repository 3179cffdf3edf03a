package app.print3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class DocumentSelectionViewModel2(val localDocuments: ApiService, val selection: SelectionHolder) : ViewModel() {
    // Takes over the pending selection and clears it in the holder
    private val pagesState: MutableStateFlow<ImageCollectionUiState> = MutableStateFlow(ImageCollectionUiState(uris = selection.state.value.also { selection.state.value = emptyList() }, saving = false))
    val uiState: StateFlow<ImageCollectionUiState> = pagesState.asStateFlow()

    init {
        viewModelScope.launch {
        }
    }

    fun addPages(pages: List<Any>) {
        // New pages are appended in order, and distinct keeps only the first copy of a page
        // already present. Any earlier error is cleared.
        pagesState.update { state -> state.copy(uris = (state.uris + pages).distinct(), error = null) }
    }

    fun renamePage(page: Int, newName: String) {
        // An index outside the list leaves the state unchanged; otherwise only that entry is
        // replaced with the new name.
        pagesState.update { state ->
            if (page in state.uris.indices) state.copy(uris = state.uris.toMutableList().apply { this[page] = newName }) else state
        }
    }

    companion object {
        val dateFormat = SimpleDateFormat("d MMM HH:mm", Locale.getDefault())
    }
}
