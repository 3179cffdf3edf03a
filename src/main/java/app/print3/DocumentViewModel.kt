package app.print3

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.ApiService
import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure
import app.logexport.Logger2
import app.models.PrintOptions
import app.models.StoredDocument
import app.printing.ConfigRepository
import app.printing.ShareRepository
import app.printing.TopUpRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The share-link configuration of one document (route share/config/{documentId}). */
class DocumentViewModel(
    val localDocuments: ApiService,
    val shareLinks: ShareRepository,
    val points: TopUpRepository,
    val configRepository: ConfigRepository,
    val logger: Logger2,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Falls back to an empty id when the saved state has no "documentId" entry.
     */
    val documentId: String = savedStateHandle["documentId"] ?: ""

    val state =
        MutableStateFlow(SharePrintConfigUiState(null, PrintOptions(), null, null, false, false, null, null))

    val uiState: StateFlow<SharePrintConfigUiState> = state.asStateFlow()



    init {
        // These three coroutines run independently in viewModelScope and are cancelled when the
        // ViewModel is cleared, so none can rely on another having finished.
        viewModelScope.launch { LoadDocumentAction(this@DocumentViewModel).invoke() }
        viewModelScope.launch { refreshCoroutine() }
        viewModelScope.launch { StateCollector2(this@DocumentViewModel)() }

    }


    /** Applies the result of loading the document to the UI state. */
    internal fun reduce(result: ApiResult<StoredDocument>?) {
        // On success the page selection and error are reset for the new document. On failure the
        // previous document stays and only the message is stored. Both cases end the update.
        state.update {
            when (result) {
                is ApiSuccess -> it.copy(
                    document = result.value,
                    options = it.options.copy(pages = null),
                    updatingFiles = false,
                    error = null,
                )

                is Failure -> it.copy(updatingFiles = false, error = result.error.message)
                null -> it.copy(updatingFiles = false)
            }
        }
    }


    fun onDocumentsSelected(picked: List<Uri>) {
        // Returns without starting work when nothing was picked or a creation is already in
        // progress.
        if (picked.isEmpty() || state.value.creating) return
        viewModelScope.launch { ShareFilesJob(this@DocumentViewModel, ArrayList(picked.map { it.toString() })).run() }
    }

    fun updateOptions(options: PrintOptions) = state.update { it.copy(options = options) }

    /** Uploads the document and creates its link, when the wallet covers the share's cost. */
    fun createLink() {
        val current = state.value
        val document = current.document ?: return
        val quote = current.toPrintJob() ?: return
        if (current.creating || current.updatingFiles) return
        val balance = current.balance ?: return
        // For example, a balance of 10 and a cost of 12 does nothing; 12 and 12 creates the link.
        if (balance.paise < quote.subtotal) return
        viewModelScope.launch { ShareLinkCreator(this@DocumentViewModel, document, current).create() }
    }

    fun errorShown() = state.update { it.copy(error = null) }
}
