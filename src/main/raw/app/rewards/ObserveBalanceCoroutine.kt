package app.rewards

import B7.CoroutineScope

/**
 * Collects the rewards repository's balance flow into the view model.
 */
class ObserveBalanceCoroutine(
    val model: ReferralViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends while the flow emits; cancelling the caller's scope ends collection.
        model.rewardsRepository.balance.collect(StateCollector(model, 0))
    }
}
