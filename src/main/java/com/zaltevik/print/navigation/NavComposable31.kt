package com.zaltevik.print.navigation

import I2.P_2
import I2.m_2
import I2.s_2
import V.k_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.print2.OrderComponents

/** Orders screen content: back, order detail, own ratings and issues. */
internal fun NavComposable31(navController: P_2): @Composable k_2.(m_2) -> Unit = {
    val onBack: () -> Unit = remember(navController) { { navController.d() } }
    val onOpenOrder: (String) -> Unit = remember(navController) { { id -> s_2.c(navController, "orders/detail/$id") } }
    val onOpenRatings: () -> Unit = remember(navController) { { s_2.c(navController, "ratings/mine") } }
    val onOpenIssues: () -> Unit = remember(navController) { { s_2.c(navController, "issues") } }
    OrderComponents.OrdersScreen(onBack, onOpenOrder, onOpenRatings, onOpenIssues, null)
}
