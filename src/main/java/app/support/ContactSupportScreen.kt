/*
 * Shows a fixed list of support links in a lazy column inside a scaffold with a back button. Four
 * rows pass their tap straight to navigation callbacks from the caller. The e-mail and website
 * rows build an intent through openLink and start it on the current context. Each row is drawn by
 * SupportLinkRow, which makes the whole card tappable.
 */
package app.support

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.ConfirmationNumber
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Report
import androidx.compose.material.icons.filled.SmartToy
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Contact support (route `profile/support`): the assistant, issue reporting and the issue list,
 * about, and the support e-mail and website.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContactSupportScreen(
    onBack: () -> Unit,
    onReportIssue: () -> Unit,
    onOpenIssues: () -> Unit,
    onOpenChatbot: () -> Unit,
    onOpenAbout: () -> Unit,
) {
    // Captured here because openLink runs in click handlers, outside composition, where
    // LocalContext can't be read.
    val context = LocalContext.current
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Help & Support", fontWeight = FontWeight.SemiBold) },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
                },
            )
        },
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // The rows are fixed, so each sits in its own item block without keys, and the order
            // here is the order on screen.
            item { SupportLinkRow(Icons.Filled.SmartToy, "Quill assistant", "Automated \u00b7 replies instantly", onOpenChatbot) }
            item { SupportLinkRow(Icons.Filled.Report, "Report an Issue", "Tell us what went wrong and we'll help you resolve it.", onReportIssue) }
            item { SupportLinkRow(Icons.Filled.ConfirmationNumber, "My Issues", "Track and manage all your reported issues", onOpenIssues) }
            // ACTION_SENDTO with a mailto URI limits the choice to apps that handle e-mail, and
            // the address becomes the recipient.
            item { SupportLinkRow(Icons.Filled.Email, "Email support", "support@company.example") { openLink(context, Intent.ACTION_SENDTO, "mailto:support@company.example") } }
            // ACTION_VIEW with an https URI opens whatever app handles web links, usually a
            // browser.
            item { SupportLinkRow(Icons.Filled.Language, "Visit company.example", "Help centre, franchise enquiries and more") { openLink(context, Intent.ACTION_VIEW, "https://company.example") } }
            // A null subtitle leaves this row with the title alone.
            item { SupportLinkRow(Icons.Filled.Info, "About", null, onOpenAbout) }
        }
    }
}

/** One tappable row: icon, title, optional subtitle and a chevron. */
@Composable
private fun SupportLinkRow(icon: ImageVector, title: String, subtitle: String?, onClick: () -> Unit) {
    // clickable sits on the card itself, so a tap anywhere on the row fires onClick.
    Card(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // No content description: the title text next to the icon already names the row.
            Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary, modifier = Modifier.size(24.dp))
            Spacer(Modifier.width(14.dp))
            // weight(1f) gives the text all the width left after the icons, which keeps the
            // chevron at the right edge.
            Column(Modifier.weight(1f)) {
                Text(title, fontWeight = FontWeight.SemiBold)
                if (subtitle != null) {
                    Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                }
            }
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = Color.Gray)
        }
    }
}

/** Opens a mail or web link; nothing happens when no app handles it. */
private fun openLink(context: Context, action: String, uri: String) {
    // startActivity throws ActivityNotFoundException when nothing handles the intent, and
    // runCatching discards that and any other failure. FLAG_ACTIVITY_NEW_TASK lets the start work
    // from a context that isn't an Activity.
    runCatching { context.startActivity(Intent(action, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
}
