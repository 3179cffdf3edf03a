/*
 * Holds one section of text as a heading paired with its body.
 */
package app.models

data class Clause(
    val heading: String,
    val body: String,
)
