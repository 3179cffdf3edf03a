/*
 * Supplies the print-progress destination: it reads jobId from the back-stack entry, builds four
 * navigation callbacks and passes them with jobId to PrintProgressScreen through the given
 * Composer. Each callback sits in its own replace group and is stored with composer.cache, so
 * recomposition returns the stored lambda until a key reports a change.
 */
package com.zaltevik.print.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui2.ConsumerUtils
import routing.RouteFormatter

internal class NavHostComposable40(
    private val navController: NavHostController,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        composableScope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // A missing arguments bundle or a missing jobId key both yield an empty string instead of
        // null.
        val jobId = entry.arguments?.getString("jobId").orEmpty()

        composer.startReplaceGroup(5004770)
        val onGoHome: () -> Unit = composer.cache(composer.changedInstance(navController)) {
            {
                // Go back to an existing "home" entry, otherwise start a fresh stack at "home"
                if (!navController.popBackStack("home", inclusive = false, saveState = false)) {
                    // Reached only when popBackStack returns false because no "home" entry is on
                    // the stack. Popping up to the graph id inclusively empties the stack first,
                    // so "home" becomes the only entry.
                    navController.navigate("home") {
                        popUpTo(navController.graph.id) { inclusive = true }
                    }
                }
            }
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(5004770)
        val onOpenDiagnostics: () -> Unit = composer.cache(composer.changedInstance(navController)) {
            { navController.navigate("diagnostics") }
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1633490746)
        // Keyed on jobId as well as navController because the lambda captures jobId. The String it
        // is called with is ignored.
        val onViewJob: (String) -> Unit = composer.cache(
            composer.changedInstance(navController) or composer.changed(jobId),
        ) {
            { navController.navigate(RouteFormatter.format(2, jobId)) }
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(5004770)
        val onPrintDocument: (String) -> Unit = composer.cache(composer.changedInstance(navController)) {
            { documentId ->
                navController.navigate("print/$documentId") {
                    // Removes the progress entry itself, so going back from the new print screen
                    // skips it.
                    popUpTo("print/progress/{jobId}") { inclusive = true }
                }
            }
        }
        composer.endReplaceGroup()

        ConsumerUtils.PrintProgressScreen(
            jobId,
            onGoHome,
            onOpenDiagnostics,
            onViewJob,
            onPrintDocument,
            null,
            composer,
            0,
        )
    }
}
