package com.zaltevik.print.navigation

import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.print2.OrderComponents

/** Orders screen content: back, order detail, own ratings and issues. */
internal fun NavComposable31(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val onBack: () -> Unit = remember(navController) { { navController.popBackStack() } }
    val onOpenOrder: (String) -> Unit = remember(navController) { { id -> navController.navigate("orders/detail/$id") } }
    val onOpenRatings: () -> Unit = remember(navController) { { navController.navigate("ratings/mine") } }
    val onOpenIssues: () -> Unit = remember(navController) { { navController.navigate("issues") } }
    OrderComponents.OrdersScreen(onBack, onOpenOrder, onOpenRatings, onOpenIssues, null)
}
