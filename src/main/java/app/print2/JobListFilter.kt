/*
 * Derives the visible order list from the job list and the current UI state: totals are counted
 * over all jobs, then jobs pass a status filter and a text search, get sorted, and the results are
 * written into a copy of the state.
 */
package app.print2

import app.print.JobStatus
import app.print.PrintJob

internal fun jobListFilter(
    jobs: List<PrintJob>,
    state: OrdersUiState,
    restoring: Boolean,
): OrdersUiState {
    // Counted before filtering, so totals stay the same whatever tab or query is active.
    val totals = OrderTotals(
        jobs.size,
        jobs.count { it.state == JobStatus.COMPLETED },
        jobs.count { !it.state.isTerminal },
        jobs.count { it.state == JobStatus.FAILED },
        jobs.count { it.state == JobStatus.CANCELLED },
    )
    // Search also matches "KP-" plus the first eight id characters, so id "abcdef123456" matches
    // the query "kp-abcdef".
    val filtered = jobs.filter { j ->
        when (state.filter) {
            OrderFilter.ALL -> true
            OrderFilter.COMPLETED -> j.state == JobStatus.COMPLETED
            OrderFilter.ACTIVE -> !j.state.isTerminal
            OrderFilter.FAILED -> j.state == JobStatus.FAILED
            OrderFilter.CANCELLED -> j.state == JobStatus.CANCELLED
        }
    }.filter { j ->
        state.query.isBlank() ||
            j.documentName.contains(state.query, ignoreCase = true) ||
            j.target.displayName.contains(state.query, ignoreCase = true) ||
            j.id.contains(state.query, ignoreCase = true) ||
            ("KP-${j.id.take(8)}").contains(state.query, ignoreCase = true)
    }
    // OLDEST passes 0 to OrderedComparator and every other sort passes 1.
    val sorted = filtered.sortedWith(OrderedComparator(if (state.sort == OrderSort.OLDEST) 0 else 1))
    return state.copy(orders = sorted, totals = totals, isLoading = restoring)
}
