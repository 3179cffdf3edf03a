/*
 * Shows the confirmation for a submitted issue, reading issueId from the back stack entry. Its two
 * exits either replace the confirmation with that issue's detail route or clear everything back to
 * a fresh "home".
 */
package com.zaltevik.print.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.issues.IssueSubmittedScreen

internal class ZaltevikNavHostRoute24(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
        entry: NavBackStackEntry,
    ) {
        val arguments = entry.arguments
        // A missing argument bundle or key gives an empty id, so the back action would navigate to
        // "issues/detail/".
        val issueId = arguments?.getString("issueId") ?: ""
        IssueSubmittedScreen(
            issueId = issueId,
            onNavigateBack = {
                navController.navigate("issues/detail/$issueId") {
                    // Removing the confirmation itself means pressing back from the detail screen
                    // does not return to it.
                    popUpTo("issues/submitted/{issueId}") {
                        inclusive = true
                    }
                }
            },
            onNavigateHome = {
                navController.navigate("home") {
                    // Popping "home" inclusively before navigating to it discards the old home
                    // entry and everything above it, leaving one new home entry.
                    popUpTo("home") {
                        inclusive = true
                    }
                }
            },
            modifier = null,
        )
    }
}
