/*
 * Shows the UI state's error text in a snackbar, waiting until it is dismissed, then clears that
 * same error in the view model's shared state.
 */
package app.assistant

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import app.support.chat.SupportBotUiState
import app.support.chat.SupportBotViewModel

internal class ReviewDraftSaver(
    private val uiState: State<SupportBotUiState>,
    private val snackbarHostState: SnackbarHostState,
    private val viewModel: SupportBotViewModel,
) {
    // Shows the pending message once, then clears it from the UI state.
    suspend fun save() {
        val message = uiState.value.error ?: return
        snackbarHostState.showSnackbar(message)
        val flow = viewModel.mutableState
        while (true) {
            val current = flow.value
            if (current.error != message) break
            // The loop stops if the error has already changed, so a newer message is kept; a
            // failed compareAndSet reads the state again and retries.
            if (flow.compareAndSet(current, current.copy(error = null))) break
        }
    }
}
