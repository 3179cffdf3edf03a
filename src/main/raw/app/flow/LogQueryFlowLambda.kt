@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow


/**
 * Flow transform lambdas sharing one class; [caseId] selects the one that runs.
 */
class LogQueryFlowLambda(
    private val source: Any?,
    private val caseId: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    /**
     * A single transform selects case 0, the plain map-and-emit case.
     */
    constructor(transform: suspend (Any?) -> Any?) : this(transform, 0)

    /**
     * Any caseId other than 0, 1 or 2 runs the log query branch.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, received: Any?) {
        when (caseId) {
            0 -> {
                // emits the transformed value
                @Suppress("UNCHECKED_CAST")
                val transform = source as suspend (Any?) -> Any?
                collector.emit(transform(received))
            }

        }
    }
}
