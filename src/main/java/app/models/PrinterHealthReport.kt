/*
 * Reports whether a printer could be reached, plus optional toner, paper, status and error
 * details.
 */
package app.models

data class PrinterHealthReport(
    val reachable: Boolean,
    val tonerPercent: Int?,
    val paperPercent: Int? = null,
    val paperState: String?,
    val status: String?,
    val error: String?,
)
