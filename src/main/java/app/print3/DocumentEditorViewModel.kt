package app.print3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.ApiService
import app.printing.DocumentStore
import app.models.StoredDocument
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DocumentEditorViewModel(
    val localDocuments: ApiService,
) : ViewModel() {
    val filter = MutableStateFlow(DocumentFilter.ALL)
    val searchQuery = MutableStateFlow("")
    val isSearching = MutableStateFlow(false)
    val isSelecting = MutableStateFlow(false)
    val isDeleting = MutableStateFlow(false)
    val showManageStorage = MutableStateFlow(false)
    val selectedIds = MutableStateFlow<Set<String>>(emptySet())
    /** The message shown once (for example "Deleted 2 file(s)."). */
    val pendingUri = MutableStateFlow<String?>(null)
    /**
     * filterNotNull means nothing is emitted until the store reports a list, so uiState shows its
     * default (loading) until then.
     */
    private val localStatus = localDocuments.observeLocalDocuments().filterNotNull()
    private val query = combine(localStatus, filter, searchQuery, isSearching) { documents, status, text, searching ->
        Query(documents, status, text, searching)
    }
    private val selection = combine(isSelecting, isDeleting, showManageStorage, selectedIds) { selecting, deleting, storage, ids ->
        Selection(selecting, deleting, storage, ids)
    }

    /**
     * These classes only bundle flows: typed combine overloads take at most five flows, and the
     * screen state needs more.
     */
    private data class Query(
        val documents: List<StoredDocument>,
        val filter: DocumentFilter,
        val query: String,
        val searching: Boolean,
    )

    private data class Selection(
        val selecting: Boolean,
        val deleting: Boolean,
        val manageStorage: Boolean,
        val ids: Set<String>,
    )

    /**
     * WhileSubscribed(5_000) keeps the upstream running for five seconds after the last collector
     * leaves, so a short gap does not restart loading.
     */
    val uiState = combine(query, selection, pendingUri) { query, selection, message ->
        val text = query.query.trim()
        SavedFilesUiState(
            documents = query.documents.filter {
                query.filter.matches(it) && (text.isEmpty() || it.fileName.contains(text, ignoreCase = true))
            },
            allDocuments = query.documents,
            filter = query.filter,
            query = query.query,
            searching = query.searching,
            loading = false,
            showManageStorage = selection.manageStorage,
            showClearAllConfirm = selection.deleting,
            isMultiSelectMode = selection.selecting,
            selectedIds = selection.ids,
            message = message,
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), SavedFilesUiState())

    fun setQuery(text: String) = searchQuery.update { text }

    fun setFilter(value: DocumentFilter) = filter.update { value }

    fun toggleSearch() {
        isSearching.update { !it }
        searchQuery.update { "" }
    }

    fun openManageStorage() = showManageStorage.update { true }

    fun closeManageStorage() = showManageStorage.update { false }

    fun openClearAllConfirm() = isDeleting.update { true }

    fun closeClearAllConfirm() = isDeleting.update { false }

    /** Leaves multi-select mode and drops the selection. */
    fun clearSelection() {
        selectedIds.update { emptySet() }
        isSelecting.update { false }
    }

    fun toggleSelection(id: String) {
        selectedIds.update { if (id in it) it - id else it + id }
        isSelecting.update { true }
    }

    /** Deletes the selected files, then clears the selection and reports how many were deleted. */
    fun deleteSelected() {
        val ids = selectedIds.value
        // With nothing selected, no coroutine is launched.
        if (ids.isEmpty()) return
        viewModelScope.launch {
            ids.forEach { localDocuments.removeDocument(it) }
            clearSelection()
            // Counts requested ids, not confirmed removals.
            pendingUri.update { "Deleted ${ids.size} file(s)." }
        }
    }

    /** Deletes every saved file after the confirmation. */
    fun clearAllFiles() {
        isDeleting.update { false }
        viewModelScope.launch {
            // clearAll only drops expired files; every saved file goes here.
            (localDocuments as DocumentStore).clearLocalDocuments()
            clearSelection()
            pendingUri.update { "All files deleted." }
        }
    }

    fun messageShown() = pendingUri.update { null }
}
