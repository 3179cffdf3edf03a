package app.print.ui2

import A0.k0_2
import w0.D3_2

class SaveStateCoroutine(
    val `$authRepository`: k0_2<AuthUiState>,
    val `$viewModel`: D3_2,
    val `$stateHolder`: AuthViewModel,
) {
    suspend fun invokeSuspend() {
        // An error message takes precedence over an info message. With neither, nothing is shown
        // and the state is left unchanged.
        val uiState = `$authRepository`
        var message = uiState.value.errorMessage
        if (message == null) {
            message = uiState.value.infoMessage
        }
        if (message == null) {
            return
        }
        val holder = `$stateHolder`
        `$viewModel`.b(message)
        // Clear the shown message once the snackbar is done
        val flow = holder.uiState
        // Rereads and retries until h accepts the copy, so updates made in the meantime are kept.
        // infoMessage is not cleared here.
        while (true) {
            val current = flow.value
            if (flow.h(current, current.copy(isLoading = false, errorMessage = null))) {
                break
            }
        }
    }
}
