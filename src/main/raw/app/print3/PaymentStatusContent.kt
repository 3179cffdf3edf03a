/*
 * Renders a UPI payment confirmation in one of two layouts chosen by mode: mode 0 draws a compact
 * 34dp badge, and every other value draws a full row with a green check icon, a title and an
 * instruction line. paidCount and readyToPrint feed both layouts. In the badge, readyToPrint swaps
 * the count for a check mark. In the row, paidCount picks the title and readyToPrint picks the
 * instruction. Amount text comes from formatAmount, and the icons come from getCheckIcon and
 * getCheckCircleIcon.
 */
package app.print3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.printer.format.formatAmount
import app.printer.ui.getCheckCircleIcon
import app.printer.ui.getCheckIcon

private class PaymentStatusContent(
    private val mode: Int,
    private val paidCount: Int,
    private val readyToPrint: Boolean
) {
    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> {
                Box(
                    modifier = Modifier.size(34.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Once printing is ready, a check mark replaces the number; Color.Unspecified
                    // applies no tint, so the vector keeps its own colors.
                    if (readyToPrint) {
                        Icon(
                            imageVector = getCheckIcon(),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = Color.Unspecified
                        )
                    } else {
                        // The count is shown raw here, without formatAmount, and Color.Unspecified
                        // lets the color fall back to the surrounding text style.
                        Text(
                            text = "$paidCount",
                            fontWeight = FontWeight.Bold,
                            color = Color.Unspecified
                        )
                    }
                }
            }
            else -> {
                // Any mode other than 0, including negative values, takes this branch.
                Row(
                    Modifier.padding(14.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = getCheckCircleIcon(),
                        contentDescription = null,
                        modifier = Modifier.size(28.dp),
                        tint = Color(0xFF059669)
                    )
                    Column(Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        // For example, paidCount 50 gives formatAmount(50) followed by " paid via
                        // UPI"; zero or a negative count shows the generic message instead.
                        val title = if (paidCount > 0) formatAmount(paidCount) + " paid via UPI" else "UPI payment received"
                        Text(
                            title,
                            fontWeight = FontWeight.Bold,
                            color = Color(0xFF065F46),
                            style = MaterialTheme.typography.titleSmall
                        )
                        // When not yet ready, the text asks the user to scan the printer's QR code
                        // before tapping Print now.
                        val detail =
                            if (readyToPrint) {
                                "Tap \"Print now\" below to start printing."
                            } else {
                                "Scan the printer's QR code below, then tap Print now."
                            }
                        Text(detail, color = Color(0xFF047857), style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
    }
}
