package com.zaltevik.print.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import screens.viewEditorScreen

class EditorScreenComposable(
    private val navController: NavHostController
) {
    @androidx.compose.runtime.Composable()
    public operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Cancel, confirm and back all just pop, so nothing here tells them apart.
        viewEditorScreen(
            onCancel = { navController.popBackStack() },
            onConfirm = { navController.popBackStack() },
            navigateBack = { navController.popBackStack() },
        )
    }
}
