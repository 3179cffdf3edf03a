package app.print.ui3

import androidx.compose.ui.graphics.Color

/**
 * Data class equality compares onClick by reference. Two entries holding separately created
 * lambdas are therefore unequal.
 */
data class MenuEntry(
    val label: String,
    val icon: Z0.g_2,
    val iconTint: Color,
    val onClick: () -> Unit,
)
