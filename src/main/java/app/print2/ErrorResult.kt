/*
 * Failure PrintResult variant carrying only a message string for display.
 */
package app.print2

data class ErrorResult(val message: String) : PrintResult
