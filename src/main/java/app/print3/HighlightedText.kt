/*
 * Draws a 22 dp icon whose tint follows the selection flag, in one of two looks chosen by an
 * integer. Appearance 0 centers it in a 44 dp box, white when selected and the given color
 * otherwise. Any other value pads it instead, using the given color when selected and the theme's
 * onSurfaceVariant otherwise.
 */
package app.print3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

@Composable
fun HighlightedBox(
    selected: Boolean,
    icon: Painter,
    selectedColor: Color,
    appearance: Int
) {
    when (appearance) {
        0 -> Box(
            Modifier.size(44.dp),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = if (selected) {
                    Color.White
                } else {
                    selectedColor
                }
            )
        }

        else -> {
            // Padding of 9 dp on each side around 22 dp gives a 40 dp footprint, a little smaller
            // than the 44 dp box of appearance 0.
            Icon(
                painter = icon,
                modifier = Modifier
                    .padding(9.dp)
                    .size(22.dp),
                contentDescription = null,
                tint = if (selected) {
                    selectedColor
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant
                }
            )
        }
    }
}
