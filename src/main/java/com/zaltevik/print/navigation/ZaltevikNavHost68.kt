/*
 * Hosts the log screen as a navigation destination whose back action pops the controller's stack.
 */
package com.zaltevik.print.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.logs.LogScreen

internal class ZaltevikNavHost68(private val navController: NavHostController) {

    @Composable
    operator fun invoke(
            animatedScope: AnimatedContentScope,
            backStackEntry: NavBackStackEntry
    ) {
        // The result of popBackStack is dropped, so when there is nothing to pop, back does
        // nothing.
        LogScreen(
                onBack = { navController.popBackStack() },
                modifier = null
        )
    }
}
