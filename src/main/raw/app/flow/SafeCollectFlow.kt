/*
 * Implements Flow with seven collection paths chosen by kind. Kind 1 runs a suspend block against
 * a SafeCollector bound to the current coroutine context. Kind 2 collects a ScopedFlow inside a
 * new coroutineScope. The remaining kinds collect an UpstreamFlow, StreamFlow or FlowTransformer
 * through a ForwardingCollector given a number that depends on the kind. A delegate whose type
 * does not match kind fails at the cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import app.flow.internal.ScopedCollectLambda
import app.stream.StreamFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

/**
 * Flow implementations sharing one class; [kind] selects how the delegate is collected.
 */
class SafeCollectFlow(
    private val delegate: Any?,
    private val kind: Int,
) : Flow<Any?> {
    constructor(delegate: suspend (FlowCollector<Any?>) -> Unit) : this(delegate, 1)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (delegate as UpstreamFlow).collect(ForwardingCollector(collector, 0))

            1 -> {
                // the block emits through a collector bound to this coroutine's context
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    @Suppress("UNCHECKED_CAST")
                    (delegate as suspend (FlowCollector<Any?>) -> Unit).invoke(safeCollector)
                } finally {
                    // Runs even if the block throws or is cancelled, so the SafeCollector is
                    // always released.
                    safeCollector.releaseIntercepted()
                }
            }

            2 -> coroutineScope(ScopedCollectLambda(delegate as ScopedFlow, collector, null))

            3 -> (delegate as StreamFlow).collect(ForwardingCollector(collector, 11))

            4 -> (delegate as FlowTransformer).collect(ForwardingCollector(collector, 12))

            5 -> (delegate as StreamFlow).collect(ForwardingCollector(collector, 15))

            else -> (delegate as FlowTransformer).collect(ForwardingCollector(collector, 17))
        }
    }
}
