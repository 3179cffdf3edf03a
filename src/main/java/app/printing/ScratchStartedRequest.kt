/*
 * Calls the scratch endpoint once for one card id, with no retry.
 */
package app.printing

class ScratchStartedRequest(
    private val repository: ScratchCardMapper,
    private val cardId: String,
) {
    suspend operator fun invoke() = repository.api.scratchCard(cardId)
}
