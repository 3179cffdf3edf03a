/*
 * Builds the content lambda that a navigation graph shows for the print screen, handing
 * PrintScreen five callbacks in positional order plus null. Each callback is remembered with
 * navController as its key, so it keeps the same identity across recompositions and is rebuilt
 * only when the controller changes. Going home goes through switchTab, not a plain navigate.
 */
package com.zaltevik.print.navigation

import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import screens.PrintScreen

/**
 * Print screen content. Opening a job's progress replaces the `print/{documentId}`
 * entry; buying points is opened as single top.
 */
internal fun NavComposable38(
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val onBack: () -> Unit = remember(navController) { { navController.popBackStack() } }
    val onOpenProgress: (String) -> Unit = remember(navController) {
        { jobId ->
            navController.navigate("print/progress/$jobId") {
                // The pattern is the route template, not the concrete id. Because inclusive is
                // set, the print entry itself is removed, so back from progress lands on the entry
                // below it.
                popUpTo("print/{documentId}") { inclusive = true }
            }
        }
    }
    val onScanPrinters: () -> Unit = remember(navController) { { navController.navigate("printers/scan") } }
    val onHome: () -> Unit = remember(navController) { { switchTab(navController, "home") } }
    val onBuyPoints: () -> Unit = remember(navController) { { navController.navigate("payment/buy-points") { launchSingleTop = true } } }
    PrintScreen(
        onBack,
        onOpenProgress,
        onScanPrinters,
        onHome,
        onBuyPoints,
        null,
    )
}
