package com.zaltevik.print.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.printer.ui.issueScreen
import routes.RouteFactory

/**
 * Binds the issue list. The id becomes a path segment of the detail route. The rewards route comes
 * from RouteFactory.create.
 */
internal class ZaltevikNavHostRoute26(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        entry: NavBackStackEntry,
    ) {
        issueScreen(
            onNavigateBack = { navController.navigateUp() },
            onNavigateToIssueDetail = { issueId: String ->
                navController.navigate("issues/detail/$issueId")
            },
            onNavigateToRewards = { navController.navigate(RouteFactory.create(3, null)) },
            modifier = null,
        )
    }
}
