/*
 * Invoking the action passes the card id to the owner's api.revealScratchCard and returns its
 * result.
 */
package app.printing

import app.error.ApiResult
import com.zaltevik.core.data.remote.dto.ScratchCardDto

class RevealScratchAction(
    private val owner: ScratchCardMapper,
    private val cardId: String
) {
    suspend operator fun invoke() =
        owner.api.revealScratchCard(cardId)
}
