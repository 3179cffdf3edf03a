/*
 * Holds one month's print totals; changePercent is nullable, so the comparison may be absent.
 */
package app.print.ui3

data class PrintVolume(
    val thisMonth: Int,
    val changePercent: Int?,
    val pagesThisMonth: Int,
    val spentThisMonth: Int,
    val pointsEarnedThisMonth: Int,
    val colorPagesThisMonth: Int,
    val bwPagesThisMonth: Int,
)
