/*
 * Passes the first two, three or four combined values to the transform chosen by the constructor
 * and emits its result. Kind 0 takes three arguments, kind 1 takes four, and any other kind takes
 * two.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies a transform to the latest combined values and emits the result.
 */
class TransformFlowLambda private constructor(
    private val body: Any,
    private val kind: Int,
) : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {

    constructor(transform: suspend (Any?, Any?, Any?) -> Any?) : this(transform, 0)

    constructor(transform: suspend (Any?, Any?, Any?, Any?) -> Any?) : this(transform, 1)

    constructor(transform: suspend (Any?, Any?) -> Any?) : this(transform, 2)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>, args: Array<Any?>) {
        // args must hold at least as many entries as the transform takes. Extra entries are
        // ignored, and fewer throw an index exception.
        val value = when (kind) {
            0 -> (body as suspend (Any?, Any?, Any?) -> Any?).invoke(args[0], args[1], args[2])
            1 -> (body as suspend (Any?, Any?, Any?, Any?) -> Any?).invoke(args[0], args[1], args[2], args[3])
            else -> (body as suspend (Any?, Any?) -> Any?).invoke(args[0], args[1])
        }
        collector.emit(value)
    }
}
