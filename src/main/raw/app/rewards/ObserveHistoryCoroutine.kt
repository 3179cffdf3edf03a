package app.rewards

import B7.CoroutineScope

/**
 * Collects the rewards repository's history flow into the view model.
 */
class ObserveHistoryCoroutine(
    val model: ReferralViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends while the flow emits; cancelling the caller's scope ends collection.
        model.rewardsRepository.history.collect(StateCollector(model, 1))
    }
}
