package app.printing

import com.zaltevik.core.data.remote.dto.ShareOutcomeDto

/**
 * Sends the outcome of a share to the server.
 */
internal class ShareOutcomeJob(
    private val owner: ShareRepository,
    private val token: String,
    private val outcome: String,
) {
    /**
     * One remote call with no retry; callers decide whether to retry it.
     */
    suspend operator fun invoke() =
        owner.api.markSharePrinted(token, ShareOutcomeDto(message = outcome))
}
