/*
 * Holds the share-link screen state. The token is read from the saved state handle and the state
 * starts as loading. Construction checks the token and starts a coroutine that collects shared
 * links from the printer repository. A blank token ends loading at once with an unusable reason;
 * any other token starts a state update in viewModelScope. startPrint reads the current state and
 * starts the print only when a printer, a request with a first document, and no earlier start are
 * all present. setIsConnected supplies that printer.
 */
package app.print3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.models.Printer
import app.printing.PrefsStore
import app.printing.PrinterRepository
import app.printing.ShareRepository
import app.logexport.Logger2
import app.print.jobs.PrintJobQueue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ShareLinkViewModel internal constructor(
    internal val shareLinks: ShareRepository,
    internal val printQueue: PrintJobQueue,
    internal val sharedPrints: PrefsStore,
    internal val logger: Logger2,
    printerRepository: PrinterRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /** The share token read from the saved state handle. */
    val token: String = savedStateHandle.get<String>("token").orEmpty()

    /**
     * Starts as loading, so the screen shows progress until validateToken or the launched update
     * changes it.
     */
    @JvmField internal val _uiState = MutableStateFlow(SharedPrintUiState(loading = true))
    val uiState: StateFlow<SharedPrintUiState> = _uiState.asStateFlow()

    init {
        // The blank-token branch updates the state synchronously, before the collector coroutine
        // below runs.
        validateToken()
        viewModelScope.launch { collectSharedLinks(printerRepository, this@ShareLinkViewModel) }
    }

    fun validateToken() {
        if (token.isBlank()) {
            _uiState.update { it.copy(loading = false, unusableReason = "That link isn't a Contoso share link.") }
            return
        }
        viewModelScope.launch { SharedPrintStateUpdate(this@ShareLinkViewModel)() }
    }

    /** Claims the link, downloads its document and queues the print on the connected printer. */
    fun startPrint() {
        val state = _uiState.value
        // A missing printer, request or document makes the call return without any change to the
        // state; only the request's first document is printed.
        val printer = state.printer ?: return
        val request = state.request ?: return
        val document = request.documents.firstOrNull() ?: return
        // Stops a second start: a tap while preparing, or after a job id is recorded, does
        // nothing.
        if (state.preparing || state.startedJobId != null) return
        viewModelScope.launch { SharedPrintStart(this@ShareLinkViewModel, printer, document, request)() }
    }

    /** The printer the job will go to; null while none is connected. */
    fun setIsConnected(printer: Printer?) {
        // copy keeps every other field, so connecting or disconnecting leaves the loaded request
        // and job state as they were.
        _uiState.update { it.copy(printer = printer) }
    }
}
