package app.print2

import app.print.PrintJob

/** Which orders the list shows. */
enum class OrderFilter(override val label: String) : Labeled {
    ALL("All"),
    ACTIVE("Active"),
    COMPLETED("Completed"),
    FAILED("Failed"),
    CANCELLED("Cancelled"),
}

/** Order of the list by creation time. */
enum class OrderSort { LATEST, OLDEST }

/** UI state of the orders list. */
data class OrdersUiState(
    val orders: List<PrintJob> = emptyList(),
    val totals: OrderTotals = OrderTotals(0, 0, 0, 0, 0),
    val filter: OrderFilter = OrderFilter.ALL,
    val sort: OrderSort = OrderSort.LATEST,
    val query: String = "",
    val isSearchVisible: Boolean = false,
    val isLoading: Boolean = true,
    val visibleCount: Int = 5,
) {
    /**
     * An empty companion lets extension members be declared on OrdersUiState.Companion.
     */
    companion object
}
