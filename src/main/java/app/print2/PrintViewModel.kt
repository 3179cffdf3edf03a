/*
 * Holds the order list screen state: user choices live in uiState, restore progress lives in
 * restoring, and state combines both with the queue's jobs through jobListFilter, so a change in
 * any of the three sources re-runs filtering and sorting.
 */
package app.print2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.print.jobs.PrintJobQueue
import app.printing.PrintHistoryRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.history.PrintHistoryRestorer

/** Order list state: restores print history, then filters, searches and sorts the queued print jobs. */
// ONE COMBINE. No nested combines.
class PrintViewModel(
    private val printQueue: PrintJobQueue,
    internal val printHistoryRestorer: PrintHistoryRestorer,
    printHistory: PrintHistoryRepository
) : ViewModel() {

    internal val uiState = MutableStateFlow(OrdersUiState())

    /** True until the history restore returns. */
    internal val restoring = MutableStateFlow(true)

    init {
        // Launched once on construction in viewModelScope, so it is cancelled when the ViewModel
        // is cleared.
        viewModelScope.launch(block = FlagResetSuspend(this))
    }

    /**
     * The upstream stays active for five seconds after the last subscriber leaves; before the
     * first emission, collectors see isLoading = true.
     */
    val state: StateFlow<OrdersUiState> = combine(
        printQueue.jobs,
        uiState,
        restoring
    ) { jobs, state, isLoading ->
        jobListFilter(jobs, state, isLoading)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), OrdersUiState(isLoading = true))

    /**
     * Changing the query or the filter resets paging to five visible orders.
     */
    fun setQuery(q: String) = uiState.update { it.copy(query = q, visibleCount = 5) }

    fun setFilter(filter: OrderFilter) = uiState.update { it.copy(filter = filter, visibleCount = 5) }

    /** Toggles between LATEST and OLDEST. */
    fun toggleSort() = uiState.update { it.copy(sort = if (it.sort == OrderSort.LATEST) OrderSort.OLDEST else OrderSort.LATEST) }

    /**
     * Clears the query both when search opens and when it closes.
     */
    fun toggleSearch() = uiState.update { it.copy(isSearchVisible = !it.isSearchVisible, query = "") }

    fun retry(jobId: String) {
        viewModelScope.launch { printQueue.retry(jobId) }
    }

    fun cancel(jobId: String) {
        viewModelScope.launch { printQueue.cancel(jobId) }
    }

    /**
     * Adds five per call, so 5 becomes 10.
     */
    fun loadMore() = uiState.update { it.copy(visibleCount = it.visibleCount + 5) }
}
