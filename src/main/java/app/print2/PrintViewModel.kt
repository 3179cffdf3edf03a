package app.print2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.print.jobs.PrintJobQueue
import history.PrintHistory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import restore.PrintHistoryRestorer

/** Order list state: restores print history, then filters, searches and sorts the queued print jobs. */
// ONE COMBINE. No nested combines.
class PrintViewModel(
    private val printQueue: PrintJobQueue,
    private val printHistoryRestorer: PrintHistoryRestorer,
    printHistory: PrintHistory
) : ViewModel() {

    private val uiState = MutableStateFlow(OrdersUiState())
    private val isLoading = MutableStateFlow(true)

    /**
     * The loading flag stays true until restore returns, then drops to false.
     */
    init {
        viewModelScope.launch {
            printHistoryRestorer.restore()
            isLoading.value = false
        }
    }

    /**
     * A change in jobs, UI state or the loading flag reruns jobListFilter. Sharing stops 5 seconds
     * after the last subscriber leaves, so brief gaps keep it running.
     */
    val stateFlow: StateFlow<OrdersUiState> = combine(
        printQueue.jobsFlow,
        uiState,
        isLoading
    ) { jobs, state, isLoading ->
        jobListFilter(jobs, state, isLoading)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), OrdersUiState(isLoading = true))

    /**
     * A new query also resets visibleCount to 5.
     */
    fun setQuery(q: String) = uiState.update { it.copy(query = q, visibleCount = 5) }
}
