/*
 * Renders the points screen for this route, passing it two callbacks and the "status" argument
 * read from the back stack entry. Back pops the stack and, when popBackStack returns false because
 * nothing was popped, hands "home" to switchTab instead.
 */
package com.zaltevik.print.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.wallet.PointsScreen
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class PaymentStatusDestination(private val navController: NavHostController) {
    @Composable
    fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        // Arguments are positional; status is null when the entry has no arguments bundle or no
        // "status" key.
        PointsScreen(
            {
                // Fall back to the home tab when there is nothing to pop.
                if (!navController.popBackStack()) {
                    switchTab(navController, "home")
                }
            },
            { _ ->
                navController.navigate("payment/buy-points") {
                    // If payment/buy-points is already on top, it is reused instead of a second
                    // copy being pushed.
                    launchSingleTop = true
                }
            },
            entry.arguments?.getString("status"),
        )
    }
}
