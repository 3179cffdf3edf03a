/*
 * Builds the ticket header item and the ticket card body. The header's lambda writes the issue's
 * ticket field to the system clipboard under the label "Ticket ID", then launches TicketIdCopier
 * on the passed scope to show the confirmation snackbar. The card body wraps TicketDetails in a
 * TicketSection given null, and forwards the same context, scope and snackbar host so the details
 * can do their own work.
 */
package app.issues

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import app.models.Issue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TicketListItemContent(
    private val ticket: Issue,
    private val repository: SnackbarHostState,
    private val scope: CoroutineScope,
    private val context: Context,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        TicketHeader(ticket) {
            // getSystemService may return null, and the safe call then skips the clipboard write.
            val clipboard = context.getSystemService(ClipboardManager::class.java)
            // The ticket number is copied, as the menu item does.
            clipboard?.setPrimaryClip(ClipData.newPlainText("Ticket ID", ticket.ticket))
            // showSnackbar suspends and this lambda does not, so the snackbar runs in a coroutine
            // on the passed scope after the clip is already set.
            scope.launch { TicketIdCopier(repository).invoke() }
        }
    }
}

// Content placed inside the ticket card.
class TicketCardContent(
    private val ticket: Issue,
    private val repository: SnackbarHostState,
    private val scope: CoroutineScope,
    private val context: Context,
) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        TicketSection(null) {
            TicketDetails(ticket, context, scope, repository)
        }
    }
}
