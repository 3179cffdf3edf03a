/*
 * Holds one menu row's label, icon with its tint, and click action.
 */
package app.print.ui3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class MenuEntry(
    val label: String,
    val icon: ImageVector,
    val iconTint: Color,
    val onClick: () -> Unit,
)
