package app.issues

import androidx.compose.ui.graphics.vector.ImageVector

/** A labelled step with its icon and whether it is done or current. */
data class Step(
    val label: String,
    val icon: ImageVector,
    val done: Boolean,
    val current: Boolean,
)
