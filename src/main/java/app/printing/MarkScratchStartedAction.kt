/*
 * Sends the scratch-started request for one card through the retrying caller.
 */
package app.printing

class MarkScratchStartedAction(
    private val repository: ScratchCardMapper,
    private val cardId: String,
) {
    suspend operator fun invoke() =
        repository.caller.callWithRetry("mark scratch started") { ScratchStartedRequest(repository, cardId)() }
}
