/*
 * Shows the login screen for this destination through a NavHostController-backed composable; the
 * animation scope and back stack entry are accepted but unused.
 */
package com.zaltevik.print.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.print.ui2.LoginScreen

internal class ZaltevikNavHostRoute2(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        entry: NavBackStackEntry,
    ) {
        // Both the signup and dashboard callbacks push the same "login" route onto the back stack.
        LoginScreen(
            onNavigateToSignup = { navController.navigate("login") },
            onNavigateToDashboard = { navController.navigate("login") },
        )
    }
}
