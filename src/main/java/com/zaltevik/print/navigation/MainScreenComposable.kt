package com.zaltevik.print.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import screens.viewMainScreen

class MainScreenComposable(
    private val navController: NavHostController
) {
    @androidx.compose.runtime.Composable()
    public operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        viewMainScreen(
            onNavigateBack = { navController.popBackStack() },
            onNavigateToPrint = { documentId ->
                navController.navigate("print/$documentId") {
                    // Drops "blank-pages" and every entry above it, so back from print does not
                    // reenter that flow.
                    popUpTo("blank-pages") {
                        inclusive = true
                    }
                }
            },
            onNavigateToSupport = { navController.navigate("profile/support") },
            onNavigateToScan = { navController.navigate("printers/scan") },
        )
    }
}
