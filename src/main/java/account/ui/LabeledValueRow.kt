/*
 * Draws a single row: a tinted icon on a rounded 40dp badge, a title above a subtitle, and a
 * trailing arrow icon. The class is itself a @Composable () -> Unit, so callers pass an instance
 * wherever such content is expected, and its constructor values fix what the row shows.
 */
package account.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * All five values are read-only and are read on each invoke, so a new instance is needed to change
 * what the row shows.
 */
class LabeledValueRow(
    val accentColor: Color,
    val titleColor: Color,
    val icon: ImageVector,
    val title: String,
    val subtitle: String,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The 14dp vertical padding and the 14dp gap between children are separate values that
        // happen to match; changing one does not change the other.
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Icon badge. Its background is derived from accentColor and 0.12, so it follows the
            // icon tint.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .background(accentColor.copy(alpha = 0.12f), RoundedCornerShape(12.dp)),
                contentAlignment = Alignment.Center,
            ) {
                // The icon's contentDescription is null here and on the arrow, so neither icon is
                // announced. The row's meaning rests on the title and subtitle.
                Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = accentColor)
            }
            // weight(1f) gives the text column the width left over after the badge, the arrow and
            // the gaps, which keeps the arrow at the row's end.
            Column(modifier = Modifier.weight(1f)) {
                Text(title, color = titleColor, fontWeight = FontWeight.Normal, style = MaterialTheme.typography.bodyLarge)
                // Unlike the title, the subtitle takes its color from the theme rather than from a
                // constructor value.
                Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
            Icon(
                Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
