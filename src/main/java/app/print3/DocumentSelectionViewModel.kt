/*
 * Turns file URIs picked by the user into stored documents and publishes each outcome through
 * uiState. openFiles chooses a path by count and type: one URI goes to uploadFirstUri, several
 * PDFs are merged with saveDocuments, and any other mix is fetched one by one in readFiles.
 * selectFiles instead puts several URIs into the shared ImageSelection and sets arrangeImages. The
 * paths that read or store set storing to true first and back to false when they finish.
 */
package app.print3

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.ApiService
import app.error.ApiSuccess
import app.error.Failure
import app.models.StoredDocument
import app.printing.PrinterRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Locale

class DocumentSelectionViewModel(
    val documents: ApiService,
    private val selection: ImageSelection,
    printerRepository: PrinterRepository,
    private val context: Context,
) : ViewModel() {

    /**
     * Starts as null, so the UI can tell "not known yet" from "no printer", and keeps the upstream
     * for 2 seconds after the last subscriber leaves.
     */
    val printerConnected: StateFlow<Boolean?> = printerRepository.connectedPrinter
        .map { it != null }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(2_000), null)

    val uiState = MutableStateFlow(
        UploadUiState(
            storing = false,
            error = null,
            storedDocument = null,
            arrangeImages = false,
            duplicateNotice = null,
        )
    )
    val state: StateFlow<UploadUiState> = uiState.asStateFlow()

    /**
     * Starts as an empty list rather than null, although the type allows null.
     */
    val localFiles: StateFlow<List<StoredDocument>?> = documents.observeLocalDocuments()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(2_000), emptyList())

    /**
     * Only error and duplicateNotice are cleared; storedDocument and arrangeImages keep their
     * values.
     */
    fun resetState() {
        uiState.update { it.copy(error = null, duplicateNotice = null) }
    }

    fun openFiles(uris: List<String>) {
        if (uris.isEmpty()) return
        if (uris.size == 1) {
            viewModelScope.launch { openSingleUri(uris) }
        } else {
            // Several files are merged only when every one of them is a PDF (by extension or MIME type).
            if (uris.size > 1 && uris.all { uri ->
                    uri.lowercase(Locale.ROOT).endsWith(".pdf") || runCatching {
                        // A lookup that throws counts as not a PDF, so one such URI sends the
                        // whole batch to openFilesSeparately.
                        context.contentResolver.getType(Uri.parse(uri)) == "application/pdf"
                    }.getOrDefault(false)
                }
            ) {
                viewModelScope.launch { mergeFilesJob(uris) }
            } else {
                viewModelScope.launch { openFilesSeparately(uris) }
            }
        }
    }

    fun selectFiles(uris: List<String>) {
        if (uris.isEmpty()) return
        if (uris.size == 1) {
            openFiles(uris)
        } else {
            // Nothing is stored here; the screen shows the arrange step for the chosen images.
            selection.selectedImages.value = uris
            uiState.update { it.copy(arrangeImages = true) }
        }
    }

    suspend fun readFiles(uris: List<String>) {
        uiState.update { it.copy(storing = true, error = null) }
        val native = mutableListOf<StoredDocument>()
        val errors = mutableListOf<String>()
        // Results that are neither ApiSuccess nor Failure are skipped and count neither as read
        // nor as errors.
        for (uri in uris) when (val r = documents.fetchDocument(uri)) {
            is ApiSuccess -> native += r.value
            is Failure -> errors += r.error.message
            else -> {}
        }
        // Example: with 3 URIs and 1 failure, the message is "1 of 3 files couldn't be read."; if
        // every URI fails, the first failure's own message is shown.
        val error =
            if (errors.isEmpty()) null
            else if (native.isEmpty()) errors.first()
            else "${errors.size} of ${uris.size} files couldn't be read."
        // A document is handed on only when exactly one URI was given and it was read, so several
        // URIs leave storedDocument null.
        val single = uris.singleOrNull()?.let { native.singleOrNull() }
        uiState.update {
            it.copy(
                storing = false,
                error = error,
                storedDocument = single,
            )
        }
    }

    /** One file: a stored copy of the same file raises the duplicate notice, else it is opened. */
    private suspend fun openSingleUri(uris: List<String>) = uploadFirstUri(this, uris)

    /** Several files that are not all PDFs: each is read and stored on its own. */
    private suspend fun openFilesSeparately(uris: List<String>) = readFiles(uris)

    /** Several PDFs: merged into one stored document named "Merged-<n>-files.pdf". */
    private suspend fun mergeFilesJob(uris: List<String>) {
        uiState.update { it.copy(storing = true, error = null) }
        val result = documents.saveDocuments(ArrayList(uris.map { Uri.parse(it) }), "Merged-${uris.size}-files.pdf")
        // Only the first document of a successful result is published, and any other result just
        // ends storing without setting an error.
        when (result) {
            is ApiSuccess -> uiState.update { it.copy(storing = false, storedDocument = result.value.firstOrNull()) }
            is Failure -> uiState.update { it.copy(storing = false, error = result.error.message) }
            else -> uiState.update { it.copy(storing = false) }
        }
    }
}
