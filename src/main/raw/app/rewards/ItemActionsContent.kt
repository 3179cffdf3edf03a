/*
 * Chooses, by caseId, which group of referral actions to compose inside a lazy list item. Case 0
 * passes the referral code, the active flag and two ReferralAction objects to showActionButton.
 * Every other caseId passes the code, the invite link and four ReferralAction objects to
 * ActionFieldPair. Each ReferralAction gets its own fixed index: 0 and 1 in the first case, 2
 * through 5 in the other.
 */
package app.rewards

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.referral.ActionFieldPair
import app.referral.showActionButton

class ItemActionsContent(
    private val context: Context,
    private val uiState: State<RewardsUiState>,
    private val caseId: Int
) {
    @Composable
    operator fun invoke(row: LazyItemScope) {
        when (caseId) {
            0 -> {
                val code = uiState.value.referral.code
                val active = uiState.value.referralActive
                // remember is keyed on the context and the State holder, so each action survives
                // recompositions. A new one is built only when either key changes, not when the
                // state's value changes.
                val first = remember(context, uiState) { ReferralAction(context, uiState, 0) }
                val second = remember(context, uiState) { ReferralAction(context, uiState, 1) }
                showActionButton(code, first, second, active)
            }

            else -> {
                val code = uiState.value.referral.code
                val link = uiState.value.inviteLink()
                val first = remember(context, uiState) { ReferralAction(context, uiState, 2) }
                val second = remember(context, uiState) { ReferralAction(context, uiState, 3) }
                val third = remember(context, uiState) { ReferralAction(context, uiState, 4) }
                val fourth = remember(context, uiState) { ReferralAction(context, uiState, 5) }
                ActionFieldPair(code, link, first, second, third, fourth)
            }
        }
    }
}
