package app.print2

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Clean status/functional colors (consistent across themes)
val successColor = Color(0xFF10B981)

val warnColor = Color(0xFFF59E0B)

val errorColor = Color(0xFFEF4444)

@Composable
fun getSubtleColor(): Color = if (isDarkTheme()) {
    /**
     * In dark mode the accent is laid over the surface at 16% alpha instead of using a solid pale
     * fill, which would glare on dark backgrounds.
     */
    Color(0xFF818CF8).copy(alpha = 0.16f)
} else {
    Color(0xFFEEF2FF)
}

@Composable
fun getBorderColor(): Color = if (isDarkTheme()) {
    Color(0xFF334155)
} else {
    Color(0xFFE2E8F0)
}

@Composable
fun getPrimaryColor(): Color = if (isDarkTheme()) {
    Color(0xFF818CF8)
} else {
    Color(0xFF4F46E5)
}

@Composable
fun getSurfaceColor(): Color = if (isDarkTheme()) {
    Color(0xFF1E293B)
} else {
    Color(0xFFFFFFFF)
}

@Composable
fun getErrorContainerColor(): Color = if (isDarkTheme()) {
    // Same approach as the subtle color: red at 16% alpha in dark mode, a solid pale red in light
    // mode.
    Color(0xFFEF4444).copy(alpha = 0.16f)
} else {
    Color(0xFFFEF2F2)
}

/**
 * Follows only the system dark setting. Every get*Color helper goes through this function, so each
 * of them must be called from composition.
 */
@Composable
fun isDarkTheme(): Boolean {
    return isSystemInDarkTheme()
}

@Composable
fun getBackgroundColor(): Color = if (isDarkTheme()) {
    Color(0xFF0B1120)
} else {
    Color(0xFFF8FAFC)
}

@Composable
fun getContentColor(): Color = if (isDarkTheme()) {
    Color(0xFFF8FAFC)
} else {
    Color(0xFF0F172A)
}

@Composable
fun getSecondaryTextColor(): Color = if (isDarkTheme()) {
    Color(0xFF94A3B8)
} else {
    Color(0xFF64748B)
}
