/*
 * Draws a single horizontal row: an icon in a tinted rounded tile, a title that fills the spare
 * width, a bold one-line status, and a trailing arrow. onClick is never called or attached here;
 * only whether it is null matters, and that decides whether the arrow is shown.
 */
package app.print3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.printer.ui.getKeyboardArrowRightIcon

/**
 * Lays out the icon tile, title, status text and, when the notice is tappable, a trailing
 * right arrow.
 */
@Composable
internal fun PaymentNoticeContent(
    iconBackground: Color,
    colors: RenderLimits,
    title: String,
    statusText: String,
    statusColor: Color,
    onClick: (() -> Unit)?,
    leadingIcon: ImageVector,
) {
    // Centering the children vertically lines up the 40dp tile with the single text lines.
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(vertical = 10.dp)) {
        // Clip comes before background so the 12% tint fills the rounded shape rather than a
        // square.
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(iconBackground.copy(alpha = 0.12f)),
            contentAlignment = Alignment.Center,
        ) {
            // The tile color is used again at full alpha, so the glyph stands out against its
            // faint tile. Passing null leaves the icon without a content description.
            Icon(leadingIcon, null, tint = iconBackground, modifier = Modifier.size(20.dp))
        }
        Spacer(Modifier.width(14.dp))
        // weight(1f) gives the title whatever width is left, which pushes the status and arrow to
        // the end. The title has no maxLines, so it can wrap.
        Text(
            title,
            style = MaterialTheme.typography.bodyLarge,
            color = colors.primaryText,
            modifier = Modifier.weight(1f),
        )
        // Unweighted children are measured first. Limiting the status to one ellipsized line keeps
        // it from growing taller.
        Text(
            statusText,
            style = MaterialTheme.typography.bodyLarge,
            color = statusColor,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        if (onClick != null) {
            Icon(
                getKeyboardArrowRightIcon(),
                null,
                tint = colors.secondaryText,
                modifier = Modifier.size(20.dp),
            )
        }
    }
}
