/*
 * Describes one quick action as text, an icon, a tint and the callback run on tap.
 */
package app.print.ui3

import androidx.compose.ui.graphics.vector.ImageVector
import app.theme.StatusColor

data class QuickAction(
    val title: String,
    val subtitle: String,
    val icon: ImageVector,
    val tint: StatusColor,
    val onClick: ()->Unit
)
