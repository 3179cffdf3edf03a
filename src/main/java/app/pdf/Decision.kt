package app.pdf

/** The render DPI chosen by [DpiPlanner.planDecision] and its projected size. */
data class Decision(
    /** Chosen render DPI. */
    val dpi: Int,
    /** Projected raster bytes at the chosen DPI. */
    val estimatedBytes: Long,
    /** A remark on the choice, or null when the quality DPI fits the budget. */
    val note: String?,
)
