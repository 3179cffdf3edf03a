package com.zaltevik.print.navigation

import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.print3.SharedPrintScreen

/**
 * Screen content taking the optional `token` argument of the back stack entry.
 * Back and close pop the back stack; a started job's progress replaces the share entry.
 */
internal fun NavComposable36(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    val onBack: () -> Unit = remember(navController) { { navController.popBackStack() } }
    val onClose: () -> Unit = remember(navController) { { navController.popBackStack() } }
    val onJobStarted: (String) -> Unit = remember(navController) {
        { jobId ->
            navController.navigate("print/progress/$jobId") {
                popUpTo("share/open/{token}") { inclusive = true }
            }
        }
    }
    SharedPrintScreen(
        onBack,
        onClose,
        onJobStarted,
        entry.arguments?.getString("token"),
        null,
    )
}
