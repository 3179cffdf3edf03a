package app.print3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.discovery2.PrintEngine
import app.domain.ApiService
import app.logexport.Logger2
import app.models.JobQueueStatus
import app.models.PrinterLiveQueue
import app.print.PrintJob
import app.print.jobs.PrintJobQueue
import app.printing.PrefsStore
import app.printing.PrintHistoryRepository
import app.printing.PrinterRepository
import app.printing.ShareRepository
import app.printing.TopUpRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * View model of the print progress screen (Hilt `app.print3.Y1`): follows one queued job, polls the
 * server queue while it waits, and handles cancel, retry and the finished job.
 */
class PrintViewModel internal constructor(
    val printQueue: PrintJobQueue,
    val printHistory: PrintHistoryRepository,
    val printerRepository: PrinterRepository,
    val localDocuments: ApiService,
    val shareLinkRepository: ShareRepository,
    internal val sharedPrintTracker: PrefsStore,
    val pointsRepository: TopUpRepository,
    val printEngine: PrintEngine,
    val logger: Logger2
) : ViewModel() {

    private companion object

    var printerJob: Job? = null
    var lastRequestKey: String? = null

    /** Ids of finished jobs already handled, so each is handled once. */
    val pendingPrinterIds = LinkedHashSet<String>()

    /** The printer's live queue while the job waits. */
    val selectedPrinterState = MutableStateFlow<PrinterLiveQueue?>(null)
    val selectedPrinter: StateFlow<PrinterLiveQueue?> = selectedPrinterState.asStateFlow()

    /** The server's queue status of the job. */
    val jobErrorState = MutableStateFlow<JobQueueStatus?>(null)
    val jobError: StateFlow<JobQueueStatus?> = jobErrorState.asStateFlow()

    private val jobFlows = HashMap<String, StateFlow<PrintJob?>>()

    /**
     * The local job [jobId] as the queue stores it. Each emission starts the queue poll for a waiting
     * job and handles a finished one.
     */
    fun job(jobId: String): StateFlow<PrintJob?> = jobFlows.getOrPut(jobId) {
        printQueue.observeJob(jobId)
            .onEach { job ->
                if (job != null && !job.state.isTerminal && job.serverJobId != null) {
                    selectPrinter(job.serverJobId, job.target.printerId)
                }
                handleJobStatus(this, job)
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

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
        printerJob = viewModelScope.launch { JobStatusPoller(requestKey, printerId, this@PrintViewModel) }
    }

    /** Polls the queue again at once. */
    fun refreshQueue(job: PrintJob) {
        printerJob?.cancel()
        printerJob = null
        lastRequestKey = null
        selectPrinter(job.serverJobId, job.target.printerId)
    }

    /** Leaves the server queue: the job is cancelled. */
    fun leaveQueue(jobId: String, job: PrintJob?) {
        cancel(jobId)
    }

    fun cancel(jobId: String) {
        viewModelScope.launch { printQueue.cancel(jobId) }
    }

    fun retry(jobId: String) {
        viewModelScope.launch { printQueue.retry(jobId) }
    }

    /** A job that failed while connecting is retried the same way. */
    fun retryConnection(jobId: String) = retry(jobId)
}
