/*
 * Describes one referral step as an icon, a title and detail text.
 */
package app.rewards

import androidx.compose.ui.graphics.vector.ImageVector

data class ReferralStep(
    val icon: ImageVector,
    val title: String,
    val detail: String
)
