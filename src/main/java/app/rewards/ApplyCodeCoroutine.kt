package app.rewards

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Shows the pending message in the snackbar, then clears it from the UI state.
 */
class ApplyCodeCoroutine(
    val state: State<ReferralsUiState>,
    val snackbarHostState: SnackbarHostState,
    val model: ReferralsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing is shown or cleared when no message is pending.
        val message = state.value.message ?: return
        snackbarHostState.showSnackbar(message)
        // showSnackbar suspends until the snackbar is dismissed, so the message is cleared only
        // afterwards. If the coroutine is cancelled before that, the message stays set.
        model.state.update { it.copy(message = null) }
    }
}
