/*
 * Checks the print price that is worked out from a printer's per-page rates in paise. It covers
 * colour pages, copies, duplex, missing rates and a blank-named document.
 */
package app.models

import org.junit.Assert.assertEquals
import org.junit.Test

/** The print screen's price: per-page rates of the printer, colour pages, copies and duplex sheets. */
class PrintCostCalculatorTest {
    private val printer = Printer(
        id = "p1", name = "Front desk", source = DiscoverySource.REGISTERED,
        bwPagePaise = 150, colorPagePaise = 800,
    )

    @Test
    fun colourPagesCopiesAndDuplex() {
        // Four pages, with only page 2 in colour, and 2 copies give 3 × 2 = 6 black-and-white
        // pages and 1 × 2 = 2 colour pages. Duplex puts those 8 pages on 4 sheets.
        val options = PrintOptions(copies = 2, colorPages = setOf(2), duplex = true)
        val quote = PrintCostCalculator.estimateCost(printer, options, 4, PrintMethod.POINTS, "notes.pdf")
        assertEquals(6, quote.bwCount)
        assertEquals(2, quote.colorCount)
        assertEquals(6 * 150 + 2 * 800, quote.subtotal)
        assertEquals(4, quote.sheets)
    }

    @Test
    fun fallbackRatesAndBlankDocuments() {
        // A null black-and-white rate and a zero colour rate are both replaced by fallback rates.
        val noRates = printer.copy(bwPagePaise = null, colorPagePaise = 0)
        val colour = PrintCostCalculator.estimateCost(noRates, PrintOptions(color = true), 3, PrintMethod.UPI, "a.pdf")
        // With color = true, all 3 pages bill at the fallback of 1000 paise each.
        assertEquals(3 * 1000, colour.subtotal)
        val blank = PrintCostCalculator.estimateCost(printer, PrintOptions(), 5, PrintMethod.POINTS, "blank-pages.pdf")
        // The same printer and default options bill this document at 100 paise per page, not the
        // printer's 150.
        assertEquals(5 * 100, blank.subtotal)
    }
}
