package app.print3

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.update

/** Shows the current error in the snackbar, then clears it from the state. */
suspend fun RequestViewModel.clearRequestError(
    uiState: State<RequestUiState>,
    snackbarHostState: SnackbarHostState,
) {
    // With no error, nothing is shown and the state is left unchanged.
    val error = uiState.value.error ?: return
    // The error is cleared only after the snackbar call returns.
    snackbarHostState.showSnackbar(error)
    _state.update { it.copy(error = null) }
}
