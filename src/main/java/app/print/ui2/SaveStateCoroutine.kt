package app.print.ui2

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

class SaveStateCoroutine(
    val uiState: State<SignInUiState>,
    val snackbarHostState: SnackbarHostState,
    val viewModel: AuthViewModel,
) {
    suspend fun invokeSuspend() {
        // An error message takes precedence over an info message. With neither, nothing is shown
        // and the state is left unchanged.
        var message = uiState.value.formError
        if (message == null) {
            message = uiState.value.infoMessage
        }
        if (message == null) {
            return
        }
        snackbarHostState.showSnackbar(message)
        // Clear the shown message once the snackbar is done
        val flow = viewModel.uiState
        // Rereads and retries until compareAndSet accepts the copy, so updates made in the meantime are kept.
        // A shown info message is cleared too; one waiting behind an error stays for the next run.
        while (true) {
            val current = flow.value
            if (flow.compareAndSet(current, current.copy(submitting = false, formError = null, infoMessage = current.infoMessage.takeIf { it != message }))) {
                break
            }
        }
    }
}
