package app.wallet

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

// ── Entry style ───────────────────────────────────────────────────────────────

data class EntryStyle(
    val icon: ImageVector,
    val tint: Color,
    val container: Color,
    val label: String
)
