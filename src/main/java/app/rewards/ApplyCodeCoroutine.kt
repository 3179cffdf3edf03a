package app.rewards

import A0.MutableState
import B7.CoroutineScope
import E7.update
import w0.SnackbarHostState

/**
 * Shows the pending message in the snackbar, then clears it from the UI state.
 */
class ApplyCodeCoroutine(
    val state: MutableState<ReferralUiState>,
    val snackbarHostState: SnackbarHostState,
    val model: ReferralViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing is shown or cleared when no message is pending.
        val message = state.value.message ?: return
        snackbarHostState.showSnackbar(message)
        // showSnackbar suspends until the snackbar is dismissed, so the message is cleared only
        // afterwards. If the coroutine is cancelled before that, the message stays set.
        model.uiStateFlow.update { it.copy(message = null) }
    }
}
