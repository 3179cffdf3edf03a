/*
 * Builds the ticket detail screen: a top-bar overflow menu and a body that shows a spinner, an
 * error with a retry button, or the ticket's sections. TicketTopBarActions owns the menu button
 * and passes one shared menuExpanded state to TicketMenuItems, whose items each set it to false
 * before doing their work. TicketScreenContent picks its branch from issueState and the nullable
 * ticket, then lays out the header, numbered sections, user photos, messages and actions in a
 * LazyColumn. IssueMessageRow draws each message. Copying follows the same path as the header: a
 * clipboard write, then TicketIdCopier launched for the snackbar.
 */
package app.issues

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.models.Issue
import app.models.IssueMessage
import app.models.IssueStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Entries of the overflow menu in the ticket top bar.
class TicketMenuItems(
    private val ticket: Issue?,
    private val context: Context,
    private val scope: CoroutineScope,
    private val viewModel: IssueDetailViewModel,
    private val menuExpanded: MutableState<Boolean>,
    private val repository: SnackbarHostState,
) {
    @Composable
    operator fun invoke(menuScope: ColumnScope) {
        // With a null ticket, orEmpty makes the clip an empty string instead of failing, and the
        // snackbar still appears.
        DropdownMenuItem(
            text = { Text("Copy ticket ID") },
            onClick = {
                menuExpanded.value = false
                val clipboard = context.getSystemService(ClipboardManager::class.java)
                clipboard?.setPrimaryClip(ClipData.newPlainText("Ticket ID", ticket?.ticket.orEmpty()))
                scope.launch { TicketIdCopier(repository).invoke() }
            },
            leadingIcon = { Icon(Icons.Default.ContentCopy, contentDescription = null) },
        )
        // Refresh and the error screen's Retry button both call viewModel.load, so they reload the
        // screen the same way.
        DropdownMenuItem(
            text = { Text("Refresh") },
            onClick = {
                menuExpanded.value = false
                viewModel.load()
            },
            leadingIcon = { Icon(Icons.Default.Refresh, contentDescription = null) },
        )
        // The close item appears only for an OPEN ticket, and a null ticket hides it as well.
        if (ticket?.status == IssueStatus.OPEN) {
            DropdownMenuItem(
                text = { Text("Close issue") },
                onClick = {
                    menuExpanded.value = false
                    viewModel.closeIssue()
                },
                leadingIcon = { Icon(Icons.Default.Close, contentDescription = null) },
            )
        }
    }
}

// Top bar actions: an overflow button that opens the ticket menu.
class TicketTopBarActions(
    private val menuExpanded: MutableState<Boolean>,
    private val ticket: Issue?,
    private val context: Context,
    private val scope: CoroutineScope,
    private val viewModel: IssueDetailViewModel,
    private val repository: SnackbarHostState,
) {
    @Composable
    operator fun invoke(actionsScope: RowScope) {
        Box {
            // The button only ever sets the flag to true; the dismiss request and every menu item
            // clear it, and the DropdownMenu reads the same state on recomposition.
            IconButton(onClick = { menuExpanded.value = true }) {
                Icon(Icons.Default.MoreVert, contentDescription = null)
            }
            DropdownMenu(
                expanded = menuExpanded.value,
                onDismissRequest = { menuExpanded.value = false },
            ) {
                // The DropdownMenu content's ColumnScope is passed as this, and the shared
                // menuExpanded lets each item close the menu it sits in.
                TicketMenuItems(ticket, context, scope, viewModel, menuExpanded, repository)(this)
            }
        }
    }
}

/**
 * Only loading and error are read from issueState; the ticket that is drawn is the constructor's
 * ticket parameter.
 */
class TicketScreenContent(
    private val issueState: MutableState<IssueDetailUiState>,
    private val ticket: Issue?,
    private val context: Context,
    private val scope: CoroutineScope,
    private val viewModel: IssueDetailViewModel,
    private val repository: SnackbarHostState,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        when {
            // loading is checked first, so the spinner hides the error view and even a ticket that
            // is already present until loading ends.
            issueState.value.loading -> Box(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }

            // This branch is reached only when loading is false and there is no ticket.
            ticket == null -> Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .padding(32.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null error falls back to the fixed text, so this screen always shows some
                // message.
                Text(
                    issueState.value.error ?: "That issue could not be opened.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.height(12.dp))
                Button(onClick = viewModel::load) {
                    Text("Retry")
                }
            }

            else -> LazyColumn(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                // The ticket item and sections 0 and 1 come first; the user's photos, section 2,
                // then the refunds and timeline sections when their lists are not empty.
                item { TicketListItemContent(ticket, repository, scope, context)(this) }
                // IssueSectionRenderer takes a section number; sections 0, 1 and 2 are always
                // emitted, while 3 and 4 depend on the refunds and timeline lists below.
                item { with(IssueSectionRenderer(ticket, 0)) { invoke() } }
                item { with(IssueSectionRenderer(ticket, 1)) { invoke() } }
                // Attachments with fromVendor set are left out; if none remain, the photos item is
                // not emitted at all.
                val photos = ticket.attachments.filter { !it.fromVendor }
                if (photos.isNotEmpty()) item { AttachmentsSection(photos) }
                item { with(IssueSectionRenderer(ticket, 2)) { invoke() } }
                // filterIsInstance keeps only elements that are IssueMessage, which are the type
                // IssueMessageRow accepts.
                val messages = ticket.messages.filterIsInstance<IssueMessage>()
                // All messages go into one item after section 2 and before refunds, so the
                // LazyColumn treats the whole thread as a single entry.
                if (messages.isNotEmpty()) item { TicketSection(null) { messages.forEach { IssueMessageRow(ticket, it) } } }
                if (ticket.refunds.isNotEmpty()) item { with(IssueSectionRenderer(ticket, 3)) { invoke() } }
                if (ticket.timeline.isNotEmpty()) item { with(IssueSectionRenderer(ticket, 4)) { invoke() } }
                // The actions item always comes last and receives the current ui state value along
                // with the ticket.
                item { TicketActions(ticket, viewModel, issueState.value) }
            }
        }
    }
}

/**
 * One message of the ticket's thread, as the first commit's app/rewards/ReferralAndVendorContent draws it: the
 * sender ("You", or the vendor's name with " (Vendor)"), the time, a "Delivered" tick on the user's own read
 * messages, then the text.
 */
@Composable
internal fun IssueMessageRow(issue: Issue, message: IssueMessage) {
    val isOwn = message.fromUser
    // For example, with vendorName null, a message from the vendor is labelled "Vendor (Vendor)",
    // and with "Acme" it is "Acme (Vendor)".
    val who = if (isOwn) "You" else (issue.vendorName ?: "Vendor") + " (Vendor)"
    Column(Modifier.padding(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) lets the sender name take up the spare width, which pushes the time and
            // tick to the row's end.
            Text(
                who,
                Modifier.weight(1f),
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelMedium,
            )
            Spacer(Modifier.width(8.dp))
            Text(formatInstant(message.createdAt), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
            // The tick is shown only when both checks pass, so a vendor message never shows it,
            // even when read is true.
            if (isOwn && message.read) {
                Spacer(Modifier.width(4.dp))
                Icon(Icons.Filled.DoneAll, "Delivered", Modifier.size(13.dp), tint = MaterialTheme.colorScheme.primary)
            }
        }
        Spacer(Modifier.height(4.dp))
        Text(message.body, style = MaterialTheme.typography.bodyMedium)
    }
}
