package account.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class ProfileUpdateCoroutine(
    val loadState: State<ProfileUiState>,
    val repository: SnackbarHostState,
    val viewModel: AccountViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no pending message, nothing is sent and nothing is cleared.
        val message = loadState.value.message ?: return
        repository.showSnackbar(message)
        // Clear the message once it has been handled. Each pass copies from the latest value, so
        // fields changed meanwhile are kept.
        viewModel.printerState.update { it.copy(message = null) }
    }
}
