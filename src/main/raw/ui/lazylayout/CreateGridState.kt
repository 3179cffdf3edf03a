/*
 * Builds a fresh grid state at the first item, offset zero.
 */
package ui.lazylayout

class CreateGridState : () -> GridState {
    override fun invoke(): GridState =
        GridState(
            firstVisibleItemIndex = 0,
            firstVisibleItemScrollOffset = 0,
        )
}
