/*
 * Zero-argument boolean check on a PrintStatus: mode 0 tests pages above zero, and any other mode
 * tests pages below total.
 */
package app.ui

class ComparisonPredicate(
    val owner: PrintStatus,
    val mode: Int,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return when (mode) {
            0 -> owner.pages.intValue() > 0
            else -> owner.pages.intValue() < owner.total.intValue()
        }
    }
}
