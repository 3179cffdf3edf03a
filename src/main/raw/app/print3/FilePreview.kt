/*
 * Renders a document type in one of two ways. When showLabel is set, it draws a fixed-size icon
 * with the type's label below it when there is one. Otherwise it draws either a scaled icon or, if
 * a label exists, only the label text in its place. Icon and text both take the type's tint, and
 * the accessibility text comes from the label.
 */
package app.print3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun FilePreview(
    info: DocType,
    showLabel: Boolean,
    iconSize: Dp
) {
    val label = info.label
    // A label DOC gives "DOC file"; a null label gives "Image file".
    val contentDesc = label?.let { "$it file" } ?: "Image file"

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Center
    ) {
        if (showLabel) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    painter = info.icon,
                    contentDescription = contentDesc,
                    modifier = Modifier.size(22.dp),
                    tint = info.tint
                )

                // Without a label the column holds just the icon, and the spacer is skipped too.
                label?.let {
                    Spacer(Modifier.height(3.dp))

                    Text(
                        it,
                        color = info.tint,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        } else {
            // In this mode a label replaces the icon entirely, so iconSize matters only when label
            // is null.
            if (label == null) {
                Icon(
                    painter = info.icon,
                    contentDescription = contentDesc,
                    modifier = Modifier.size(iconSize * 0.52f),
                    tint = info.tint
                )
            } else {
                // Longer labels get a smaller font so they fit inside the icon area
                val fontSize = (
                        if (label.length > 3) {
                            // A four-letter label such as DOCX gets 9 sp, while a three-letter one
                            // gets 10 sp.
                            9
                        } else {
                            10
                        }
                        ).sp

                Text(
                    text = label,
                    color = info.tint,
                    textAlign = TextAlign.Center,

                    style = MaterialTheme.typography.labelSmall.copy(
                        fontSize = fontSize,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 0.sp
                    )
                )
            }
        }
    }
}
