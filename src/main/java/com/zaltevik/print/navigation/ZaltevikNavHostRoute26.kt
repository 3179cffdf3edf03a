package com.zaltevik.print.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.issues.MyIssuesScreen

/**
 * Binds the issue list. The id becomes a path segment of the detail route; a new report opens the
 * report-issue route without arguments.
 */
internal class ZaltevikNavHostRoute26(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        entry: NavBackStackEntry,
    ) {
        MyIssuesScreen(
            onNavigateBack = { navController.navigateUp() },
            onNavigateToIssueDetail = { issueId: String ->
                navController.navigate("issues/detail/$issueId")
            },
            onNavigateToReport = { navController.navigate(reportIssueRoute()) },
            modifier = null,
        )
    }
}
