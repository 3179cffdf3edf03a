package app.print2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.ApiSuccess
import app.error.Failure
import app.print.PrintJob
import app.print3.RatingUiState
import app.print.jobs.PrintJobQueue
import app.printing.PrintHistoryRepository
import app.printing.PrintJobDependencies
import app.printing.TopUpRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The order detail view model (the DI's f6.z, OrderDetailViewModel): one queued job, retry and print again. */
class PrintViewModel2(
    internal val printQueue: PrintJobQueue,
    internal val pointsRepository: TopUpRepository,
    internal val printOrders: PrintJobDependencies,
    private val printHistory: PrintHistoryRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Session id of the submit in progress; cleared once its print has been queued.
     */
    internal var oneTimeSessionId: String? = null

    /**
     * A missing "jobId" key falls back to an empty id rather than null.
     */
    val jobId: String = savedStateHandle["jobId"] ?: ""

    /**
     * The upstream stays active for 2 seconds after the last subscriber leaves, so brief gaps do
     * not restart observation. The value is null until the first emission.
     */
    val job: StateFlow<PrintJob?> = printQueue.jobs.map { jobs -> jobs.firstOrNull { it.id == jobId } }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(2_000),
        initialValue = null,
    )

    /**
     * Starts in Loading. SubmitPrintJob replaces it with Success or Error.
     */
    internal val _state = MutableStateFlow<PrintResult>(PrintResult.Loading)
    val state: StateFlow<PrintResult> = _state.asStateFlow()

    /** True while "print again" is being submitted. */
    val submitting = MutableStateFlow(false)

    /** Queues the failed job again. */
    fun retry() {
        viewModelScope.launch { RefreshPrintQueue(this@PrintViewModel2).invoke() }
    }

    /** Creates a new server order for the same document and options and queues it. */
    fun printAgain() {
        val current = job.value ?: return
        if (submitting.value) return
        submitting.value = true
        viewModelScope.launch {
            try {
                SubmitPrintJob(current, this@PrintViewModel2, jobId).invoke()
            } finally {
                submitting.value = false
            }
        }
    }

    /** The rating dialog of a finished order. */
    val rating = MutableStateFlow(RatingUiState())

    fun openRating() = rating.update { RatingUiState(open = true) }

    fun closeRating() = rating.update { it.copy(open = false) }

    /**
     * Sends the rating and marks the job rated: an order's to `POST api/ratings/orders/{orderId}`, a print made
     * without an order (a shared print) to `POST api/ratings/prints` under its server job.
     */
    fun rateOrder(stars: Int, comment: String?) {
        val current = job.value ?: return
        val orderId = current.orderId
        if (rating.value.submitting) return
        rating.update { it.copy(submitting = true, error = null) }
        viewModelScope.launch {
            val sent = if (orderId != null) printHistory.rateOrder(orderId, stars, comment)
                else printHistory.ratePrint(current.serverJobId ?: current.id, stars, comment, current.target.displayName, current.documentName)
            when (val result = sent) {
                is ApiSuccess -> {
                    printQueue.saveJob(current.copy(isRated = true, ratingStars = stars, ratingComment = comment))
                    rating.value = RatingUiState(submitted = true)
                }
                is Failure -> rating.update { it.copy(submitting = false, error = result.error.message) }
            }
        }
    }

    /** Cancels the job. */
    fun cancel() {
        viewModelScope.launch { printQueue.cancel(jobId) }
    }
}
