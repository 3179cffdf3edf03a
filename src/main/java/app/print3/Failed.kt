/*
 * A PrintResult case that carries a text reason for failure.
 */
package app.print3

data class Failed(val reason: String) : PrintResult
