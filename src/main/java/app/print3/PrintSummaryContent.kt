/*
 * Draws one selectable row whose look is driven by selected and accent: the icon tile, the badge
 * and the radio button all switch between a solid accent and a faint tint of it. The row itself
 * has no click handler; only the radio button invokes onClick.
 */
package app.print3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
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

/** Content of a payment method option: icon tile, title, subtitle, optional badge and a radio button. */
@Composable
internal fun PaymentMethodOptionContent(
    selected: Boolean,
    accent: Color,
    onClick: () -> Unit,
    icon: ImageVector,
    title: String,
    subtitle: String,
    badge: String?,
) {
    Row(
        modifier = Modifier.padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When selected, the tile is solid accent with a white icon. When unselected, the tile
        // drops to 12% of the accent and the icon is painted in the accent, so the icon stays
        // visible on either background.
        Surface(
            shape = RoundedCornerShape(12.dp),
            color = if (selected) accent else accent.copy(alpha = 0.12f),
        ) {
            // No content description is given, so accessibility services rely on the title and
            // subtitle text beside the icon.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.padding(10.dp),
                tint = if (selected) Color.White else accent,
            )
        }
        // Weight 1f lets the text column take whatever width the tile and radio button leave; the
        // title is cut to one ellipsized line, while the subtitle may wrap.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleSmall,
            )
            Text(
                text = subtitle,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            // The badge pill is skipped for a null badge. When shown it mirrors the tile: full
            // accent with white text if selected, 14% accent with accent-coloured text if not.
            if (badge != null) {
                Surface(
                    modifier = Modifier.padding(top = 4.dp),
                    shape = CircleShape,
                    color = accent.copy(alpha = if (selected) 1f else 0.14f),
                ) {
                    Text(
                        text = badge,
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                        color = if (selected) Color.White else accent,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
        }
        // Only the selected colour is set to the accent; the other radio colours keep their
        // defaults.
        RadioButton(
            selected = selected,
            onClick = onClick,
            colors = RadioButtonDefaults.colors(selectedColor = accent),
        )
    }
}
