/*
 * Holds fixed Compose content blocks (icons, labels, hints and two-line section headers) for the
 * issue screens, each kept as a `@Composable () -> Unit` value that callers pass into slot
 * parameters. Each lambda is built once when the object is first used, so every call site gets the
 * same instance. None of them take parameters or hold state; colours and type styles come from
 * `MaterialTheme` at the point where the lambda is composed.
 */
package app.issues

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Receipt
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Storefront
import androidx.compose.material.icons.filled.ConfirmationNumber
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** Leaf composable contents used by the issue screens. */
internal object IssueScreenContent {
    /**
     * `backButton`, `backIcon` and `reportBackButton` all draw the same auto-mirrored arrow with
     * the label "Back", so a change to one leaves the others unchanged.
     */
    val backButton: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }

    val backIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }

    /**
     * A null `contentDescription` marks the icon as decorative, so accessibility services skip it;
     * 17.dp matches the other small leading icons, `editIcon` and `iconPlaceholder`.
     */
    val cameraIcon: @Composable () -> Unit = { Icon(Icons.Filled.PhotoCamera, contentDescription = null, modifier = Modifier.size(17.dp)) }

    val cameraOffMessage: @Composable () -> Unit = { Text("Camera access is off") }

    val cameraPermissionMessage: @Composable () -> Unit = { Text("To take a photo of the problem, Papermint needs camera access. You can turn it on in Settings — or pick an existing photo from your gallery instead.") }

    /**
     * The tint reads `inverseOnSurface` when composed, so it follows the current theme rather than
     * a fixed colour.
     */
    val closeButton: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = "Close", tint = MaterialTheme.colorScheme.inverseOnSurface) }

    /**
     * The same label as `copyTicketIdLabel` is given as the description, so screen readers
     * announce the action even when only the 15.dp icon is shown.
     */
    val copyTicketIdButton: @Composable () -> Unit = { Icon(Icons.Filled.ContentCopy, contentDescription = "Copy ticket ID", modifier = Modifier.size(15.dp)) }

    val copyTicketIdLabel: @Composable () -> Unit = { Text("Copy ticket ID") }

    val describeHint: @Composable () -> Unit = { Text("Describe the issue in detail…") }

    val editIcon: @Composable () -> Unit = { Icon(Icons.Filled.Edit, contentDescription = null, modifier = Modifier.size(17.dp)) }

    val exampleHint: @Composable () -> Unit = { Text("e.g. Only 8 of the 12 pages printed again.") }

    val iconPlaceholder: @Composable () -> Unit = { Icon(Icons.Filled.Receipt, contentDescription = null, modifier = Modifier.size(17.dp)) }

    val issueDetailsHeader: @Composable () -> Unit = { Text("Issue Details", fontWeight = FontWeight.SemiBold) }

    val moreActionsIcon: @Composable () -> Unit = { Icon(Icons.Filled.MoreVert, contentDescription = "More actions") }

    /**
     * Stacks a SemiBold title over a smaller `bodySmall` subtitle in `onSurfaceVariant`, the same
     * layout `reportIssueSection` uses.
     */
    val myIssuesSection: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text("My Issues", fontWeight = FontWeight.SemiBold)
            Text(
                "Track and manage all your reported issues",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }

    val refreshButton: @Composable () -> Unit = { Icon(Icons.Filled.Refresh, contentDescription = "Refresh") }

    val refreshLabel: @Composable () -> Unit = { Text("Refresh") }

    /**
     * At 14.dp this is the smallest close icon here; its description says which action it
     * performs, unlike `closeButton`'s generic "Close".
     */
    val removePhotoButton: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = "Remove photo", modifier = Modifier.size(14.dp)) }

    val reportBackButton: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }

    val reportIssueSection: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text("Report an Issue", fontWeight = FontWeight.SemiBold)
            Text(
                "Tell us what went wrong and we'll help you resolve it.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }

    val searchHint: @Composable () -> Unit = { Text("Search issues by ID, title or order…") }

    val stillWrongPrompt: @Composable () -> Unit = { Text("What's still wrong?") }

    /**
     * The Box has no size of its own, so it wraps the 14.dp icon and centres it within whatever
     * size the caller's layout gives it.
     */
    val storefrontIconBox: @Composable () -> Unit = {
        Box(contentAlignment = Alignment.Center) {
            Icon(
                Icons.Filled.Storefront,
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
        }
    }

    /**
     * Decorative like the other null-description icons, but it keeps the default `Icon` size
     * because no size modifier is set.
     */
    val ticketsEmptyIcon: @Composable () -> Unit = { Icon(Icons.Filled.ConfirmationNumber, contentDescription = null) }

    val withdrawIssueTitle: @Composable () -> Unit = { Text("Withdraw issue") }

}
