/*
 * Renders one summary as a card: the amount and status label, a row per document, a settings line,
 * a created and expiry line, a refund note and, for active or failed jobs, revoke and retry
 * buttons. The text is rebuilt from the summary and the current clock at each composition. Revoke
 * calls onRevoke; retry calls onRetry and is disabled while revocable is true.
 */
package app.print3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.models.PrintJobStatus.ACTIVE
import app.models.PrintJobStatus.FAILED
import app.models.SharedLinkSummary
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Content of a print job card: amount and status, documents, print settings,
 * timestamps and, for active or failed jobs, the two action buttons.
 */
@Composable
internal fun ColumnScope.PrintJobCard(
    job: SharedLinkSummary,
    onRevoke: () -> Unit,
    revocable: Boolean,
    onRetry: () -> Unit
) {
    // Status is read once and decides the expiry text and whether the buttons appear.
    val st = job.status
    Column(Modifier.padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Weight 1 gives the amount the row's spare width, so whatever labelOrNull emits sits
            // at the end.
            Text(
                Dimension.formatAmount(job.amountPaise),
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            labelOrNull(st)
        }
        Spacer(Modifier.height(10.dp))
        // One row per document, in list order; an empty list adds no rows.
        job.documents.forEach { d ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(imageVector = DocumentIcon, contentDescription = null, modifier = Modifier.size(15.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = d.fileName,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        val c = job.config
        // For example, 1 copy in colour and not duplex gives "1 copy · Colour · Single-sided · "
        // followed by paperSize; every count other than 1, including 0, reads "copies".
        Text(
            "${c.copies} ${if (c.copies == 1) "copy" else "copies"} · " + "${if (c.isColor) "Colour" else "B&W"} · " + "${if (c.isDuplex) "Double-sided" else "Single-sided"} · ${c.paperSize}",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
        Spacer(modifier = Modifier.height(6.dp))

        // Joins up to two parts with " · "; with no created time and no shown expiry, the line is
        // a dash.
        val times = buildList {
            // The formatter is built per call with the default locale, so month names follow the
            // device language.
            job.createdAtMillis?.let { add("Created ${SimpleDateFormat("d MMM, h:mm a", Locale.getDefault()).format(Date(it))}") }
            // Expiry is shown only for active or failed jobs that carry an expiry time.
            job.expiresAtMillis?.takeIf { st == ACTIVE || st == FAILED }?.let { exp ->
                val rem = exp - System.currentTimeMillis()
                // Both conversions truncate: 59 min 59 s reads "expires in 59 min", and 2 h 50 min
                // reads "expires in 2 h".
                add(
                    if (rem <= 0) "expiring now"
                    else if (rem < TimeUnit.HOURS.toMillis(1)) "expires in ${TimeUnit.MILLISECONDS.toMinutes(rem)} min"
                    else "expires in ${TimeUnit.MILLISECONDS.toHours(rem)} h"
                )
            }
        }.joinToString(" · ").ifEmpty { "—" }

        Text(times, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        if (job.refunded) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                "Refunded to your wallet",
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.primary
            )
        }

        // Buttons use the same status check as the expiry text, so other statuses get no actions.
        if (st == ACTIVE || st == FAILED) {
            Spacer(modifier = Modifier.height(12.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Revoke sets no enabled flag, so it stays clickable whatever revocable is.
                OutlinedButton(
                    onClick = onRevoke,
                    modifier = Modifier.weight(1.0f),
                    shape = RoundedCornerShape(10.dp)
                ) {
                    RevokeButtonContent()
                }

                // Disabled while the retry is in progress
                OutlinedButton(
                    onClick = onRetry,
                    modifier = Modifier.weight(1.0f),
                    enabled = !revocable,
                    shape = RoundedCornerShape(10.dp)
                ) {
                    // revocable goes to the button content as well as disabling the button.
                    RetryButtonContent(revocable)
                }
            }
        }
    }
}
