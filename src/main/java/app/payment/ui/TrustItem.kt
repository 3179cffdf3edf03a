/*
 * Holds an icon, a title and detail text for one item.
 */
package app.payment.ui

import androidx.compose.ui.graphics.vector.ImageVector

data class TrustItem(
    val icon: ImageVector,
    val title: String,
    val detail: String,
)
