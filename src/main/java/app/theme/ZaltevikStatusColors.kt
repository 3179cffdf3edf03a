package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * Status colors for online/busy/offline/warning states.
 *
 * Arguments come in (state, container) pairs. The static sets depend on this positional order,
 * and swapping two of them still compiles because every parameter is a colour.
 */
data class ZaltevikStatusColors(
    val online: Color,
    val onlineContainer: Color,
    val busy: Color,
    val busyContainer: Color,
    val offline: Color,
    val offlineContainer: Color,
    val warning: Color,
    val warningContainer: Color,
) {
    /** The online pair is the success colour that callers read. */
    val success: Color get() = online
    val successContainer: Color get() = onlineContainer

    companion object {
        /**
         * Light set. onlineContainer is a literal colour rather than a ColorTokens entry.
         * busyContainer reuses the primary container token.
         */
        val lightColors = ZaltevikStatusColors(
            ColorTokens.lightOnline,             // online
            Color(0xFFDCFCE7),                   // onlineContainer
            ColorTokens.lightBusy,               // busy
            ColorTokens.lightPrimaryContainer,   // busyContainer
            ColorTokens.lightOnSurfaceVariant,   // offline
            ColorTokens.lightSurfaceVariant,     // offlineContainer
            ColorTokens.lightTertiary,           // warning
            ColorTokens.lightTertiaryContainer,  // warningContainer
        )

        /**
         * Dark set. busy takes darkPrimary here, while the light set uses its own busy token.
         */
        val darkColors = ZaltevikStatusColors(
            ColorTokens.darkOnline,              // online
            Color(0xFF14532D),                   // onlineContainer
            ColorTokens.darkPrimary,             // busy
            ColorTokens.darkPrimaryContainer,    // busyContainer
            ColorTokens.darkOnSurfaceVariant,    // offline
            ColorTokens.darkSurfaceVariant,      // offlineContainer
            ColorTokens.darkTertiary,            // warning
            ColorTokens.darkTertiaryContainer,   // warningContainer
        )

        /** The status colours provided by the enclosing [StringResources.ZaltevikTheme]. */
        val current: ZaltevikStatusColors
            @Composable @ReadOnlyComposable
            get() = StringResources.colorProvider.current
    }
}
