/*
 * Carries one document name as an immutable value with data-class equality.
 */
package app.print3

data class DuplicateNotice(
    val documentName: String
)
