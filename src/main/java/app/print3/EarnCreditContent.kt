/*
 * Renders a horizontal promotional banner: a tinted rounded icon tile, a bold headline over a
 * short description, and a button that forwards taps to the supplied onClick callback. The tile,
 * headline and button colors come from the constructor, while the description color and all
 * typography come from the current MaterialTheme. The class holds no state, so each invoke call
 * lays out the same row from its four fields.
 */
package app.print3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Storefront

private class EarnCreditContent(
    private val iconTint: Color,
    private val onClick: () -> Unit,
    private val buttonColor: Color,
    private val headlineColor: Color
) {
    @Composable
    operator fun invoke() {
        Row(
            Modifier.padding(horizontal = 14.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Fixed 46dp square with 14dp corners filled with iconTint; the icon inside is
            // centered and has a null content description, so it is treated as decorative.
            Surface(
                modifier = Modifier.size(46.dp),
                shape = RoundedCornerShape(14.dp),
                color = iconTint
            ) {
                Box(contentAlignment = Alignment.Center) {
                    Icon(Icons.Filled.Storefront, null)
                }
            }
            // Weight 1f gives the text column all width left after the tile and button, so longer
            // text wraps inside it rather than pushing the button out of the row.
            Column(Modifier.weight(1f)) {
                Text(
                    "Print more, Earn more!",
                    color = headlineColor,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall
                )
                // The explicit 15sp line height overrides the one carried by the bodySmall style.
                Text(
                    "Earn credit on every print and unlock exciting rewards.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    lineHeight = 15.sp,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // Only the container color is overridden, so the label keeps the default content
            // color; padding is 12dp horizontally and 8dp vertically.
            Button(
                onClick = onClick,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = buttonColor),
                contentPadding = PaddingValues(12.dp, 8.dp, 12.dp, 8.dp)
            ) {
                Text("Earn credit")
            }
        }
    }
}
