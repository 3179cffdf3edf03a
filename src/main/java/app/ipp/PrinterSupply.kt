package app.ipp

/**
 * One entry per `marker-levels` value. Name, type and colour are null when their arrays are
 * shorter.
 */
data class PrinterSupply(
    val name: String?,
    val type: String?,
    val color: String?,
    val level: Int,
    /** The matching `marker-high-levels` entry, when reported. */
    val highLevel: Int?,
)
