/*
 * Builds the payment screen's route content and gives it thirteen navigation callbacks, each
 * remembered against navController so that recompositions reuse the same lambdas. Every callback
 * pushes one fixed route string, and only the rewards callback adds options, which make it launch
 * single-top. The class is itself the composable receiver-function type, so an instance can be
 * passed wherever such route content is expected, and invoke receives the animated scope and the
 * back-stack entry.
 */
package com.zaltevik.print.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.compose.PaymentScreen

internal class ZaltevikNavHostRoutes6(
  private val navController: NavHostController,
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

  @Composable
  override fun invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
  ) {
    val onOpenPoints = remember(navController) { { navigateToPoints(navController) } }
    val onOpenOrders = remember(navController) { { navigateToOrders(navController) } }
    val onOpenNearbyPrinters = remember(navController) { { navigateToNearbyPrinters(navController) } }
    val onOpenSavedDocuments = remember(navController) { { navigateToSavedDocuments(navController) } }
    val onOpenIssues = remember(navController) { { navigateToIssues(navController) } }
    val onOpenMyRatings = remember(navController) { { navigateToMyRatings(navController) } }
    val onOpenSupport = remember(navController) { { navigateToProfileSupport(navController) } }
    val onOpenRewards = remember(navController) { { navigateToRewards(navController) } }
    val onOpenReferrals = remember(navController) { { navigateToReferrals(navController) } }
    val onOpenProfile = remember(navController) { { navigateToProfile(navController) } }
    val onOpenNotifications = remember(navController) { { navigateToProfileNotifications(navController) } }
    val onOpenPrivacy = remember(navController) { { navigateToProfilePrivacy(navController) } }
    val onOpenAbout = remember(navController) { { navigateToProfileAbout(navController) } }
    // The arguments are positional, so their order must match the screen's parameter order; the
    // eleventh, twelfth and sixteenth slots are passed as null.
    PaymentScreen(
      onOpenPoints,
      onOpenOrders,
      onOpenNearbyPrinters,
      onOpenSavedDocuments,
      onOpenIssues,
      onOpenMyRatings,
      onOpenSupport,
      onOpenRewards,
      onOpenReferrals,
      onOpenProfile,
      null,
      null,
      onOpenNotifications,
      onOpenPrivacy,
      onOpenAbout,
      null,
    )
  }

  companion object {
    /**
     * Used as a NavOptionsBuilder block through a function reference; with launchSingleTop set,
     * navigating to a route that is already on top of the back stack reuses that entry instead of
     * stacking a duplicate.
     */
    private fun applyLaunchSingleTopOptions(builder: NavOptionsBuilder) {
      builder.launchSingleTop = true
    }

    private fun navigateToPoints(navController: NavHostController) {
      navController.navigate("points")
    }

    private fun navigateToProfileAbout(navController: NavHostController) {
      navController.navigate("profile/about")
    }

    private fun navigateToProfileSupport(navController: NavHostController) {
      navController.navigate("profile/support")
    }

    private fun navigateToProfile(navController: NavHostController) {
      navController.navigate("profile")
    }

    private fun navigateToNearbyPrinters(navController: NavHostController) {
      navController.navigate("printers/nearby")
    }

    private fun navigateToProfileNotifications(navController: NavHostController) {
      navController.navigate("profile/notifications")
    }

    private fun navigateToMyRatings(navController: NavHostController) {
      navController.navigate("ratings/mine")
    }

    private fun navigateToSavedDocuments(navController: NavHostController) {
      navController.navigate("documents/saved")
    }

    private fun navigateToOrders(navController: NavHostController) {
      navController.navigate("orders")
    }

    private fun navigateToIssues(navController: NavHostController) {
      navController.navigate("issues")
    }

    private fun navigateToProfilePrivacy(navController: NavHostController) {
      navController.navigate("profile/privacy")
    }

    private fun navigateToReferrals(navController: NavHostController) {
      navController.navigate("referrals")
    }

    private fun navigateToRewards(navController: NavHostController) {
      // The other routes here push a fresh entry on every call, but repeated calls while
      // rewards/mine is on top keep a single entry.
      navController.navigate(
        "rewards/mine",
        ::applyLaunchSingleTopOptions,
      )
    }
  }
}
