/*
 * Passes two callbacks to p. The first pops the back stack or, when nothing was popped, hands
 * "home" to switchTab. The second ignores its argument and navigates to payment/buy-points; the
 * entry is not read.
 */
package com.zaltevik.print.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.datastore.preferences.protobuf.p
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class BuyPointsDestination(private val navController: NavHostController) {
    @Composable
    fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        // No status argument is passed here, unlike the points screen call for the payment status
        // route.
        p(
            {
                // Fall back to the home tab when there is nothing to pop.
                if (!navController.popBackStack()) {
                    switchTab(navController, "home")
                }
            },
            { _ ->
                navController.navigate("payment/buy-points") {
                    // When payment/buy-points is already on top, repeated calls reuse it rather
                    // than stacking copies.
                    launchSingleTop = true
                }
            },
        )
    }
}
