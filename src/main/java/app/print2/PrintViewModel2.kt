package app.print2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.history.PrintHistory
import app.print.PrintJob
import app.print.jobs.PrintJobQueue
import app.printing.BalanceRepository
import app.printing.DocumentActions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn

class PrintViewModel2(
    internal val printQueue: PrintJobQueue,
    internal val pointsRepository: BalanceRepository,
    internal val printOrders: DocumentActions,
    printHistory: PrintHistory,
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
    val job: StateFlow<PrintJob?> = printQueue.observeJob(jobId).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(2_000),
        initialValue = null,
    )

    /**
     * Starts in Loading. SubmitPrintJob replaces it with Success or Error.
     */
    internal val _state = MutableStateFlow<PrintResult>(PrintResult.Loading)
    val state: StateFlow<PrintResult> = _state.asStateFlow()
}
