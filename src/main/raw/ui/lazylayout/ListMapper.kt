/*
 * Function object whose index picks a mapping: to Unit, to a GridState restored from a saved pair,
 * to an empty list, or else to null.
 */
package ui.lazylayout

class ListMapper private constructor(private val index: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (index) {
        0 -> Unit
        // Restores a grid state from the saved [index, offset] pair.
        1 -> {
            // Needs a list holding two numbers, the index first and then the offset.
            val list = value as List<*>
            GridState((list[0] as Number).toInt(), (list[1] as Number).toInt())
        }
        2 -> emptyList<Any>()
        else -> null
    }

    companion object {
        val TO_UNIT = ListMapper(0)
        val TO_STATE = ListMapper(1)
        val TO_LIST = ListMapper(2)
    }
}
