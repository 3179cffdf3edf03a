package com.zaltevik.print.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.print3.EditorScreen

class EditorScreenComposable(
    private val navController: NavHostController
) {
    @androidx.compose.runtime.Composable()
    public operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Cancel, retake and a finished crop all just pop, so nothing here tells them apart.
        EditorScreen(
            onCancel = { navController.popBackStack() },
            onRetake = { navController.popBackStack() },
            onCropped = { navController.popBackStack() },
        )
    }
}
