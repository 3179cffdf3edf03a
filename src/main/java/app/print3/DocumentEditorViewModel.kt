package app.print3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.ApiService
import app.models.StoredDocument
import app.printing.DocumentStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SavedFilesViewModel(
    private val localDocuments: ApiService,
) : ViewModel() {
    /**
     * Kotlin runs init blocks and property initializers in declaration order, so the properties
     * declared below are not yet set when this launch is made.
     */
    init {
        viewModelScope.launch(block = SavedFilesLoader(this))
    }

    private val filter = MutableStateFlow(DocumentFilter.ALL)
    private val searchQuery = MutableStateFlow("")
    private val isRefreshing = MutableStateFlow(false)
    private val isSelecting = MutableStateFlow(false)
    private val isSorting = MutableStateFlow(false)
    private val isDeleting = MutableStateFlow(false)
    private val selectedIds = MutableStateFlow<Set<String>>(emptySet())
    private val pendingUri = MutableStateFlow<String?>(null)
    /**
     * filterNotNull means nothing is emitted until the store reports a list, so uiState shows its
     * default until then.
     */
    private val localStatus = (localDocuments as DocumentStore).observeLocalDocuments().filterNotNull()
    private val query = combine(localStatus, filter, searchQuery, isRefreshing) { documents, status, text, refreshing ->
        SavedFilesViewModel.Companion.Query(documents, status, text, refreshing)
    }
    private val selection = combine(isSelecting, isSorting, isDeleting, selectedIds) { selecting, sorting, deleting, ids ->
        SavedFilesViewModel.Companion.Selection(selecting, sorting, deleting, ids)
    }

    /**
     * These classes only bundle flows: typed combine overloads take at most five flows, and the
     * screen state needs nine.
     */
    companion object {
        data class Query(
            val documents: List<StoredDocument>,
            val filter: DocumentFilter,
            val query: String,
            val refreshing: Boolean,
        )

        data class Selection(
            val selecting: Boolean,
            val sorting: Boolean,
            val deleting: Boolean,
            val ids: Set<String>,
        )
    }

    /**
     * WhileSubscribed(5_000) keeps the upstream running for five seconds after the last collector
     * leaves, so a short gap does not restart loading.
     */
    val uiState = combine(query, selection, pendingUri) { query, selection, uri ->
        SavedFilesUiState(
            filter = query.filter,
            query = query.query,
            isRefreshing = query.refreshing,
            isSelecting = selection.selecting,
            isSorting = selection.sorting,
            isDeleting = selection.deleting,
            selectedIds = selection.ids,
            pagePickerUri = uri,
            documents = query.documents,
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), SavedFilesUiState())
}
