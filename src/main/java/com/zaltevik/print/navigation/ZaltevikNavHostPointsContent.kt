/*
 * Supplies the buy-points destination. BuyPointsScreen gets three callbacks: a plain back, a move
 * forward to the points route, and a back-or-home exit. That last one checks the entry underneath
 * to choose between returning to a print screen and resetting to home.
 */
package com.zaltevik.print.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.payment.ui.BuyPointsScreen

internal class ZaltevikNavHostPointsContent(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Callbacks are remembered per navController so BuyPointsScreen gets stable instances
        // across recompositions.
        val onBack = remember(navController) {
            { navigateBack(navController) }
        }
        val onNavigateToPoints = remember(navController) {
            { navigateToPoints(navController) }
        }
        val onBackToHome = remember(navController) {
            { navigateBackOrHome(navController) }
        }
        BuyPointsScreen(onBack, onNavigateToPoints, onBackToHome)
    }

    private fun navigateToPoints(navController: NavHostController) {
        navController.navigate("points")
    }

    private fun navigateBack(navController: NavHostController) {
        navController.navigateUp()
    }

    // Goes back when a print screen lies underneath, otherwise returns to home.
    private fun navigateBackOrHome(navController: NavHostController) {
        // The route is the destination's template, so entries such as print/{jobId} or
        // print/progress/{jobId} match the prefix; a null route, or no previous entry at all,
        // falls to the home branch.
        val previousRoute = navController.previousBackStackEntry?.destination?.route
        if (previousRoute != null && previousRoute.startsWith("print/")) {
            navController.navigateUp()
        } else {
            // popUpTo home with inclusive false pops everything above an existing home entry and
            // keeps it, and launchSingleTop stops a second home from being pushed; a stack of
            // home, orders, buy-points ends at home.
            navController.navigate("home") {
                popUpTo("home") { inclusive = false }
                launchSingleTop = true
            }
        }
    }
}
