/*
 * Shows the contact-support screen and hands it five callbacks: back pops the stack, and each of
 * the other four pushes a route, one of them built by reportIssueRoute. Each callback is
 * remembered against navController, so the screen gets the same lambda instances across
 * recompositions unless the controller changes.
 */
package com.zaltevik.print.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.support.ContactSupportScreen

internal class ZaltevikNavHostRoutes63(
  private val navController: NavHostController,
) {

  @Composable
  operator fun invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
  ) {
    val onBackClick = remember(navController) { { navigateBack(navController) } }
    // The screen's second slot, its chat action, is filled with the report-route navigation from
    // navigateToResolvedRoute.
    val onOpenChat = remember(navController) { { navigateToResolvedRoute(navController) } }
    val onOpenIssues = remember(navController) { { navigateToIssues(navController) } }
    val onOpenChatbot = remember(navController) { { navigateToSupportChatbot(navController) } }
    val onOpenAbout = remember(navController) { { navigateToProfileAbout(navController) } }
    ContactSupportScreen(
      onBackClick,
      onOpenChat,
      onOpenIssues,
      onOpenChatbot,
      onOpenAbout,
    )
  }

  companion object {
    private fun navigateBack(navController: NavHostController) {
      navController.popBackStack()
    }

    private fun navigateToIssues(navController: NavHostController) {
      navController.navigate("issues")
    }

    private fun navigateToSupportChatbot(navController: NavHostController) {
      navController.navigate("support/chatbot")
    }

    private fun navigateToProfileAbout(navController: NavHostController) {
      navController.navigate("profile/about")
    }

    /** Opens the report form with neither an order nor a printer. */
    private fun navigateToResolvedRoute(navController: NavHostController) {
      // No navigation options are given, so each call pushes a new report entry even if one is
      // already on top.
      navController.navigate(reportIssueRoute())
    }
  }
}
