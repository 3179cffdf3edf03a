package app.printing

import com.zaltevik.core.data.remote.dto.ShareOutcomeDto

public class ReportShareOutcome(
    public val service: ShareRepository,
    public val token: String,
    public val target: String,
) {
        /**
         * target is sent as the outcome's message for the share link [token]; the response is returned
         * unchanged.
         */
        public suspend fun run(): Any = service.api.reportShareFailed(
            token,
            ShareOutcomeDto(message = target),
        )
}
