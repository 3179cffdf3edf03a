/*
 * Builds the app's Material theme from two fixed colour schemes made of ColorTokens values, plus
 * static composition locals for status colours, semantic colours and spacing. ZaltevikTheme uses
 * one flag to pick the light or dark scheme and sets, provides the locals, then wraps content in
 * MaterialTheme with shapes and typography from TypographyDefaults. ZaltevikStatusColors.current,
 * SemanticColors.current and ThemeLocals read these locals back. Read outside any ZaltevikTheme,
 * each local returns the light default given at its creation.
 */
package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Theme composable providing the colour scheme, status colours, semantic colours and spacing.
 */
object StringResources {

    // Slots not given here take the library's light defaults.
    val lightTextStyle = lightColorScheme(
        primary = ColorTokens.lightPrimary,
        onPrimary = ColorTokens.lightSurface,
        primaryContainer = ColorTokens.lightPrimaryContainer,
        onPrimaryContainer = ColorTokens.darkPrimaryContainer,
        secondary = ColorTokens.lightSecondary,
        onSecondary = ColorTokens.lightSurface,
        secondaryContainer = ColorTokens.lightSecondaryContainer,
        onSecondaryContainer = ColorTokens.darkSecondaryContainer,
        tertiary = ColorTokens.lightTertiary,
        onTertiary = ColorTokens.lightSurface,
        tertiaryContainer = ColorTokens.lightTertiaryContainer,
        onTertiaryContainer = ColorTokens.darkTertiaryContainer,
        background = ColorTokens.lightBackground,
        onBackground = ColorTokens.lightOnSurface,
        surface = ColorTokens.lightSurface,
        onSurface = ColorTokens.lightOnSurface,
        surfaceVariant = ColorTokens.lightSurfaceVariant,
        onSurfaceVariant = ColorTokens.lightOnSurfaceVariant,
        error = ColorTokens.lightError,
        onError = ColorTokens.lightSurface,
        errorContainer = ColorTokens.lightErrorContainer,
        onErrorContainer = ColorTokens.darkErrorContainer,
        outline = ColorTokens.darkOnSurfaceVariant,
        outlineVariant = ColorTokens.lightOutlineVariant,
    )

    // Slots not set from ColorTokens take the library's dark defaults.
    val darkTextStyle = darkColorScheme(
        primary = ColorTokens.darkPrimary,
        onPrimary = ColorTokens.darkBackground,
        primaryContainer = ColorTokens.darkPrimaryContainer,
        onPrimaryContainer = ColorTokens.lightPrimaryContainer,
        secondary = ColorTokens.darkSecondary,
        onSecondary = ColorTokens.darkBackground,
        secondaryContainer = ColorTokens.darkSecondaryContainer,
        onSecondaryContainer = ColorTokens.lightSecondaryContainer,
        tertiary = ColorTokens.darkTertiary,
        onTertiary = ColorTokens.darkBackground,
        tertiaryContainer = ColorTokens.darkTertiaryContainer,
        onTertiaryContainer = ColorTokens.lightTertiaryContainer,
        background = ColorTokens.darkBackground,
        onBackground = ColorTokens.darkOnSurface,
        surface = ColorTokens.lightOnSurface,
        onSurface = ColorTokens.darkOnSurface,
        surfaceVariant = ColorTokens.darkSurfaceVariant,
        onSurfaceVariant = ColorTokens.darkOnSurfaceVariant,
        surfaceTint = ColorTokens.darkPrimary,
        error = ColorTokens.darkError,
        onError = ColorTokens.darkBackground,
        errorContainer = ColorTokens.darkErrorContainer,
        onErrorContainer = ColorTokens.lightErrorContainer,
        outline = ColorTokens.lightOnSurfaceVariant,
        outlineVariant = ColorTokens.darkSurfaceVariant,
    )

    /**
     * Supplies the ZaltevikStatusColors chosen in ZaltevikTheme.
     */
    val colorProvider = staticCompositionLocalOf { ZaltevikStatusColors.lightColors }

    /**
     * Supplies the SemanticColors chosen in ZaltevikTheme.
     */
    val shapeProvider = staticCompositionLocalOf { SemanticColors.lightColors }

    /** Supplies the issue priority label colours. */
    val issueColors = staticCompositionLocalOf { IssuePriorityColors.lightColors }

    /** Supplies the issue status label colours. */
    val statusPalette = staticCompositionLocalOf { IssueStatusPalette.lightColors }

    /**
     * Supplies the Spacing instance created in ZaltevikTheme.
     */
    val spacingProvider = staticCompositionLocalOf { Spacing() }

    /**
     * Wrap a screen in this so the locals and MaterialTheme are set. isDarkTheme alone chooses
     * every set: for example, true gives darkTextStyle, ZaltevikStatusColors.darkColors and
     * SemanticColors.darkColors.
     */
    @Composable
    fun ZaltevikTheme(isDarkTheme: Boolean, content: @Composable () -> Unit) {
        val colors = if (isDarkTheme) darkTextStyle else lightTextStyle
        val status = if (isDarkTheme) ZaltevikStatusColors.darkColors else ZaltevikStatusColors.lightColors
        // The value is SemanticColors, not shapes, though the local that carries it is named
        // shapeProvider. SemanticColors.current and ThemeLocals.LocalBrandColors read it through
        // that local.
        val issue = if (isDarkTheme) SemanticColors.darkColors else SemanticColors.lightColors
        // A fresh Spacing with its default values, which do not depend on isDarkTheme.
        val spacing = Spacing()
        // These locals are static, so a change in a provided value, such as flipping isDarkTheme,
        // recomposes all of content rather than only the readers. They are provided around
        // MaterialTheme, so content sees both the locals and the theme.
        CompositionLocalProvider(
            colorProvider provides status,
            shapeProvider provides issue,
            spacingProvider provides spacing,
        ) {
            // colors is passed as colorScheme, so MaterialTheme.colorScheme inside content follows
            // the same flag as the status and semantic sets.
            MaterialTheme(
                colorScheme = colors,
                shapes = TypographyDefaults.shapes,
                typography = TypographyDefaults.typography,
                content = content,
            )
        }
    }
}
