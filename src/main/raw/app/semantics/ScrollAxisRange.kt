/*
 * Holds lambdas that return a scroll value and its maximum.
 */
package app.semantics

class ScrollAxisRange(
    val value: () -> Float,
    val maxValue: () -> Float,

    ) {
    override fun toString(): String {
        // Both lambdas run on each call, so the text shows current values.
        return "ScrollAxisRange(value=${value.invoke().toFloat()}, maxValue=${maxValue.invoke().toFloat()}, reverseScrolling=${false})"
    }

}
