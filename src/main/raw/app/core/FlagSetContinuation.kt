/*
 * A three-argument suspend lambda shaped like a flow completion action (collector, cause) that
 * sets a shared BooleanRef to true whenever it runs.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.flow.FlowCollector

class FlagSetContinuation(
    val state: BooleanRef,
    completion: Continuation<Any?>?
) : SuspendLambda(3, completion), Function3<FlowCollector<*>, Throwable?, Continuation<Unit>, Any>
{
    override fun invokeSuspend(result: Result<Any?>): Any?
    {
        state.element = true

        return Unit // marks completion, whether or not a cause was given
    }

    override operator fun invoke(
        collector: FlowCollector<*>,
        cause: Throwable?,
        continuation: Continuation<Unit>
    ): Any
    {
        // Creates a new instance that shares the same ref and runs its body at once, so the caller
        // sees true on return.
        val flagSetContinuation = FlagSetContinuation(state, continuation as Continuation<Any?>)
        flagSetContinuation.invokeSuspend(Result.success(Unit))
        return Unit
    }
}
