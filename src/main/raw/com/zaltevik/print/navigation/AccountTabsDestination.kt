/*
 * Hosts the account screen. Back pops the stack or falls back to the home tab through switchTab.
 * The points, home and referrals actions use plain navigate with no options, so each call pushes a
 * new entry above the account screen.
 */
package com.zaltevik.print.navigation

import account.AccountScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class AccountTabsDestination(private val navController: NavHostController) {
    @Composable
    fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        AccountScreen(
            onBackClick = {
                // Fall back to the home tab when there is nothing to pop.
                if (!navController.popBackStack()) {
                    // Runs only when popBackStack reports that nothing was popped.
                    switchTab(navController, "home")
                }
            },
            onNavigateToPoints = {
                navController.navigate("points")
            },
            onNavigateToHome = {
                navController.navigate("home")
            },
            onNavigateToReferrals = {
                navController.navigate("referrals")
            },
        )
    }
}
