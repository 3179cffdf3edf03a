/*
 * Runs the coroutine that feeds preparedScope into stateStamp according to a SharingStarted
 * strategy. Eagerly collects at once. Lazily first suspends on the subscription count, then
 * collects. Any other strategy maps subscription counts to distinct commands, each handled by a
 * SharingCommandAction under transformLatest.
 */
package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest

/**
 * Collects the upstream flow into the shared flow as the sharing policy commands.
 */
class ObserveStateLambda(
    private val state: SharingStarted,
    private val preparedScope: Flow<Any?>,
    private val stateStamp: MutableSharedFlow<Any?>,
    private val preparedState: Any?,
) : suspend (CoroutineScope) -> Unit {

    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun invoke(scope: CoroutineScope) {
        // These are identity checks against the two built-in singletons, so any other strategy
        // takes the command branch.
        when {
            state === SharingStarted.Eagerly -> preparedScope.collect(stateStamp)

            state === SharingStarted.Lazily -> {
                // waits for the first subscriber
                stateStamp.subscriptionCount.first(CountPredicate(2, null))
                // Once started, this collection does not stop when subscribers leave.
                preparedScope.collect(stateStamp)
            }

            else -> state.command(stateStamp.subscriptionCount)
                .distinctUntilChanged()
                .transformLatest<Any?, Any?>(
                    LogQueryFlowLambda(SharingCommandAction(preparedScope, stateStamp, preparedState, null))
                )
                .buffer(0)
                .collect()
        }
    }
}
