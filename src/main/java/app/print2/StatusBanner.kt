package app.print2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** Status banner props. */
internal data class StatusBanner(
    val title: String,
    val desc: String,
    val tint: Color,
    val bg: Color,
    val icon: ImageVector,
)
