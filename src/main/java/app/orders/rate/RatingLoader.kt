package app.orders.rate

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update

class RatingLoader(
    private val stateFlow: State<ReviewsUiState>,
    private val repository: SnackbarHostState,
    private val updater: ReviewsViewModel,
) {

    // Shows the pending message once, then clears it from the state.
    suspend fun load() {
        val pMessage = stateFlow.value.message ?: return
        // showSnackbar suspends until the snackbar is dismissed. If the coroutine is cancelled
        // first, the message stays pending.
        repository.showSnackbar(pMessage)
        updater.state.update {
            it.copy(message = null)
        }
    }
}
