/*
 * Draws one row with an icon and text in one of three layouts chosen by variant, each coloured
 * from a packed ARGB Long. The content argument is typed Any, and its expected type depends on the
 * layout. Variants 0 and 1 cast it to String, and every other variant casts it to PrintFileInfo
 * and shows the file's name and formatted size. A value of the wrong type makes the cast throw
 * ClassCastException while composing. In every layout the painter passed as style is the leading
 * icon, and variant 1 adds a trailing arrow.
 */
package app.print2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.printer.ui.formatByteSize
import app.printer.ui.getKeyboardArrowRightIcon
import app.print3.PrintFileInfo

/**
 * color is read by Color(Long) as 0xAARRGGBB, the same form as a hex color literal. style is the
 * icon's painter, not a text style.
 */
class DetailRowContent(
    private val color: Long,
    private val style: Painter,
    private val title: String,
    private val content: Any,
    private val variant: Int,
) {
    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The circle reuses color at 15% alpha, while the icon and title use it fully
                // opaque, so a single value sets the colours of the whole row.
                Surface(
                    modifier = Modifier.size(46.dp),
                    shape = CircleShape,
                    color = Color(color).copy(alpha = 0.15f),
                ) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(style, null, tint = Color(color))
                    }
                }
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        title,
                        color = Color(color),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Spacer(Modifier.height(2.dp))
                    // Unlike variant 1's text, this one is limited to two lines before it is
                    // ellipsized.
                    Text(
                        content as String,
                        color = Color(color).copy(alpha = 0.85f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            1 -> Row(
                modifier = Modifier.padding(14.dp),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This surface has no fixed size, so it wraps the icon. The icon takes Icon's
                // default tint rather than color, which here fills only the background.
                Surface(
                    shape = RoundedCornerShape(12.dp),
                    color = Color(color),
                ) {
                    Icon(style, null)
                }
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        title,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    Text(
                        content as String,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // The trailing arrow is the only element in this layout tinted with color.
                Icon(
                    getKeyboardArrowRightIcon(),
                    null,
                    tint = Color(color),
                )
            }
            else -> Row(
                modifier = Modifier.padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Surface(
                    shape = RoundedCornerShape(10.dp),
                    color = Color(color),
                ) {
                    Icon(style, null)
                }
                // This column has no weight, so it is only as wide as its text. Its summary line
                // uses the default clip overflow and is cut off at one line, not ellipsized.
                Column() {
                    Text(
                        title,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.labelLarge,
                    )
                    val fileInfo = content as PrintFileInfo
                    // formatByteSize turns the raw byte count into display text, which then
                    // follows the file name after a middle-dot separator.
                    val fileSize = formatByteSize(fileInfo.sizeBytes)
                    val fileSummary = "${fileInfo.name} \u00b7 $fileSize"
                    Text(
                        fileSummary,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}
