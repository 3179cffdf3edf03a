package app.print.ui3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.printing.TopUpRepository
import app.history.PrintHistoryRestorer
import app.models.StoredDocument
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

    private val selectedPeriod = MutableStateFlow(Period.THIS_MONTH)
    private val restoredHistory = MutableStateFlow<List<StoredDocument>>(emptyList())
    private val isRefreshing = MutableStateFlow(false)

    val uiState: StateFlow<PrintHistoryUiState> =
        combine(printQueue.jobs, selectedPeriod, restoredHistory, isRefreshing) { queue, period, history, refreshing ->
            val thisMonth = queue.filter { isInMonth(it.addedAt, 0) }
            val lastMonth = queue.filter { isInMonth(it.addedAt, 1) }
            PrintHistoryUiState(
                period,
                PrintStats(
                    thisMonth.size,
                    lastMonth.size,
                    thisMonth.sumOf { it.pageCount },
                    lastMonth.sumOf { it.pageCount },
                    0,
                    0,
                    0,
                    0,
                    0.0F,
                    history
                ),
                refreshing
            )
        }.stateIn(
            viewModelScope,
            E7.h0_2.a(SharingStarted.Companion, 2),
            PrintHistoryUiState(
                Period.THIS_MONTH,
                PrintStats(0, 0, 0, 0, 0, 0, 0, 0, 0.0F, emptyList()),
                false
            )
        )

    /**
     * Month and year are checked together, so the same month a year earlier does not match. With
     * offset 1, Calendar rolls January back to December of the previous year. Both sides use the
     * default time zone and locale calendar.
     */
    private fun isInMonth(timestampMillis: Long, offset: Int): Boolean {
        val now = Calendar.getInstance().apply { add(Calendar.MONTH, -offset) }
        val target = Calendar.getInstance().apply { this.timeInMillis = timestampMillis }
        return target.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
                target.get(Calendar.MONTH) == now.get(Calendar.MONTH)
    }

    init{
        viewModelScope.launch{

         // Runs once per ViewModel and is cancelled with viewModelScope.
         printHistoryRestorer.invoke(::pointsRepository)
        }
    }
}
