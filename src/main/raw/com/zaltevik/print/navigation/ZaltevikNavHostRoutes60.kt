/*
 * Shows the orders list with a back action that pops the stack and a detail action that appends
 * the given order id to the orders/detail/ route; the screen's third argument is null.
 */
package com.zaltevik.print.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui2.OrdersScreen

internal class ZaltevikNavHostRoutes60(
  private val navController: NavHostController,
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

  @Composable
  override fun invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
  ) {
    val onBackClick = remember(navController) { { navigateBack(navController) } }
    // The id comes from the screen when an order is clicked, so one remembered lambda serves every
    // order; for example, id 42 opens orders/detail/42.
    val onOpenOrderDetail =
      remember(navController) { { it: String -> navigateToOrderDetail(navController, it) } }
    OrdersScreen(
      onBackClick,
      onOpenOrderDetail,
      null,
    )
  }

  companion object {
    private fun navigateToOrderDetail(navController: NavHostController, it: String) {
      navController.navigate("orders/detail/" + it)
    }

    private fun navigateBack(navController: NavHostController) {
      navController.popBackStack()
    }
  }
}
