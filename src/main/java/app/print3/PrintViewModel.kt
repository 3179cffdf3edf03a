package app.print3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.discovery2.PrintEngine
import app.logexport.Logger2
import app.models.Printer
import app.print.jobs.PrintJobQueue
import app.printing.PrefsStore
import app.printing.PrinterRepository
import app.printing.ShareRepository
import app.printing.TopUpRepository
import app.storage.ApiService
import app.storage.PrintHistory
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PrintViewModel(
    val printQueue: PrintJobQueue,
    val printHistory: PrintHistory,
    val printerRepository: PrinterRepository,
    val localDocuments: ApiService,
    val shareLinks: ShareRepository,
    val sharedPrints: PrefsStore,
    val pointsRepository: TopUpRepository,
    val printEngine: PrintEngine,
    logger: Logger2
) : ViewModel() {

    private companion object

    var printerJob: Job? = null
    var lastRequestKey: String? = null

    val pendingPrinterIds = LinkedHashSet<String>()
    val printersStateFlow = MutableStateFlow(RatingUiState())
    val printers: StateFlow<RatingUiState> = printersStateFlow.asStateFlow()
    val selectedPrinterState = MutableStateFlow<Printer?>(null)
    val selectedPrinter: StateFlow<Printer?> = selectedPrinterState.asStateFlow()
    val jobErrorState = MutableStateFlow<String?>(null)
    val jobError: StateFlow<String?> = jobErrorState.asStateFlow()

    fun selectPrinter(requestKey: String?, printerId: String) {
        val existingJob = printerJob
        // A finished job does not block this call, so the same key starts a new poll once the
        // previous one is done.
        if (existingJob != null && existingJob.isActive) {
            // Same request is already running
            if (requestKey == lastRequestKey) return
            printerJob?.cancel()
        }
        // The key is stored before launching, so repeated calls while the new job is active return
        // early.
        lastRequestKey = requestKey
        printerJob = viewModelScope.launch(block = JobStatusPoller(requestKey, printerId, this))
    }
}
