/*
 * Carries one health check result; the factory leaves each nullable field null when unreachable.
 */
package app.discovery2

data class PrinterHealthReading(
    val reachable: Boolean,
    val tonerPercent: Int?,
    val paperState: String?,
    val status: String?,
    val error: String?,
)
