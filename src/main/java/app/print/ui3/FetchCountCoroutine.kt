/*
 * Copies the referral summary's points earned into pendingCount; any thrown error or non-success
 * result leaves pendingCount unchanged.
 */
package app.print.ui3

import app.error.ApiSuccess
import app.models.ReferralSummary

suspend fun PrintViewModel.fetchCount() {
    (runCatching { referralRepository.getSummary() }.getOrNull() as? ApiSuccess)?.let { success ->
        pendingCount.value = (success.value as ReferralSummary).pointsEarned
    }
}
