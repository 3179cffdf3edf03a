/*
 * Wraps a label and a lambda, with equality based on the lambda's identity.
 */
package app.semantics

class CustomAccessibilityAction
internal constructor(val label: String, val action: () -> Boolean) {

    // Two instances wrapping separate lambdas with identical bodies are not equal, even with the
    // same label.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomAccessibilityAction) return false

        // actions are compared by identity
        return label == other.label && action === other.action
    }

    // Equal instances share the label and the action object, so their hash codes match.
    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + action.hashCode()
        return result
    }

    override fun toString(): String {
        return "CustomAccessibilityAction(label=$label, action=$action)"
    }
}
