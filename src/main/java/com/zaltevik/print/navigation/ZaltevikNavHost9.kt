/*
 * Hosts the printer board and wires its navigation. Back pops the stack or falls back to the home
 * tab, buying points opens the purchase route once, and going home clears everything above home.
 */
package com.zaltevik.print.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import printer.PrinterBoardScreen

internal class ZaltevikNavHost9(private val navController: NavHostController) {

    @Composable
    operator fun invoke(
            animatedScope: AnimatedContentScope,
            backStackEntry: NavBackStackEntry
    ) {
        PrinterBoardScreen(
                onBack = {
                    // Fall back to the home tab when there is nothing to pop.
                    if (!navController.popBackStack()) {
                        switchTab(navController, "home")
                    }
                },
                onBuyPoints = { navController.navigate("payment/buy-points") { launchSingleTop = true } },
                onGoHome = {
                    navController.navigate("home") {
                        // This keeps home itself but drops every entry above it. With
                        // launchSingleTop, the existing home entry is reused rather than
                        // duplicated.
                        popUpTo("home") { inclusive = false }
                        launchSingleTop = true
                    }
                },
                modifier = null
        )
    }
}
