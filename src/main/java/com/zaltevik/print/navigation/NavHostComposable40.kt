package com.zaltevik.print.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.print3.PrintProgressScreen

/** Destination content for a print's progress (route `print/progress/{jobId}`). */
internal class NavHostComposable40(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(composableScope: AnimatedContentScope, entry: NavBackStackEntry) {
        // A missing "jobId" argument becomes an empty string, so the screen never receives null.
        val jobId = entry.arguments?.getString("jobId").orEmpty()
        // Remembered per navController instance, so recomposition reuses the same lambda unless
        // the controller changes.
        val onGoHome: () -> Unit = remember(navController) {
            {
                // Go back to an existing "home" entry, otherwise start a fresh stack at "home"
                if (!navController.popBackStack("home", inclusive = false, saveState = false)) {
                    navController.navigate("home") {
                        // Popping up to the graph root inclusively clears the whole stack, leaving
                        // "home" as the only entry.
                        popUpTo(navController.graph.id) { inclusive = true }
                    }
                }
            }
        }
        val onOpenDiagnostics: () -> Unit = remember(navController) { { navController.navigate("diagnostics") } }
        // Keyed on jobId as well because the lambda captures it. The String it is called with is
        // ignored, and the report form opens for the route's jobId.
        val onViewJob: (String) -> Unit = remember(navController, jobId) {
            { navController.navigate(reportIssueRoute(orderId = jobId)) }
        }
        val onPrintDocument: (String) -> Unit = remember(navController) {
            { documentId ->
                navController.navigate("print/$documentId") {
                    // Removes the progress entry, so Back from the print screen does not return to
                    // this progress screen.
                    popUpTo("print/progress/{jobId}") { inclusive = true }
                }
            }
        }
        PrintProgressScreen(jobId, onGoHome, onOpenDiagnostics, onViewJob, onPrintDocument, null)
    }
}
