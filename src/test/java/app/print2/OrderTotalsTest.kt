package app.print2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The orders screen's share of each status in the total. */
class OrderTotalsTest {
    @Test
    fun percentTruncatesAndIsAbsentWithoutOrders() {
        val totals = OrderTotals(3, 1, 2, 0, 0)
        assertEquals(33, totals.percentOf(totals.completed))
        assertEquals(66, totals.percentOf(totals.pending))
        assertNull(OrderTotals(0, 0, 0, 0, 0).percentOf(0))
    }
}
