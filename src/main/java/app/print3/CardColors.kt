package app.print3

import androidx.compose.ui.graphics.Color

/** The ID-card screen's palette (lightColors / darkColors in CardUiKt.kt). */
data class CardColors(
    val textPrimary: Color,
    val textSecondary: Color,
    val textBody: Color,
    val background: Color,
    val surface: Color,
    val border: Color,
    val borderStrong: Color,
    val front: Color,
    val frontContainer: Color,
    val frontBorder: Color,
    val back: Color,
    val backContainer: Color,
    val backBorder: Color,
    val success: Color,
    val successContainer: Color,
    val print: Color,
    val tipContainer: Color,
    val tipBorder: Color,
    val doneContainer: Color,
    val doneBorder: Color,
    val doneText: Color,
)
