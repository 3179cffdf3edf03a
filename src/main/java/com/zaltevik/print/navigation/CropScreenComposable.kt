/*
 * Wraps CropScreen as a navigation destination and turns its three callbacks into
 * NavHostController moves: back pops, crop opens the upload crop route, and a ready document opens
 * its print route.
 */
package com.zaltevik.print.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.print3.CropScreen

class CropScreenComposable(
    private val navController: NavHostController
) {
    @androidx.compose.runtime.Composable()
    public operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        CropScreen(
            onBack = { navController.popBackStack() },
            onCrop = { navController.navigate("upload/images/crop") },
            onReady = { documentId ->
                navController.navigate("print/$documentId") {
                    // Clears the back stack through the id-card entry, so going back from print
                    // skips the crop flow.
                    popUpTo("id-card") {
                        inclusive = true
                    }
                }
            },
        )
    }
}
