/*
 * Shows a referral code in one of two layouts chosen by an integer: a compact bold label, or a row
 * with a round gift-icon tile beside two lines of text. In the label, the color switches to white
 * once the code is applied. In the row, the heading quotes the code when one is present, and the
 * second line changes with the applied flag.
 */
package app.print3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.foundation.layout.size
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun ReferralBanner(
    isCardLayout: Int,
    color: Color,
    referralCode: String?,
    isApplied: Boolean
) {
    // Only 0 selects the label, and then referralCode must be non-null, since the !! below throws
    // on null.
    if (isCardLayout == 0) {
        Text(
            text = referralCode!!,
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 3.dp),
            color = if (isApplied) Color.White else color,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelSmall
        )
    } else {
        Row(
            modifier = Modifier.padding(14.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 0.12 alpha copy gives the tile a faint wash of the same color that the icon uses
            // at full strength.
            Surface(
                shape = CircleShape,
                color = color.copy(alpha = 0.12f)
            ) {
                IconTile(color)
            }
            // Weight 1 gives the column the row's width left after the tile, so a long heading is
            // cut with an ellipsis on its single line.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null or blank code falls back to the generic wording; a code ABC yields
                // "Joined with ABC's code".
                val text = (
                        referralCode
                            ?.takeIf { it.isNotBlank() }
                            ?.let { "Joined with ${it}'s code" }
                        ?: "Referral code applied"
                )
                Text(
                    text = text,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyLarge,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Text(
                    text = if (isApplied) {
                        "You earned 20 Points"
                    } else {
                        "You'll get 20 Points after your first print"
                    },
                    color = color,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

/** The gift icon in the banner's round tile. */
@Composable
private fun IconTile(color: Color) {
    // Padding of 10 dp around the 22 dp icon makes the circular tile 42 dp across.
    Icon(Icons.Filled.CardGiftcard, contentDescription = null, modifier = Modifier.padding(10.dp).size(22.dp), tint = color)
}
