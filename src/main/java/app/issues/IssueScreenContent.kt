package app.issues

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.print3.ComposeUtils
import app.print3.UiHelpers
import app.print3.getArrowBackIcon
import app.print3.getOrderDetailsIcon
import app.print3.getRefreshIcon
import app.print3.getTicketsIcon
import app.printer.ui.getStorefrontIcon

/** Leaf composable contents used by the issue screens. */
internal object IssueScreenContent {
    /**
     * Each entry is a val on this object, so callers get the same lambda instance on every
     * recomposition.
     */
    val backButton: @Composable () -> Unit = { Icon(getArrowBackIcon(), contentDescription = "Back") }

    /**
     * Same content as backButton and reportBackButton; editing one leaves the others unchanged.
     */
    val backIcon: @Composable () -> Unit = { Icon(getArrowBackIcon(), contentDescription = "Back") }

    /**
     * A null contentDescription marks the icon as decorative, so accessibility services skip it.
     * The 17.dp size matches editIcon and iconPlaceholder.
     */
    val cameraIcon: @Composable () -> Unit = { Icon(UiHelpers.getGlobeIcon(), contentDescription = null, modifier = Modifier.size(17.dp)) }

    val cameraOffMessage: @Composable () -> Unit = { Text("Camera access is off") }

    val cameraPermissionMessage: @Composable () -> Unit = { Text("To take a photo of the problem, Papermint needs camera access. You can turn it on in Settings — or pick an existing photo from your gallery instead.") }

    val closeButton: @Composable () -> Unit = { Icon(UiHelpers.getGlobeIcon(), contentDescription = "Close", tint = MaterialTheme.colorScheme.inverseOnSurface) }

    val copyTicketIdButton: @Composable () -> Unit = { Icon(ComposeUtils.getCloselyIcon(), contentDescription = "Copy ticket ID", modifier = Modifier.size(15.dp)) }

    val copyTicketIdLabel: @Composable () -> Unit = { Text("Copy ticket ID") }

    val describeHint: @Composable () -> Unit = { Text("Describe the issue in detail…") }

    val editIcon: @Composable () -> Unit = { Icon(ComposeUtils.getCloselyIcon(), contentDescription = null, modifier = Modifier.size(17.dp)) }

    val exampleHint: @Composable () -> Unit = { Text("e.g. Only 8 of the 12 pages printed again.") }

    val iconPlaceholder: @Composable () -> Unit = { Icon(getOrderDetailsIcon(), contentDescription = null, modifier = Modifier.size(17.dp)) }

    val issueDetailsHeader: @Composable () -> Unit = { Text("Issue Details", fontWeight = FontWeight.SemiBold) }

    val moreActionsIcon: @Composable () -> Unit = { Icon(ComposeUtils.getMoreVertIcon(), contentDescription = "More actions") }

    val myIssuesSection: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text("My Issues", fontWeight = FontWeight.SemiBold)
            // The subtitle uses onSurfaceVariant and bodySmall so it reads as secondary to the
            // SemiBold title. reportIssueSection uses the same layout, so keep the two in step.
            Text(
                "Track and manage all your reported issues",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }

    val refreshButton: @Composable () -> Unit = { Icon(getRefreshIcon(), contentDescription = "Refresh") }

    val refreshLabel: @Composable () -> Unit = { Text("Refresh") }

    /**
     * Unlike the decorative icons here, this one has a description, so screen readers announce it.
     * At 14.dp it is the smallest icon in this object.
     */
    val removePhotoButton: @Composable () -> Unit = { Icon(UiHelpers.getGlobeIcon(), contentDescription = "Remove photo", modifier = Modifier.size(14.dp)) }

    val reportBackButton: @Composable () -> Unit = { Icon(getArrowBackIcon(), contentDescription = "Back") }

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

    val storefrontIconBox: @Composable () -> Unit = {
        Box(contentAlignment = Alignment.Center) {
            Icon(
                getStorefrontIcon(),
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
        }
    }

    val ticketsEmptyIcon: @Composable () -> Unit = { Icon(getTicketsIcon(), contentDescription = null) }

    val withdrawIssueTitle: @Composable () -> Unit = { Text("Withdraw issue") }

}
