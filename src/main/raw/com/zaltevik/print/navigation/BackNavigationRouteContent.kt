/*
 * Shows the back navigation screen, whose back action pops one entry from the navigation stack.
 */
package com.zaltevik.print.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import ui.BackNavigationScreen

@Composable
internal fun BackNavigationRouteContent(navController: NavHostController) {
  BackNavigationScreen(
    onBack = { navController.popBackStack() },
  )
}
