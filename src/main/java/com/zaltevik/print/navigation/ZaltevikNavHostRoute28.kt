package com.zaltevik.print.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.issues.IssueDetailScreen

/**
 * Binds the issue detail to this entry's issueId, which becomes empty when the argument is absent.
 */
internal class ZaltevikNavHostRoute28(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        entry: NavBackStackEntry,
    ) {
        IssueDetailScreen(
            issueId = entry.arguments?.getString("issueId") ?: "",
            onNavigateBack = { navController.navigateUp() },
            modifier = null,
        )
    }
}
