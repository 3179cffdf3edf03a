/*
 * Lays out a month summary: a header row with the month label, three equal-width tiles for added,
 * spent and refunded amounts, and a line counting the prints paid for. Each amount passes through
 * formatWalletAmount, which reads the Int as points at ten to the rupee. Tile colours come from
 * ZaltevikStatusColors for added and refunded, and from the Material error colours for spent.
 */
package app.wallet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.ui.graphics.Color
import app.theme.ZaltevikStatusColors

internal class WalletSummaryCard(
    private val paidPrintCount: Int,
    private val monthLabel: String?,
    private val addedAmount: Int,
    private val spentAmount: Int,
    private val refundedAmount: Int
) {
    /**
     * scope is unused. The rows, spacers and text are emitted into the caller's layout, which
     * decides how they stack.
     */
    @Composable
    operator fun invoke(scope: Any) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Giving the title weight(1f) fills the spare width, which pushes the month label to
            // the row's end.
            Text(
                text = "This month",
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
            // monthLabel must be non-null whenever this is invoked, because the !! throws
            // NullPointerException on null.
            Text(
                text = monthLabel!!,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        // The three tiles each take weight(1f) with 10dp gaps between them, so they split the row
        // evenly. Amounts are formatted as in these examples: 125 points becomes "₹12.50", 120
        // becomes "₹12" and 7 becomes "₹0.70".
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            WalletStatCard(
                "Added",
                formatWalletAmount(addedAmount),
                addedAccentColor(),
                addedContainerColor(),
                Modifier.weight(1f)
            )
            WalletStatCard(
                "Spent",
                formatWalletAmount(spentAmount),
                MaterialTheme.colorScheme.error,
                MaterialTheme.colorScheme.errorContainer,
                Modifier.weight(1f)
            )
            WalletStatCard(
                "Refunded",
                formatWalletAmount(refundedAmount),
                refundedAccentColor(),
                refundedContainerColor(),
                Modifier.weight(1f)
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        // The count picks its wording: 0 gives the "No prints" sentence, 1 gives the singular
        // form, and any other value, such as 3, gives "3 prints paid from your wallet this month."
        Text(
            text = when (paidPrintCount) {
                0 -> "No prints paid from your wallet yet this month."
                1 -> "1 print paid from your wallet this month."
                else -> "$paidPrintCount prints paid from your wallet this month."
            },
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/** One month figure: its label over the amount, on the stat's container colour. */
@Composable
private fun WalletStatCard(label: String, amount: String, accent: Color, container: Color, modifier: Modifier) {
    // The weight modifier from the caller is applied to the Surface itself, so the whole tile
    // takes its share of the row.
    Surface(modifier, shape = RoundedCornerShape(14.dp), color = container) {
        Column(Modifier.padding(10.dp)) {
            Text(label, color = accent, style = MaterialTheme.typography.labelSmall)
            Text(amount, color = accent, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
        }
    }
}

/** Points as rupees (10 points to the rupee). */
internal fun formatWalletAmount(points: Int): String =
    if (points % 10 == 0) "₹${points / 10}" else "₹${points / 10}.${points % 10}0"

@Composable
private fun addedAccentColor(): Color = ZaltevikStatusColors.current.success

@Composable
private fun addedContainerColor(): Color = ZaltevikStatusColors.current.successContainer

@Composable
private fun refundedAccentColor(): Color = ZaltevikStatusColors.current.busy

@Composable
private fun refundedContainerColor(): Color = ZaltevikStatusColors.current.busyContainer
