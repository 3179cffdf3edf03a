/*
 * A suspend block for a coroutine scope that records whether a ResettableState is now expanded. It
 * cancels the pending job on an active-to-inactive change and then calls the callback if one is
 * set. create copies state and expanded into a new instance, and invoke runs that instance.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class StateResetContinuation(
    val state : ResettableState,
    val expanded: Boolean,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any>
{

    override fun invokeSuspend(result: Result<Any?>): Any?
    {
        val resettableState : ResettableState = state
        val isExpanded : Boolean = expanded
        // going inactive while it was active and not busy cancels the pending job
        if ( !isExpanded && !resettableState.isBusy && resettableState.wasActive )
        {
            val console = resettableState.job
            if (console != null) {
                console.cancel()
            }
        }
        // This is written after the check so the next run compares against this run's value. For
        // example, true followed by false cancels the job unless isBusy is set.
        resettableState.wasActive = isExpanded // update state

        val callback = resettableState.callback
        if (callback != null)
        {
            callback.invoke()
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>
    {
        return StateResetContinuation(
            state,
            expanded,
            completion as Continuation<Any?>
        )
    }

    override operator fun invoke(
        scope: CoroutineScope,
        continuation: Continuation<Unit>
    ): Any
    {
        (create(scope, continuation) as
                StateResetContinuation).invokeSuspend(Result.success(Unit))
        return Unit
    }

}
