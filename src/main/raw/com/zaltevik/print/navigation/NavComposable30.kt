package com.zaltevik.print.navigation

import I2.P_2
import I2.m_2
import I2.s_2
import V.k_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.datastore.preferences.protobuf.j0_2

/** Screen content with a back action and an action that opens an order's detail page. */
internal fun NavComposable30(navController: P_2): @Composable k_2.(m_2) -> Unit = {
    val onBack: () -> Unit = remember(navController) { { navController.d() } }
    val onOpenOrder: (String) -> Unit = remember(navController) { { id -> s_2.c(navController, "orders/detail/$id") } }
    j0_2.m(onBack, onOpenOrder, null)
}
