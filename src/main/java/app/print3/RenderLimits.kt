package app.print3

import androidx.compose.ui.graphics.Color

/** The blank-pages screen's palette (LightColors / DarkColors in ComposeScreens.kt), in their slot order. */
data class RenderLimits(
    val background: Color,
    val surface: Color,
    val border: Color,
    val textPrimary: Color,
    val textBody: Color,
    val textSecondary: Color,
    val accent: Color,
    val accentSurface: Color,
    val accentBorder: Color,
    val success: Color,
    val iconTint: Color,
    val warningSurface: Color,
    val warningBorder: Color,
    val textTertiary: Color,
    val paper: Color,
    val paperShadow: Color,
)
