package account.ui

import A0.k0_2
import B7.D_2
import w0.D3_2

class ProfileUpdateCoroutine(
    val loadState: k0_2,
    val repository: D3_2,
    val viewModel: ProfileViewModel,
) : suspend (D_2) -> Unit {
    override suspend fun invoke(scope: D_2) {
        // With no pending message, nothing is sent and nothing is cleared.
        val message = (loadState.value as ProfileUiState).pendingMessage ?: return
        D3_2.b(repository, message)
        // Clear the message once it has been handled
        val state = viewModel.uiState
        // The loop repeats until h accepts. Each pass copies from the latest value, so fields
        // changed meanwhile are kept.
        var value: Any?
        do {
            value = state.value
        } while (!state.h(value, (value as ProfileUiState).copy(pendingMessage = null)))
    }
}
