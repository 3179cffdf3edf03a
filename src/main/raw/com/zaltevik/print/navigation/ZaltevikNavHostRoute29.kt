/*
 * Shows the evidence screen; back pops one entry, and the rewards action opens "rewards/mine"
 * without stacking duplicate copies of it.
 */
package com.zaltevik.print.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui2.showEvidenceScreen

internal class ZaltevikNavHostRoute29(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        entry: NavBackStackEntry,
    ) {
        showEvidenceScreen(
            onNavigateBack = { navController.navigateUp() },
            onNavigateToRewards = {
                navController.navigate("rewards/mine") {
                    // If "rewards/mine" is already on top of the back stack, the existing entry is
                    // reused rather than a second copy pushed.
                    launchSingleTop = true
                }
            },
            modifier = null,
        )
    }
}
