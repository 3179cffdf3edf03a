package app.printing

import app.support.chat.StateCollector

/**
 * Collects the preference store's flow into the balance repository.
 */
internal class ScheduledTask(private val owner: BalanceRepository) {

    /**
     * Suspends for as long as the preference flow keeps emitting.
     */
    suspend operator fun invoke() {
        owner.preferenceStore.flow.collect(StateCollector(owner, 3))
    }

}
