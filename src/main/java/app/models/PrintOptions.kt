package app.models

/**
 * All the options the customer can choose in the print screen.
 *
 * color    → true  = all pages in color
 *            false = black & white (or only specific pages if colorPages is set)
 * colorPages → specific pages that should be in color (e.g. {3, 5})
 *              only used when color = false
 * duplex   → true  = print on both sides of the paper
 * pages    → selected page range (null = all pages)
 */
data class PrintOptions(
    val copies        : Int    = 1,
    val color         : Boolean = false,
    val colorPages    : Set<Int> = emptySet(),
    val duplex        : Boolean = false,
    val duplexShortEdge: Boolean = false, // true = flip on short edge
    val pages         : PageRanges? = null,
    val paperSize     : PaperSize = PaperSize.A4,
    val orientation   : Orientation = Orientation.PORTRAIT,
    val paperType     : PaperType = PaperType.AUTO,
    val quality       : PrintQuality = PrintQuality.STANDARD,
    val margins       : Margins = Margins.DEFAULT,
) {
    /**
     * Counts the number of pages that should be in color given [totalPages].
     * If color = true     → all pages are color
     * If colorPages set → only those specific pages are color
     * If pages range set  → only pages in the range are counted
     */
    fun countColorPages(totalPages: Int): Int {
        val pageList = pages?.toPageList(totalPages) ?: (1..totalPages).toList()
        return if (color) pageList.size
               else pageList.count { colorPages.contains(it) }
    }

    /**
     * Total print jobs = selected pages × copies.
     * Example: 5 pages × 2 copies = 10 print jobs
     */
    fun countTotalPrints(totalPages: Int): Int {
        val pageCount = pages?.toPageList(totalPages)?.size ?: totalPages
        return pageCount * copies.coerceAtLeast(1)
    }

    /**
     * Number of selected pages out of [totalPages].
     */
    fun countPages(totalPages: Int): Int =
        pages?.toPageList(totalPages)?.size ?: totalPages

    fun formatPages(totalPages: Int): String {
        val selectedPages = pages?.toPageList(totalPages)
        return (selectedPages ?: (1..totalPages).toList())
            .joinToString(",") { page -> if (isColorPage(page)) "${page}c" else page.toString() }
    }

    /** True if the given 1-based [page] should be printed in color. */
    fun isColorPage(page: Int): Boolean {
        return color || colorPages.contains(page)
    }

}
