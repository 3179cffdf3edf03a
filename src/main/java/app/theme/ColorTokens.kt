package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Colour tokens of the app theme, one light and one dark value per role. The first commit names
 * the tokens but not their values; these follow the app's own palettes (`app/print3/ComposeScreens.kt`
 * LightColors/DarkColors) and the green status containers in [ZaltevikStatusColors].
 */
object ColorTokens {
    val lightPrimary = Color(0xFF2563EB)
    val lightPrimaryContainer = Color(0xFFEFF6FF)
    val lightSecondary = Color(0xFF0D9488)
    val lightSecondaryContainer = Color(0xFFCCFBF1)
    val lightTertiary = Color(0xFFD97706)
    val lightTertiaryContainer = Color(0xFFFDE68A)
    val lightBackground = Color(0xFFF6F8FB)
    val lightSurface = Color(0xFFFFFFFF)
    val lightOnSurface = Color(0xFF0F172A)
    val lightSurfaceVariant = Color(0xFFF1F5F9)
    val lightOnSurfaceVariant = Color(0xFF64748B)
    val lightOutlineVariant = Color(0xFFE2E8F0)
    val lightError = Color(0xFFDC2626)
    val lightErrorContainer = Color(0xFFFEE2E2)
    val lightOnline = Color(0xFF16A34A)
    val lightBusy = Color(0xFF1D4ED8)

    val darkPrimary = Color(0xFF60A5FA)
    val darkPrimaryContainer = Color(0xFF1E3A8A)
    val darkSecondary = Color(0xFF2DD4BF)
    val darkSecondaryContainer = Color(0xFF134E4A)
    val darkTertiary = Color(0xFFFBBF24)
    val darkTertiaryContainer = Color(0xFF78350F)
    val darkBackground = Color(0xFF0B1120)
    val darkOnSurface = Color(0xFFF1F5F9)
    val darkSurfaceVariant = Color(0xFF263247)
    val darkOnSurfaceVariant = Color(0xFF94A3B8)
    val darkError = Color(0xFFF87171)
    val darkErrorContainer = Color(0xFF7F1D1D)
    val darkOnline = Color(0xFF4ADE80)
}
