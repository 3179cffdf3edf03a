/*
 * Wraps MainScreen as a navigation destination and maps its callbacks to routes on the shared
 * NavHostController. Only the ready path passes data, putting the document id into the print
 * route.
 */
package com.zaltevik.print.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.print3.MainScreen

class MainScreenComposable(
    private val navController: NavHostController
) {
    @androidx.compose.runtime.Composable()
    public operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        MainScreen(
            onBack = { navController.popBackStack() },
            onReady = { documentId ->
                navController.navigate("print/$documentId") {
                    // Removes blank-pages and every entry above it before print opens, so going
                    // back from print does not return here.
                    popUpTo("blank-pages") {
                        inclusive = true
                    }
                }
            },
            onPrinterSettings = { navController.navigate("profile/support") },
            onPickDocument = { navController.navigate("printers/scan") },
        )
    }
}
