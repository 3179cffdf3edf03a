package app.printing

import com.zaltevik.core.data.remote.dto.ShareOutcomeDto

public class ReportShareOutcome(
    public val service: ShareRepository,
    public val documentId: String,
    public val target: String,
) {
        /**
         * target is sent as the outcome's message for documentId; the response is returned
         * unchanged.
         */
        public suspend fun run(): Any = service.api.reportShareFailed(
            documentId,
            ShareOutcomeDto(message = target),
        )
}
