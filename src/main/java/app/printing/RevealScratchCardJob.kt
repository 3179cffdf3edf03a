package app.printing

import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure
import app.models.ScratchCard
import kotlinx.coroutines.flow.update

class RevealScratchCardJob(private val upgradedApi: ScratchCardMapper, private val clearAllPendingPrintJobs: String) {
    /**
     * Reveals one card through the retrying caller and swaps the server's
     * version of that card into the local card list.
     */
    suspend fun run(): ApiResult<ScratchCard> {
        // The retries happen inside callWithRetry. A Failure is returned unchanged and leaves the
        // local list untouched.
        val result = upgradedApi.caller.callWithRetry("reveal scratch card") { RevealScratchAction(upgradedApi, clearAllPendingPrintJobs)() }
        return when (result) {
            is ApiSuccess -> {
                val revealed = ScratchCardMapper.toScratchCard(upgradedApi, result.value.card)
                // Only the card whose id matches is replaced. If no card matches, the list stays
                // the same.
                upgradedApi.state.update { cards ->
                    cards.map { if (it.id == clearAllPendingPrintJobs) revealed else it }
                }
                ApiSuccess(revealed)
            }
            is Failure -> result
        }
    }
}
