package app.print.ui3

import app.print.PrintJob

/** The month the print summary shows: [offset] months before the current one. */
enum class Period(val offset: Int) {
    THIS_MONTH(0),
    LAST_MONTH(1),
}

/**
 * Print statistics of the selected month ("this") against the month before it ("last").
 * Money is in paise.
 */
data class PrintStats(
    val ordersThisMonth: Int,
    val ordersLastMonth: Int,
    val pagesThisMonth: Int,
    val pagesLastMonth: Int,
    val spentThisMonthPaise: Int,
    val spentLastMonthPaise: Int,
    val colorPages: Int,
    val bwPages: Int,
    val avgPagesPerJob: Float,
    val jobs: List<PrintJob>,
)

data class PrintHistoryUiState(
    val period: Period,
    val stats: PrintStats,
    val isRefreshing: Boolean,
)

/** Page counts by kind for the home dashboard's summary card. */
data class DownloadStats(
    val scanned: Int = 0,
    val blackWhite: Int = 0,
    val color: Int = 0,
    val refunded: Int = 0,
    val threeD: Int = 0,
    val laser: Int = 0,
)
