/*
 * Draws one home-screen stat tile: a rounded, bordered Surface holding a column of an icon circle,
 * a value line and a title line. Every colour the tile draws comes from its parameters, and
 * modifier applies only to the outer Surface.
 */
package app.ui.print

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Home screen building blocks (written from their callers). */
object PrintComposables {

    /**
     * A stat tile: icon in a circle, the value, then the title. The six colours come in the callers'
     * order: tile, border, icon, value text, icon circle, title text.
     */
    @Composable
    fun InfoRow(
        title: String,
        value: String,
        icon: ImageVector,
        containerColor: Color,
        borderColor: Color,
        iconColor: Color,
        valueColor: Color,
        iconBackground: Color,
        titleColor: Color,
        modifier: Modifier = Modifier,
    ) {
        // The 1 dp border follows the same 16 dp corners that containerColor fills.
        Surface(
            modifier = modifier,
            shape = RoundedCornerShape(16.dp),
            color = containerColor,
            border = BorderStroke(1.dp, borderColor),
        ) {
            // Uses 14 dp inner padding, with 8 dp between the icon circle, the value and the
            // title.
            Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // A 32 dp circle with the 18 dp icon centred leaves 7 dp of iconBackground on each
                // side: (32 − 18) / 2 = 7.
                Box(Modifier.size(32.dp).background(iconBackground, CircleShape), contentAlignment = Alignment.Center) {
                    // With no content description, accessibility services skip the icon and rely
                    // on the two text lines.
                    Icon(icon, contentDescription = null, tint = iconColor, modifier = Modifier.size(18.dp))
                }
                // The value keeps one line and ends in an ellipsis when it is wider than the tile.
                // The title below also keeps one line but uses the default overflow, which clips.
                Text(value, color = valueColor, fontWeight = FontWeight.Bold, fontSize = 18.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(title, color = titleColor, fontSize = 12.sp, fontWeight = FontWeight.Medium, maxLines = 1)
            }
        }
    }
}
