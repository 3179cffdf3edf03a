/*
 * Runs a stored action on a semantics configuration.
 */
package app.semantics

import l1.G0_2

internal class SemanticsActionNode(
    private val action: (SemanticsConfiguration) -> Unit
) : M0.q_2(), G0_2 {

    /**
     * X and V both always return false.
     */
    override fun X(): Boolean = false

    override fun V(): Boolean = false

    /**
     * Forwards node unchanged to the stored action.
     */
    override fun j0(node: SemanticsConfiguration) {
        action.invoke(node)
    }
}
