package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Container and content colour pair. Equality and the hash use exactly these two fields.
 */
data class StatusColor(
    val container: Color,
    val content: Color,
)
