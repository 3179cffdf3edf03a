package app.issues

import w0.D3_2

class CopyTicketId(
    private val notifier: D3_2,
) {
    /**
     * Passes only the confirmation text to notifier. Nothing is copied here.
     */
    suspend operator fun invoke() {
        notifier.b(
            "Ticket ID copied",
        )
    }
}
