package app.print2

import app.print2.OrderTotals
import app.print2.JobFilterTab
import app.print2.OrderSort

/** UI state of the orders list. */
internal data class OrdersUiState(
    val jobs: List<PrintJob> = emptyList(),
    val totals: OrderTotals = OrderTotals(0, 0, 0, 0, 0),
    val filter: JobFilterTab = JobFilterTab.ALL,
    val sort: OrderSort = OrderSort.LATEST,
    val query: String = "",
    val searching: Boolean = false,
    val loading: Boolean = true,
    val visibleCount: Int = 5,
) {
    /**
     * An empty companion lets extension members be declared on OrdersUiState.Companion.
     */
    companion object
}
