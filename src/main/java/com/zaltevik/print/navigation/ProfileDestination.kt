/*
 * Maps each profile screen callback to a navigation action. Back is wrapped in dropUnlessResumed,
 * so it runs only while this entry's lifecycle is resumed, and taps during a transition are
 * dropped. The settings options push profile sub-routes.
 */
package com.zaltevik.print.navigation

import account.ProfileScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.dropUnlessResumed
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class ProfileDestination(private val navController: NavHostController) {
    @Composable
    fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        ProfileScreen(
            onBackClick = dropUnlessResumed {
                // Nothing to pop: go home and clear the back stack.
                if (!navController.popBackStack()) {
                    // Reached only when popBackStack returned false.
                    navController.navigate("home") {
                        // Inclusive popUpTo on the start destination removes everything up to and
                        // including it, so home becomes the only entry.
                        popUpTo(navController.graph.startDestinationId) {
                            inclusive = true
                        }
                    }
                }
            },
            onPersonalInfoClick = {
                navController.navigate("profile/personal")
            },
            onNavigateToLogin = {
                navController.navigate("login") {
                    // Clearing the stack the same way leaves login as the only entry, so back
                    // cannot return to profile screens.
                    popUpTo(navController.graph.startDestinationId) {
                        inclusive = true
                    }
                }
            },
            onNotificationsClick = { navController.navigate("profile/notifications") },
            onPrivacyClick = { navController.navigate("profile/privacy") },
            onAboutClick = { navController.navigate("profile/about") },
            onSupportClick = { navController.navigate("profile/support") },
        )
    }
}
