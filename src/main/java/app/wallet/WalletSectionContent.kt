/*
 * Draws one of two layouts, chosen by variant, and both switch on the loading and filtered flags.
 * Variant 0 is a centred column with an indicator or icon, a title and a hint. Any other variant
 * is a compact spinner, or an optional icon plus a label. In every branch loading is checked
 * before filtered, so when both flags are true only the loading content appears.
 */
package app.wallet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.Delete

/**
 * Variant 0 is the empty state of the transaction card, any other variant the content of the
 * printer selection button.
 */
internal class WalletSectionContent(
    private val variant: Int,
    private val loading: Boolean,
    private val filtered: Boolean
) {
    /**
     * scope is unused. The else branch emits loose elements with no wrapping Row, so the caller's
     * layout decides how the icon and label sit side by side.
     */
    @Composable
    operator fun invoke(scope: Any) {
        when (variant) {
            0 -> {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // While loading, a 28dp spinner takes the place of the 40dp wallet icon, so
                    // the column's top element changes size between states.
                    if (loading) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(28.dp),
                            strokeWidth = 2.5.dp
                        )
                    } else {
                        Icon(
                            imageVector = Icons.Filled.AccountBalanceWallet,
                            contentDescription = null,
                            modifier = Modifier.size(40.dp),
                            tint = MaterialTheme.colorScheme.outline
                        )
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    // The title and the hint below it use the same precedence. For example,
                    // loading=true with filtered=true shows "Loading transactions…", loading=false
                    // with filtered=true shows "Nothing matches these filters", and both false
                    // shows "No transactions yet".
                    Text(
                        text = when {
                            loading -> "Loading transactions…"
                            filtered -> "Nothing matches these filters"
                            else -> "No transactions yet"
                        },
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.titleSmall
                    )
                    // The hint is centred and padded 4dp below the title, so that a wrapped line
                    // stays aligned under it.
                    Text(
                        text = when {
                            loading -> "Fetching your latest wallet activity"
                            filtered -> "Try another type or a longer time range."
                            else -> "Money you add, prints you pay for and refunds will show here."
                        },
                        modifier = Modifier.padding(top = 4.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            else -> {
                // While loading, only a 16dp spinner in onPrimary is shown and there is no label.
                if (loading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        strokeWidth = 2.dp
                    )
                } else {
                    // With filtered=true this shows a 15dp delete icon, a 5dp gap and "Deselect".
                    // With filtered=false only the text "Select Printer" appears.
                    if (filtered) {
                        Icon(
                            imageVector = Icons.Filled.Delete,
                            contentDescription = null,
                            modifier = Modifier.size(15.dp)
                        )
                        // The gap sits inside the filtered branch so that the unfiltered label has
                        // no leading space.
                        Spacer(modifier = Modifier.width(5.dp))
                    }
                    Text(
                        text = if (filtered) "Deselect" else "Select Printer",
                        fontSize = 13.5.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
        }
    }
}
