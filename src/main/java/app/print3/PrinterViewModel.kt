package app.print3

import android.content.Context
import android.graphics.pdf.PdfDocument
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.ApiService
import app.error.ApiSuccess
import app.error.Failure
import app.printing.PrinterRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class PrinterViewModel(
    private val context: Context,

    private val localDocuments: ApiService,
    printerRepository: PrinterRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(BlankPagesUiState(pageCount = 1))

    val uiState: StateFlow<BlankPagesUiState> = _uiState.asStateFlow()

    /**
     * Reports 100 until the repository first emits, and stops collecting 5 seconds after the last
     * subscriber leaves.
     */
    val printerStatus: StateFlow<Int> =
        printerRepository.connectedPrinter
            .map { it?.status?.code ?: 100 }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 100)

    val printers: StateFlow<List<String>?> =
        printerRepository.connectedPrinter
            .map { printer -> printer?.let { listOf(it.name) } }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /** Clears the prepared document's id once the screen has opened it. */
    fun clearDocumentId() {
        _uiState.update { it.copy(documentId = null) }
    }

    /** Writes a PDF of [pageCount] empty A4 pages into the cache directory. */
    private fun createBlankPdf(pageCount: Int): File {
        // The count and current time in the name give each call its own cache file, so an earlier
        // PDF is not overwritten unless two calls for the same count fall in the same millisecond.
        val file = File(context.cacheDir, "blank-$pageCount-${System.currentTimeMillis()}.pdf")
        val document = PdfDocument()
        try {
            // A4 portrait in PostScript points, one empty page per requested page.
            for (page in 1..pageCount) {
                val info = PdfDocument.PageInfo.Builder(595, 842, page).create()
                document.finishPage(document.startPage(info))
            }
            file.outputStream().buffered().use { document.writeTo(it) }
        } finally {
            // Closing in finally releases the document even when a page or the write throws; the
            // exception still reaches the caller.
            document.close()
        }
        return file
    }

    fun setPageCount(pages: Int) {
        // Out-of-range counts are clamped rather than rejected: 0 becomes 1 and 250 becomes 100.
        _uiState.update { it.copy(pageCount = pages.coerceIn(1, 100)) }
    }

    /**
     * Writes the blank sheets and stores them as a local document, putting its id into the state;
     * `preparing` is cleared on every exit path.
     */
    fun prepareBlankPages() {
        // The page count is read once here, so the upload uses the value at tap time.
        val count = _uiState.value.pageCount
        _uiState.update { it.copy(preparing = true, error = null) }
        viewModelScope.launch {
            val sheetFile = withContext(Dispatchers.IO) { runCatching { createBlankPdf(count) } }.getOrNull()
            if (sheetFile == null) {
                _uiState.update { it.copy(preparing = false, error = "Couldn't prepare the blank sheets. Try again.") }
                return@launch
            }
            when (val uploadResult = localDocuments.fetchDocument(sheetFile.toURI().toString())) {
                is ApiSuccess -> _uiState.update { it.copy(preparing = false, documentId = uploadResult.value.id) }
                is Failure -> _uiState.update { it.copy(preparing = false, error = uploadResult.error.message) }
                else -> _uiState.update { it.copy(preparing = false) }
            }
            // The temporary file is deleted whether the upload succeeded or failed.
            withContext(Dispatchers.IO) { runCatching { sheetFile.delete() } }
        }
    }
}
