/*
 * Shows the state's message in a snackbar; after showSnackbar returns, it sets message to null in
 * the view model's state flow.
 */
package app.print3

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.update

@Composable
internal fun LoadMessageEffect(ui: MutableState<SharedLinksUiState>, snackbar: SnackbarHostState, s: SharedLinksViewModel) {
    LaunchedEffect(ui.value.message) {
        // A null message ends the effect without showing anything.
        val message = ui.value.message ?: return@LaunchedEffect
        snackbar.showSnackbar(message)
        s.uiState.update { it.copy(message = null) } // Clear it once shown
    }
}
