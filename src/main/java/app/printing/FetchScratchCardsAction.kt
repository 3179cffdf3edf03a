/*
 * Fetches scratch cards through the retrying caller, maps each one, and publishes the list to the
 * repository state.
 */
package app.printing

import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure
import app.models.ScratchCard

class FetchScratchCardsAction(private val repository: ScratchCardMapper) {
    suspend operator fun invoke(): ApiResult<List<ScratchCard>> =
        when (val result = repository.caller.callWithRetry("fetch scratch cards") { repository.api.getScratchCards() }) {
            is ApiSuccess -> {
                // Order is kept, one card out for each DTO in.
                val cards = result.value.cards.map { ScratchCardMapper.toScratchCard(repository, it) }
                // State changes only on success; a failure leaves the last list in place.
                repository.state.value = cards
                ApiSuccess(cards)
            }
            is Failure -> result
        }
}
