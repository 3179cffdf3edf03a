/*
 * Carries precomputed print totals for one period plus its jobs; callers supply every count,
 * percentage and average.
 */
package app.print.ui3

import app.print.PrintJob

data class PeriodPrintStats(
    val totalOrders: Int,
    val totalPages: Int,
    val bwPages: Int,
    val colorPages: Int,
    val totalSpentPaise: Int,
    val pointsEarned: Int,
    val bwPercent: Int,
    val colorPercent: Int,
    val avgPagesPerJob: Float,
    val jobs: List<PrintJob>,
)
