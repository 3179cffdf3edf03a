/*
 * Draws one of two cards chosen by an integer kind. Kind 0 gives a wallet summary showing amount
 * and balance, each divided by 10. Any other kind gives a progress grid where balance is the total
 * page count and amount the number of pages done. The grid builds a list of page numbers with null
 * marking a gap, splits it into rows of six, and draws each entry as an ellipsis or a PageCell.
 * Every layout is recomputed from the three arguments on each composition.
 */
package app.payment.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Surface
import androidx.compose.ui.text.style.TextAlign

/**
 * 0 = payment-success wallet card, else = print page grid.
 */
@Composable
fun PrintScreenLambda(
    balance: Int,
    amount: Int,
    kind: Int,
) {
    when (kind) {
        0 -> Column(
            modifier = Modifier.padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = Icons.Filled.CheckCircle,
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                    tint = MaterialTheme.colorScheme.primary,
                )
                Spacer(modifier = Modifier.width(8.dp))
                // Integer division drops the last digit, so an amount of 1234 shows as ₹123.
                val paise = amount / 10
                Text(
                    text = "₹$paise Added to Wallet",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge,
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = "New Wallet Balance",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelLarge,
            )
            // The balance gets the same divide-by-10; its colour is one of two fixed values picked
            // by the system dark setting rather than taken from MaterialTheme.
            Text(
                text = "₹" + (balance / 10),
                color = if (isSystemInDarkTheme()) Color(0xFF9E86FF) else Color(0xFF5B3FE0),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall,
            )
        }

        else -> Column(
            modifier = Modifier.padding(16.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "Pages to print",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall,
                    modifier = Modifier.weight(1f),
                )
                // Shows raw counts, e.g. "20 of 50 done"; the weight on the title pushes this
                // label to the right edge.
                Text(
                    text = "$amount of $balance done",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            Spacer(modifier = Modifier.height(10.dp))

            // Sliding window: show page numbers around the current page, with
            // ellipsis when the range doesn't start at 1 / reach the last page.
            val pages = if (balance <= 24) {
                (1..balance).toList()
            } else {
                // Up to 24 pages are listed in full, and a balance of zero or less gives an empty
                // list with no rows. Beyond 24, the window starts 8 before amount, clamped to page
                // 1, and spans 17 pages, clamped to the last page. Near the end it is cut short
                // rather than shifted: balance 50 with amount 48 gives 40..50.
                val halfWindow = 8
                var windowStart = amount - halfWindow
                if (windowStart < 1) windowStart = 1
                var windowEnd = windowStart + halfWindow * 2
                if (windowEnd > balance) windowEnd = balance

                // A gap marker appears only when at least two pages are skipped; with windowStart
                // 2, page 1 is listed plainly.
                val firstPart: List<Int?> =
                    if (windowStart > 2) listOf(1, null) else (1 until windowStart).toList()
                // Same rule at the end: balance 50 with amount 20 gives window 12..28, so the list
                // is 1, null, 12..28, null, 50, which is 21 entries.
                val lastPart: List<Int?> =
                    if (windowEnd < balance - 1) listOf(null, balance) else
                        (windowEnd + 1..balance).toList()
                val middle: List<Int?> = (windowStart..windowEnd).toList()
                firstPart + middle + lastPart
            }

            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Those 21 entries chunk into rows of 6, 6, 6 and 3, and the padding loop adds
                // three weighted spacers to the last row.
                for (rowPages in pages.chunked(6)) {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        for (it in rowPages) {
                            if (it == null) {
                                // Each null becomes an ellipsis slot with the same weight as a
                                // page cell, so a gap takes up one column.
                                Box(
                                    modifier = Modifier.weight(1f),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    Text(
                                        text = "…",
                                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    )
                                }
                            } else {
                                PageCell(
                                    pageNumber = it,
                                    isSelected = it <= amount,
                                    modifier = Modifier.weight(1f),
                                )
                            }
                        }
                        // Pad short rows so items keep equal width.
                        for (i in 0 until 6 - rowPages.size) {
                            Spacer(modifier = Modifier.weight(1f))
                        }
                    }
                }
            }
        }
    }
}

/** One page number cell of the grid; pages already printed are filled. */
@Composable
private fun PageCell(pageNumber: Int, isSelected: Boolean, modifier: Modifier) {
    // Each background is paired with its matching content colour: primary with onPrimary, and
    // surfaceVariant with onSurfaceVariant.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        color = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant,
    ) {
        Text(
            text = pageNumber.toString(),
            modifier = Modifier.padding(vertical = 6.dp),
            color = if (isSelected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}
