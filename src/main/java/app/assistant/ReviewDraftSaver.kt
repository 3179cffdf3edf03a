package app.assistant

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import app.support.chat.SupportBotUiState
import app.support.chat.SupportBotViewModel

internal class ReviewDraftSaver(
    private val reviewState: State<SupportBotUiState>,
    private val repository: SnackbarHostState,
    private val draftState: SupportBotViewModel,
) {
    // Shows the pending message once, then clears it from the UI state.
    suspend fun save() {
        // With no pending error, nothing is shown and the state is left alone.
        val savedEntry = reviewState.value.error ?: return
        repository.showSnackbar(savedEntry)
        val flow = draftState.mutableState
        // The update is retried until compareAndSet succeeds, so a concurrent state change is not
        // overwritten.
        while (true) {
            val current = flow.value
            if (current.error != savedEntry) break
            if (flow.compareAndSet(current, current.copy(error = null))) break
        }
    }
}
