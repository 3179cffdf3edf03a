package app.rewards

import B7.CoroutineScope

/**
 * Collects the points repository's flow into the view model.
 */
class ObserveRewardsCoroutine(
    val model: ReferralViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends while the flow emits; cancelling the caller's scope ends collection.
        model.pointsRepository.points.collect(StateCollector(model, 2))
    }
}
