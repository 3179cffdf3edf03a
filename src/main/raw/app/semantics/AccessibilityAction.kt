/*
 * Holds an optional label and an optional action.
 */
package app.semantics

import app.core2.e_2

/**
 * Data-class equality compares label and action with equals.
 */
data class AccessibilityAction internal constructor(
    val label: String?,
    val action: e_2?
)
