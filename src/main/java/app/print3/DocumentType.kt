/*
 * Pairs an optional label with the icon and tint for display.
 */
package app.print3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class DocumentType(
    val label: String?,
    val icon: ImageVector,
    val tint: Color
)
