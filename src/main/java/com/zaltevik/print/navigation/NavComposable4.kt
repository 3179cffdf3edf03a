package com.zaltevik.print.navigation

import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.print.ui2.SignInScreen

/**
 * On success: go home, popping up to and including the graph's start destination,
 * then open a pending share token if there is one.
 */
internal fun NavComposable4(
    navController: NavHostController,
    viewModel: AppViewModel,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val onSuccess: () -> Unit = remember(navController, viewModel) {
        {
            navController.navigate("home") {
                // Clearing the start destination inclusively leaves home at the bottom of the
                // stack, so back from home never returns to sign-in.
                popUpTo(navController.graph.startDestinationId) { inclusive = true }
            }
            val token = viewModel.consumePendingShareToken()
            // Opened after home, so back from the share page lands on home.
            if (token != null) navController.navigate("share/open/$token")
        }
    }
    SignInScreen(onSuccess)
}
