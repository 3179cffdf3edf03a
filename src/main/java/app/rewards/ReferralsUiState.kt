/*
 * Holds the referrals screen state as one immutable value and builds the share text, whose
 * download link carries a ref parameter only when the summary's code is not blank.
 */
package app.rewards

import app.models.ReferralSummary

data class ReferralsUiState(
    val loading: Boolean,
    val summary: ReferralSummary,
    val availablePoints: Int,
    val applying: Boolean,
    val enteredCode: String,
    val message: String?
) {
    val inviteMessage: String
        get() {
            val code = summary.code
            val url = if (code.isBlank()) "https://inkwell.example/download" else "https://inkwell.example/download?ref=${summary.code}"
            return "Print from your phone with Inkwell! Use my code $code to get 20 bonus points on your first print. $url"
        }

    companion object
}
