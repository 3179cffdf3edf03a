/*
 * Shows the review screen, whose only exit pops the current entry from the back stack.
 */
package com.zaltevik.print.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.orders.rate.ReviewScreen

internal class ZaltevikNavHostRoute25(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        entry: NavBackStackEntry,
    ) {
        // The animation scope and entry are not read here, so the screen gets no route arguments.
        ReviewScreen(
            onNavigateBack = { navController.navigateUp() },
            modifier = null,
        )
    }
}
