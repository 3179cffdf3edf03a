/*
 * Function object whose index picks its job. MEASURE_SIZE gives every item a single-cell span.
 * MEASURE_PAIR saves a grid state's scroll index and offset as a two-element list, the form
 * ListMapper.TO_STATE reads back.
 */
package ui.lazylayout

class LazyLayoutMeasure internal constructor(val index: Int) : (Any?, Any?) -> Any {
    override fun invoke(first: Any?, second: Any?): Any {
        return when (index) {
            // Every item spans a single cell.
            0 -> ItemSpan(1)
            // Saves the scroll position as [index, offset].
            else -> {
                // The second argument must be a GridState, or the cast throws.
                val state = second as GridState
                listOf(
                    state.scrollPosition.indexState.intValue,
                    state.scrollPosition.scrollOffsetState.intValue,
                )
            }
        }
    }

    companion object {
        val MEASURE_SIZE = LazyLayoutMeasure(0)
        val MEASURE_PAIR = LazyLayoutMeasure(1)
    }
}
