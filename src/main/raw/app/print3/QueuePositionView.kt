/*
 * Renders the waiting card for a queued print job. It shows a ticket badge beside a jobs-ahead
 * headline and a printer line, then a row with the elapsed and estimated wait, and the print
 * progress indicator at the bottom. Every value arrives as a parameter and is reformatted on each
 * recomposition, since the composable keeps no state of its own.
 */
package app.print3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.models.PrinterLiveQueue
import app.printer.ui.IconTitleRow
import app.printer.ui.showPrintProgress

@Composable
fun QueuePositionView(
    ticketNumber: Int,
    jobsAhead: Int,
    printer: PrinterLiveQueue?,
    waitMillis: Long,
    estimatedSeconds: Int,
) {
    Column(
        modifier = Modifier.padding(18.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier =
                    Modifier
                        .size(64.dp)
                        .background(MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.7f), RoundedCornerShape(16.dp)),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = "#$ticketNumber",
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineSmall,
                )
            }
            Spacer(modifier = Modifier.width(14.dp))
            // The weight lets the text column take whatever width is left after the 64 dp badge
            // and the 14 dp spacer.
            Column(Modifier.weight(1f)) {
                val aheadText =
                    when {
                        // Zero or any negative count reads as next in line.
                        jobsAhead <= 0 -> "You are next"
                        jobsAhead == 1 -> "1 job ahead of you"
                        else -> "$jobsAhead jobs ahead of you"
                    }
                // A null printer falls back to a line with no printer name.
                val where =
                    if (printer != null) "Waiting on ${printer.printerName}. Printing starts on its own." else "Waiting for the printer. Printing starts on its own."
                Text(aheadText, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                Text(where, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
        }
        Spacer(modifier = Modifier.height(14.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // Timer icon for the waiting counter.
            val timerIcon = androidx.compose.material.icons.Icons.Filled.Timer
            // Integer division drops the leftover milliseconds, so 3,725,999 ms gives 3725 s,
            // which splits into h=1, m=2, s=5.
            val sec = waitMillis / 1000
            val h = sec / 3600
            val m = (sec % 3600) / 60
            val s = sec % 60
            // Hours appear only when at least one has passed: 3725 s shows "1:02:05" and 125 s
            // shows "02:05". Locale.ROOT keeps the digits and format the same on every device
            // locale.
            val waitText = if (h > 0) String.format(java.util.Locale.ROOT, "%d:%02d:%02d", h, m, s) else String.format(java.util.Locale.ROOT, "%02d:%02d", m, s)
            // Both tiles carry weight 1f, so they split the row width equally.
            IconTitleRow(
                icon = timerIcon,
                label = "In queue for",
                value = waitText,
                modifier = Modifier.weight(1f),
            )
            // Adding 59 before dividing rounds up to whole minutes. For example, 61 s gives 120/60
            // = 2 min, and 120 s gives 179/60 = 2 min.
            val estText = if (estimatedSeconds < 60) "under 1 min" else "${(estimatedSeconds + 59) / 60} min"
            IconTitleRow(icon = QmsDirClass.getScheduleIcon(), label = "Estimated wait", value = "~ $estText", modifier = Modifier.weight(1f))
        }
        Spacer(modifier = Modifier.height(18.dp))
        showPrintProgress()
    }
}
