/*
 * Shows the privacy settings screen with two actions: back pops one entry, while the login action
 * replaces the whole back stack with the login route. The screen's second argument is null.
 */
package com.zaltevik.print.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.settings.PrivacyScreen

internal class ZaltevikNavHostRoutes62(
  private val navController: NavHostController,
) {

  @Composable
  operator fun invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
  ) {
    val onBackClick = remember(navController) { { navigateBack(navController) } }
    PrivacyScreen(onBackClick, null, onNavigateToLogin = { navigateToLogin(navController) })
  }

  companion object {
    private fun navigateBack(navController: NavHostController) {
      navController.popBackStack()
    }

    /** After the account is deleted: login, with the whole stack cleared. */
    private fun navigateToLogin(navController: NavHostController) {
      navController.navigate("login") {
        // inclusive = true removes the start destination as well, so no earlier entry is left
        // beneath login.
        popUpTo(navController.graph.startDestinationId) { inclusive = true }
      }
    }
  }
}
