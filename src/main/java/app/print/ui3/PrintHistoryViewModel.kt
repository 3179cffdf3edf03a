/*
 * Turns the print job queue into screen state holding per-period statistics. Each change to the
 * job list, the selected period or the refresh flag is combined into a new PrintHistoryUiState.
 * Jobs are grouped by calendar month relative to today. Creating the ViewModel starts one history
 * restore, which drives the refreshing flag.
 */
package app.print.ui3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.printing.TopUpRepository
import app.history.PrintHistoryRestorer
import app.print.jobs.PrintJobQueue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.Calendar

class PrintHistoryViewModel(
    printQueue: PrintJobQueue,
    private val pointsRepository: TopUpRepository,
    private val printHistoryRestorer: PrintHistoryRestorer,

) : ViewModel() {

    /**
     * The chosen period; its offset picks which month counts as current in the stats.
     */
    private val selectedPeriod = MutableStateFlow(Period.THIS_MONTH)
    private val isRefreshing = MutableStateFlow(false)

    val uiState: StateFlow<PrintHistoryUiState> =
        combine(printQueue.jobs, selectedPeriod, isRefreshing) { queue, period, refreshing ->
            val thisMonth = queue.filter { isInMonth(it.createdAt, period.offset) }
            val lastMonth = queue.filter { isInMonth(it.createdAt, period.offset + 1) }
            val colorPages = thisMonth.filter { it.options.color }.sumOf { it.totalPages }
            val pages = thisMonth.sumOf { it.totalPages }
            // The average is pages per job, and 0 when the period has no jobs, so nothing divides
            // by zero; 3 jobs with 10 pages give about 3.33.
            PrintHistoryUiState(
                period,
                PrintStats(
                    thisMonth.size,
                    lastMonth.size,
                    pages,
                    lastMonth.sumOf { it.totalPages },
                    thisMonth.sumOf { it.costPaise },
                    lastMonth.sumOf { it.costPaise },
                    colorPages,
                    pages - colorPages,
                    if (thisMonth.isEmpty()) 0.0F else pages.toFloat() / thisMonth.size,
                    thisMonth
                ),
                refreshing
            )
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            PrintHistoryUiState(
                Period.THIS_MONTH,
                PrintStats(0, 0, 0, 0, 0, 0, 0, 0, 0.0F, emptyList()),
                false
            )
        )

    private fun isInMonth(timestampMillis: Long, offset: Int): Boolean {
        // Moving today back by offset months makes the year check handle wraps: offset 1 in
        // January lands on December of the previous year.
        val now = Calendar.getInstance().apply { add(Calendar.MONTH, -offset) }
        val target = Calendar.getInstance().apply { this.timeInMillis = timestampMillis }
        return target.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
                target.get(Calendar.MONTH) == now.get(Calendar.MONTH)
    }

    init{
        viewModelScope.launch{

         isRefreshing.value = true
         // runCatching catches any failure of restore, so the flag always returns to false.
         runCatching { printHistoryRestorer.restore() }
         isRefreshing.value = false
        }
    }
}
