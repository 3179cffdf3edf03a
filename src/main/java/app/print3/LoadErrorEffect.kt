/*
 * Shows the state's error in a snackbar and, once the snackbar is dismissed, clears that error in
 * the view model's state flow.
 */
package app.print3

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.update

@Composable
internal fun LoadErrorEffect(ui: MutableState<SharedLinksUiState>, repo: SnackbarHostState, s: SharedLinksViewModel) {
    // Keyed on the error, so a changed value restarts the effect.
    LaunchedEffect(key1 = ui.value.error) {
        val err = ui.value.error ?: return@LaunchedEffect
        repo.showSnackbar(err)

        s.uiState.update { it.copy(error = null) }
    }
}
