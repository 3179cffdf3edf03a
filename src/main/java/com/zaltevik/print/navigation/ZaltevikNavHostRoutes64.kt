/*
 * Shows the assistant chat screen with a single back action that pops the current entry; the
 * action is remembered per navController so that recomposition reuses it, and the screen's second
 * argument is null.
 */
package com.zaltevik.print.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.assistant.ChatScreen

internal class ZaltevikNavHostRoutes64(
  private val navController: NavHostController,
) {

  @Composable
  operator fun invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
  ) {
    val onBackClick = remember(navController) { { navigateBack(navController) } }
    ChatScreen(onBackClick, null)
  }

  companion object {
    private fun navigateBack(navController: NavHostController) {
      navController.popBackStack()
    }
  }
}
