package com.zaltevik.print.navigation

import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.datastore.preferences.protobuf.j0_2

/** Screen content with a back action and an action that opens an order's detail page. */
internal fun NavComposable30(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val onBack: () -> Unit = remember(navController) { { navController.popBackStack() } }
    val onOpenOrder: (String) -> Unit = remember(navController) { { id -> navController.navigate("orders/detail/$id") } }
    j0_2.m(onBack, onOpenOrder, null)
}
