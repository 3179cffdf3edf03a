/*
 * Wraps reportScreen as a navigation destination and links it to a share flag held outside it.
 * When a document is created, the flag chooses between the share config route and the print route,
 * and is then reset.
 */
package com.zaltevik.print.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import printing.reportScreen

/**
 * pendingShareIntent is a MutableState that other code also holds, so the reset done here is seen
 * there too.
 */
class ReportScreenComposable(
    private val navController: NavHostController,
    private val pendingShareIntent: MutableState<Boolean>
) {
    @androidx.compose.runtime.Composable()
    public operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        reportScreen(
            onNavigateBack = { navController.popBackStack() },
            onDocumentCreated = { documentId ->
                // A pending share request is consumed once and decides the destination.
                val share = pendingShareIntent.value
                pendingShareIntent.value = false
                navController.navigate(if (share) "share/config/$documentId" else "print/$documentId") {
                    // The same pop runs for either route: a stack of home, upload/images, this
                    // screen becomes home, print/42 for document 42.
                    popUpTo("upload/images") {
                        inclusive = true
                    }
                }
            },
            onNavigateToCrop = { navController.navigate("upload/images/crop") },
        )
    }
}
