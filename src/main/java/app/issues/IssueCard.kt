/*
 * Draws one status summary tile: a round badge holding the icon, then a column with the count, the
 * title and the subtitle. All values are fixed when the instance is built, and calling it inside a
 * column scope emits the tile. The single color drives the badge fill, the border, the icon tint
 * and the count text. The selected flag changes only how strong the badge fill and border are.
 */
package app.issues

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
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

class IssueCard(
    private val count: Int,
    private val color: Color,
    private val icon: ImageVector,
    private val title: String,
    private val subtitle: String,
    private val selected: Boolean,
) {

    /**
     * Nothing is remembered between calls, so each recomposition draws straight from the
     * constructor values. A new look needs a new instance.
     */
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        // The 12 dp padding surrounds the whole row, so the badge and the texts share one inset
        // inside the card.
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon badge gets a stronger tint when selected
            Surface(
                modifier = Modifier.size(38.dp),
                shape = CircleShape,
                color = color.copy(alpha = if (selected) 0.16f else 0.12f),
                border = BorderStroke(1.dp, color.copy(alpha = if (selected) 0.35f else 0.2f)),
            ) {
                Box(contentAlignment = Alignment.Center) {
                    // A null content description marks the icon as decorative, because the count
                    // and title beside it carry the meaning.
                    Icon(imageVector = icon, contentDescription = null, tint = color)
                }
            }

            Spacer(modifier = Modifier.width(10.dp))

            Column {
                // The count uses the status color and the larger title style, so the number stands
                // out above the labels.
                Text(
                    text = count.toString(),
                    color = color,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleLarge
                )
                // The title and subtitle are each capped at one line with an ellipsis, so long
                // text cannot grow the tile beyond three text lines.
                Text(
                    text = title,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall
                )
                Text(
                    text = subtitle,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}
