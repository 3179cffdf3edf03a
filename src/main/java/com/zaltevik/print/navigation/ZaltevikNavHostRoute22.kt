/*
 * Shows the report-issue form. Back pops one entry, and a submitted Issue moves the user to its
 * confirmation route, built from the issue id.
 */
package com.zaltevik.print.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.models.Issue
import app.issues.ReportIssueScreen

internal class ZaltevikNavHostRoute22(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        entry: NavBackStackEntry,
    ) {
        ReportIssueScreen(
            onNavigateBack = { navController.navigateUp() },
            onNavigateToSubmitted = { issue: Issue ->
                val issueId: String = issue.id
                // Drop the report form from the back stack once the issue is submitted.
                navController.navigate("issues/submitted/$issueId") {
                    // The popUpTo target is the route template with its placeholders, as
                    // registered for the form destination, not a filled-in URL; for an issue with
                    // id "42" the form is removed and "issues/submitted/42" is pushed in its
                    // place.
                    popUpTo("report-issue?orderId={orderId}&printerId={printerId}") {
                        inclusive = true
                    }
                }
            },
            modifier = null,
        )
    }
}
