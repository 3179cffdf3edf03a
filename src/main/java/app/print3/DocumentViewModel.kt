package app.print3

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure
import app.logexport.Logger2
import app.models.PrintConfig
import app.models.PrintOptions
import app.models.StoredDocument
import app.printing.ShareRepository
import app.printing.TopUpRepository
import app.config.ConfigRepository
import app.config.ApiService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DocumentViewModel(
    private val localDocuments: ApiService,
    private val shareLinks: ShareRepository,
    private val pointsRepository: TopUpRepository,
    private val configRepository: ConfigRepository,
    private val logger: Logger2,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Falls back to an empty id when the saved state has no "documentId" entry.
     */
    private val documentId: String = savedStateHandle["documentId"] ?: ""

    private val _uiState =
        MutableStateFlow(SharePrintConfigUiState(options = PrintOptions(), config = PrintConfig.Default))

    val uiState: StateFlow<SharePrintConfigUiState> = _uiState.asStateFlow()



    init {
        // These three coroutines run independently in viewModelScope and are cancelled when the
        // ViewModel is cleared, so none can rely on another having finished.
        viewModelScope.launch { LoadDocumentAction() }
        viewModelScope.launch { RefreshCoroutine() }
        viewModelScope.launch { StateCollector2() }

    }


    /** Applies the result of loading the document to the UI state. */
    private fun reduce(result: ApiResult<StoredDocument>) {
        // On success the selection and option error are reset for the new document. On failure the
        // previous document stays and only the message is stored. Both cases end loading.
        _uiState.update {
            when (result) {
                is ApiSuccess -> it.copy(
                    document = result.value,
                    options = it.options.copy(selected = emptySet(), error = null),
                    loading = false,
                )

                is Failure -> it.copy(loading = false, error = result.error.message)
            }
        }
    }


    fun onDocumentsSelected(picked: List<Uri>) {
        // Returns without starting work when nothing was picked or a creation is already in
        // progress.
        if (picked.isEmpty() || _uiState.value.creating) return
        viewModelScope.launch { ShareFilesJob(picked) }
    }
}
