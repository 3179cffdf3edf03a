package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * Semantic accent colours chosen in [StringResources.ZaltevikTheme]: [primary] is the brand accent
 * as a container/content pair.
 */
data class SemanticColors(
    val primary: StatusColor,
) {
    companion object {
        val lightColors = SemanticColors(
            primary = StatusColor(ColorTokens.lightPrimaryContainer, ColorTokens.lightPrimary),
        )

        val darkColors = SemanticColors(
            primary = StatusColor(ColorTokens.darkPrimaryContainer, ColorTokens.darkPrimary),
        )

        /** The semantic colours provided by the enclosing [StringResources.ZaltevikTheme]. */
        val current: SemanticColors
            @Composable @ReadOnlyComposable
            get() = StringResources.shapeProvider.current
    }
}
