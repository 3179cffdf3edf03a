/*
 * Confirms a copied ticket ID with a snackbar, suspending the caller until that snackbar is
 * dismissed.
 */
package app.issues

import androidx.compose.material3.SnackbarHostState

class CopyTicketId(
    private val notifier: SnackbarHostState,
) {
    suspend operator fun invoke() {
        notifier.showSnackbar(
            "Ticket ID copied",
        )
    }
}
