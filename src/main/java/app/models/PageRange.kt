package app.models

/** One inclusive range of 1-based page numbers, e.g. 3..5. */
data class PageRange(
    val from: Int,
    val to: Int,
)

/** The pages chosen for printing, as ranges; written like "1-3,5". */
data class PageRanges(
    val ranges: List<PageRange>,
) {
    /** The chosen page numbers within 1..[totalPages], ascending and without repeats. */
    fun toPageList(totalPages: Int): List<Int> =
        ranges.flatMap { it.from..it.to }.filter { it in 1..totalPages }.distinct().sorted()

    override fun toString(): String =
        ranges.joinToString(",") { if (it.from == it.to) "${it.from}" else "${it.from}-${it.to}" }
}
