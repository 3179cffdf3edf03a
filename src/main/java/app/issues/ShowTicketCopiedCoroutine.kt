/*
 * Shows a fixed snackbar confirming that a ticket ID was copied.
 */
package app.issues

import androidx.compose.material3.SnackbarHostState

class ShowTicketCopiedCoroutine(
    private val snackbarHost: SnackbarHostState
) {

    suspend fun run() {
        snackbarHost.showSnackbar("Ticket ID copied")
    }
}
