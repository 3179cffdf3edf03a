/*
 * Holds fixed colour pairs for issue labels, by priority and by status group, and each type offers
 * one light set in its companion.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/** A label's background and text colour. */
data class LabelTone(val background: Color, val foreground: Color)

/** Colours of the issue priority labels, read through [StringResources.issueColors]. */
data class IssuePriorityColors(val low: LabelTone, val medium: LabelTone, val high: LabelTone, val critical: LabelTone) {
    /**
     * StringResources uses lightColors as the default of issueColors, and ZaltevikTheme doesn't
     * override it, so under that theme readers get this set in dark mode too.
     */
    companion object {
        val lightColors = IssuePriorityColors(
            low = LabelTone(Color(0xFFF1F5F9), Color(0xFF475569)),
            medium = LabelTone(Color(0xFFE0F2FE), Color(0xFF0369A1)),
            high = LabelTone(Color(0xFFFFEDD5), Color(0xFFC2410C)),
            critical = LabelTone(Color(0xFFFEE2E2), Color(0xFFB91C1C)),
        )
    }
}

/** Colours of the issue status labels by group, read through [StringResources.statusPalette]. */
data class IssueStatusPalette(
    val activeForeground: Color,
    val activeBackground: Color,
    val pendingForeground: Color,
    val pendingBackground: Color,
    val resolvedForeground: Color,
    val resolvedBackground: Color,
    val closedForeground: Color,
    val closedBackground: Color,
) {
    /**
     * The same holds for statusPalette: it defaults to this set, and ZaltevikTheme provides no
     * other.
     */
    companion object {
        val lightColors = IssueStatusPalette(
            activeForeground = Color(0xFF1D4ED8), activeBackground = Color(0xFFDBEAFE),
            pendingForeground = Color(0xFFB45309), pendingBackground = Color(0xFFFEF3C7),
            resolvedForeground = Color(0xFF15803D), resolvedBackground = Color(0xFFDCFCE7),
            closedForeground = Color(0xFF475569), closedBackground = Color(0xFFF1F5F9),
        )
    }
}
