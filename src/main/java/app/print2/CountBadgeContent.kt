/*
 * Returns a composable lambda for a stat tile that fills the space it is given. SpaceBetween pins
 * the icon row to the top and the value with its caption to the bottom. The count parameter is
 * optional: when it is null the percentage pill is left out and the icon badge sits alone at the
 * start of the top row. The emphasise flag only raises the alpha of the tinted fills and border;
 * it changes no text or layout. The value and caption take their colours from getContentColor and
 * getSecondaryTextColor, not from the tint.
 */
package app.print2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** One stat tile: an icon badge and an optional percentage pill above the value/caption. */
internal fun countBadgeContent(
    icon: ImageVector,
    count: Int?,
    value: Int,
    caption: String,
    tint: Color,
    emphasise: Boolean,
): @Composable () -> Unit = {
    Column(
        Modifier.fillMaxSize().padding(12.dp),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // emphasise raises the fill from 10% to 16% of the tint and the border from 20% to
            // 35%. For example, emphasise = false gives a tint.copy(alpha = 0.1f) fill and a 0.2f
            // border.
            Surface(
                Modifier.size(32.dp),
                shape = RoundedCornerShape(10.dp),
                color = tint.copy(alpha = if (emphasise) 0.16f else 0.1f),
                border = BorderStroke(1.dp, tint.copy(alpha = if (emphasise) 0.35f else 0.2f)),
            ) {
                Icon(icon, contentDescription = null, tint = tint)
            }
            // Only a null count hides the pill; a count of 0 still shows "0%". The number is shown
            // without clamping, so 120 appears as "120%".
            if (count != null) {
                // The pill uses the same fill alpha as the icon badge, so emphasise changes both
                // backgrounds together.
                Surface(
                    shape = RoundedCornerShape(percent = 50),
                    color = tint.copy(alpha = if (emphasise) 0.16f else 0.1f),
                ) {
                    Text(
                        "$count%",
                        Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                        color = tint,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
        Column {
            // value is shown through toString() with no digit grouping, so 12345 appears as
            // "12345".
            Text(
                value.toString(),
                color = getContentColor(),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge,
            )
            // maxLines = 1 with the default overflow means a long caption is clipped at the tile
            // edge, not ellipsised.
            Text(
                caption,
                color = getSecondaryTextColor(),
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}
