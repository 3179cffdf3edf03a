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

    companion object {
        /** Reads text like "1-3, 5"; null when it is blank or not a list of positive ranges. */
        fun parse(text: String?): PageRanges? {
            val parts = text?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() } ?: return null
            if (parts.isEmpty()) return null
            val ranges = parts.map { part ->
                val ends = part.split('-').map { it.trim().toIntOrNull() ?: return null }
                val range = when (ends.size) {
                    1 -> PageRange(ends[0], ends[0])
                    2 -> PageRange(ends[0], ends[1])
                    else -> return null
                }
                if (range.from < 1 || range.to < range.from) return null
                range
            }
            return PageRanges(ranges)
        }
    }
}
