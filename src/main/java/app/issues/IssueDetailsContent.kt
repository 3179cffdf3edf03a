/*
 * Renders one of four sections of an issue's details with Jetpack Compose. The section is chosen
 * by caseIndex when the object is built, and the same instance always draws the same section. The
 * detail grid splits six DetailItem entries into two equal columns. The refund section turns each
 * refund into a full-width Balloon. The timeline pairs a dot and a connector line with a sentence
 * from timelineText and a formatted date. The refund and timeline branches emit their items
 * straight into the caller's layout, so the caller decides how they stack.
 */
package app.issues

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Print
import androidx.compose.material.icons.filled.Sell
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.models.Issue
import app.models.IssueEvent
import app.models.IssueRefund

/**
 * One class serves four sections, picked by caseIndex. 0 gives the labelled detail items, 1 the
 * description and 2 the refunds. Any other value, negative ones too, gives the timeline.
 */
class IssueDetailsContent(
    val issue: Issue,
    val caseIndex: Int,
) {
    @Composable
    operator fun invoke() {
        when (caseIndex) {
            // Top alignment keeps the first items of both columns level when a value in one column
            // wraps onto extra lines.
            0 -> Row(verticalAlignment = Alignment.Top) {
                // 12 dp is shared by both columns and the spacer between them.
                Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Both columns have weight 1f, so each takes half of the width left after the
                    // spacer; three items per column make a grid of three rows.
                    DetailItem(Icons.Filled.CalendarToday, "Created On", formatInstant(issue.createdAt))
                    DetailItem(Icons.Filled.Sell, "Category", issue.category.label)
                    // A null printerName shows a dash, so the item still shows its label over a
                    // visible value.
                    DetailItem(Icons.Filled.Print, "Device", issue.printerName ?: "—")
                }
                Spacer(Modifier.width(12.dp))
                Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    // The reporter is always the literal "You"; nothing is read from the issue for
                    // it.
                    DetailItem(Icons.Filled.Person, "Reported By", "You")
                    DetailItem(Icons.Filled.Flag, "Priority", issue.priority.label)
                    DetailItem(Icons.Filled.LocationOn, "Location", issue.vendorName ?: "—")
                }
            }
            // The whole description goes into one Text with no line limit, so a long description
            // makes this section taller.
            1 -> Text(issue.description, style = MaterialTheme.typography.bodyMedium)
            // Only IssueRefund elements are kept, in list order; an empty list emits nothing,
            // leaving no placeholder.
            2 -> for (refund in issue.refunds.filterIsInstance<IssueRefund>()) {
                // "PENDING" becomes "Pending"; the subtitle is the amount, " · ", then the date.
                val status = refund.status.lowercase().replaceFirstChar { it.uppercase() }
                Balloon(status, formatRupees(refund.amountPaise) + " · " + formatInstant(refund.createdAt), Modifier.fillMaxWidth())
            }
            else -> {
                // lastIndex below comes from this filtered list, so the end marker goes to the
                // last IssueEvent drawn; with no events lastIndex is -1 and no row is emitted.
                val timeline = issue.timeline.filterIsInstance<IssueEvent>()
                timeline.forEachIndexed { index, event ->
                    Row {
                        // Centring the dot and the 1 dp line in one column puts the line under the
                        // middle of the dot.
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Spacer(Modifier.height(4.dp))
                            // Only the entry at lastIndex passes true; with three events that is
                            // index 2 alone.
                            StatusDot(index == timeline.lastIndex)
                            // A connector runs down to the next entry; the last one has none.
                            if (index != timeline.lastIndex) {
                                // The connector is a fixed 28 dp tall, whatever the height of the
                                // text beside it.
                                Box(Modifier.width(1.dp).height(28.dp).background(MaterialTheme.colorScheme.outlineVariant))
                            }
                        }
                        Spacer(Modifier.width(12.dp))
                        // The 8 dp bottom padding is the gap between consecutive timeline rows.
                        Column(Modifier.padding(bottom = 8.dp)) {
                            Text(timelineText(event.action), style = MaterialTheme.typography.bodyMedium)
                            // The date sits under the sentence, in the smaller labelSmall style
                            // and the muted onSurfaceVariant colour.
                            Text(
                                formatInstant(event.createdAt),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.labelSmall,
                            )
                        }
                    }
                }
            }
        }
    }
}

/** The sentence a timeline entry shows for its action code. */
private fun timelineText(action: String): String = when (action) {
    "CREATED" -> "Issue reported"
    "ACKNOWLEDGED" -> "Vendor acknowledged the issue"
    "INVESTIGATION_STARTED" -> "Vendor started investigating"
    "RESOLVED" -> "Vendor marked the issue resolved"
    "INFORMATION_REQUESTED" -> "Vendor requested more information"
    "INVESTIGATION_RESUMED" -> "Vendor resumed work on the issue"
    "REJECTED" -> "Closed without a refund"
    "REOPENED" -> "You reopened the issue"
    "CLOSED" -> "Issue closed"
    "REFUND_COMPLETED" -> "Refund issued"
    "SLA_BREACHED" -> "Response deadline passed"
    "MESSAGE_SENT" -> "Vendor sent an update"
    "WITHDRAWN_BY_USER" -> "You withdrew the issue"
    "CONFIRMED_BY_USER" -> "You confirmed the problem was solved"
    "PAGE_COUNT_UNVERIFIED" -> "Page count is being verified"
    "FORWARDED_TO_PLATFORM" -> "Sent to the Acme team to decide"
    // Unknown action: "PAYMENT_ON_HOLD" gives "Payment on hold".
    else -> action.replace('_', ' ').lowercase().replaceFirstChar { it.uppercase() }
}

/** An icon over a label and its value. */
@Composable
private fun DetailItem(icon: ImageVector, label: String, value: String) {
    Row(verticalAlignment = Alignment.Top) {
        // A null contentDescription leaves the icon out for accessibility services, so the label
        // text carries the meaning.
        Icon(icon, contentDescription = null, modifier = Modifier.size(16.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
        Spacer(Modifier.width(8.dp))
        Column {
            Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
            Text(value, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/** A tinted box with a title over a subtitle. */
@Composable
private fun Balloon(title: String, subtitle: String, modifier: Modifier) {
    // The caller's modifier goes on the Surface, so the fillMaxWidth passed for refunds stretches
    // the tinted box across the width.
    Surface(modifier = modifier, shape = MaterialTheme.shapes.medium, color = MaterialTheme.colorScheme.surfaceVariant) {
        Column(Modifier.padding(12.dp)) {
            Text(title, style = MaterialTheme.typography.titleSmall)
            Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
    }
}
