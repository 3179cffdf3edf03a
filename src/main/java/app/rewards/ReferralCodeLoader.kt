package app.rewards

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Shows the pending snackbar message of the rewards state, then clears it in the view model.
 */
class SnackbarMessageEffect(
    private val uiState: State<RewardsUiState>,
    private val snackbarHostState: SnackbarHostState,
    private val viewModel: ReferralViewModel
) {
    /**
     * Returns without doing anything when no message is pending.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val message = uiState.value.message ?: return
        // showSnackbar suspends until the snackbar is dismissed or times out, so the message is
        // cleared only after it was shown. If cancelled earlier, it stays pending and shows again
        // next run.
        snackbarHostState.showSnackbar(message)
        viewModel.stateFlow.update { it.copy(message = null) }
    }
}
