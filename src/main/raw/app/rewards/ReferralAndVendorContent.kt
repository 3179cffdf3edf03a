/*
 * Composes one of two cards from untyped constructor values, chosen by caseId. With caseId 0 it
 * shows a referral code card: payload must be the code String, onClick runs from the copy icon and
 * secondary runs from the Share button. With any other caseId it shows one issue message: payload
 * must be an IssueMessage, secondary its Issue, and onClick receives the message picked from the
 * attachment row. isOwn matters only in the message card, where it picks the sender label and the
 * read mark. A payload or secondary of the wrong class fails with ClassCastException while
 * composing.
 */
package app.rewards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Attachment
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.rewards.IconPainters
import app.issues.formatInstant
import app.models.Issue
import app.models.IssueMessage

class ReferralAndVendorContent(
    private val payload: Any,
    private val secondary: Any,
    private val onClick: Function<Unit>,
    private val isOwn: Boolean,
    private val caseId: Int
) {
    /**
     * A cast to a function type checks only that the value is a function of that arity, not its
     * parameter or return types, so the compiler warns about it. The suppression covers those
     * casts.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke()
    = when (caseId) {
        0 -> Column(Modifier.padding(16.dp)) {
        Text(
            "Your referral code",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium
        )
        Spacer(Modifier.height(10.dp))
        val code = payload as String
        Row(verticalAlignment = Alignment.CenterVertically) {
            Surface(
                Modifier.weight(1f),
                shape = RoundedCornerShape(12.dp),
                color = MaterialTheme.colorScheme.primary.copy(alpha = 0.06f),
                border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary.copy(alpha = 0.4f))
            ) {
                Text(code, Modifier.padding(12.dp))
            }
            // The copy button and Share are both enabled only while the code is not blank, so an
            // empty or whitespace-only code can be neither copied nor shared.
            IconButton(onClick = onClick as () -> Unit, enabled = code.isNotBlank()) {
                Icon(Icons.Outlined.ContentCopy, null)
            }
        }
        Spacer(Modifier.height(12.dp))
        Button(
            onClick = secondary as () -> Unit,
            modifier = Modifier.fillMaxWidth().height(50.dp),
            enabled = code.isNotBlank(),
            shape = RoundedCornerShape(14.dp)
        ) {
            Text("Share")
        }
        Spacer(Modifier.height(10.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            Icon(IconPainters.badge(), null, Modifier.size(14.dp), MaterialTheme.colorScheme.onSurfaceVariant)
            Text(
                "Anyone who signs up with your link or code counts. " +
                        "Wallet credit arrives once their first print completes.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }

        else -> {
            val issue = secondary as Issue
            // Own messages are labelled "You". Otherwise the vendor name gets a suffix, so
            // vendorName "X" gives "X (Vendor)", and a null name falls back to plain "Vendor".
            val who = if (isOwn) "You" else issue.vendorName?.let { "$it (Vendor)" } ?: "Vendor"
            val message = payload as IssueMessage
            Column(Modifier.padding(12.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        who,
                        Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.labelMedium
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        formatInstant(message.createdAt),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall
                    )
                    // The double-check icon, described as "Delivered", appears only on the user's
                    // own messages whose read flag is true. All other messages show just the
                    // timestamp.
                    if (isOwn && message.read) {
                        Spacer(Modifier.width(4.dp))
                        Icon(IconPainters.doneAll(), "Delivered", Modifier.size(13.dp), MaterialTheme.colorScheme.primary)
                    }
                }
                Spacer(Modifier.height(4.dp))
                Text(message.body, style = MaterialTheme.typography.bodyMedium)
                // Collects the issue's messages whose fromUser equals this message's id. Each
                // match becomes one attachment button that passes that message to onClick. With no
                // match, the whole row is left out, including its spacer.
                val matching = issue.messages.filter { it.fromUser == message.id }
                if (matching.isNotEmpty()) {
                    Spacer(Modifier.height(8.dp))
                    // onClick is cast to a one-argument function here. In this case the caller
                    // must supply a handler that takes the selected message, not the no-argument
                    // form used by case 0.
                    val open = onClick as (Any?) -> Unit
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        items(matching) { item ->
                            IconButton(onClick = { open(item) }) {
                                Icon(Icons.Outlined.Attachment, null)
                            }
                        }
                    }
                }
            }
        }
    }
}
