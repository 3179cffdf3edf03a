/*
 * Shows a "Ticket ID copied" snackbar on the given host state, suspending until that snackbar is
 * dismissed.
 */
package app.issues

import androidx.compose.material3.SnackbarHostState

class TicketIdCopier(
    private val repository: SnackbarHostState,
) {
    suspend fun invoke() {
        repository.showSnackbar("Ticket ID copied")
    }
}
