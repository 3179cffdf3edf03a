package com.zaltevik.print.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import payment.PaymentScreen

/** Destination content for paying a printer order with points. */
internal class NavHostComposable48(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(composableScope: AnimatedContentScope, entry: NavBackStackEntry) {
        // A missing "orderId" argument becomes an empty string, which the completion fallback
        // below treats as absent.
        val orderId = entry.arguments?.getString("orderId").orEmpty()
        val onBack: () -> Unit = remember(navController) { { navController.navigateUp() } }
        val onBuyMorePoints: () -> Unit = remember(navController) {
            {
                navController.navigate("payment/buy-points") {
                    // If "payment/buy-points" is already on top, repeated taps reuse it instead of
                    // stacking copies.
                    launchSingleTop = true
                }
            }
        }
        val onScanPrinters: () -> Unit = remember(navController) { { navController.navigate("printers/scan") } }
        // Keyed on orderId too, since the fallback captures it. A stale remembered lambda would
        // otherwise open the previous order.
        val onPaymentComplete: (String) -> Unit = remember(orderId, navController) {
            { completedId ->
                // Prefer the id reported on completion, fall back to the route's order id
                val targetId = if (!completedId.isBlank()) completedId else orderId
                // When both the reported id and the route id are blank, there is no detail to
                // show, so it only navigates up.
                if (!targetId.isBlank()) {
                    navController.navigate("orders/detail/$targetId") {
                        // This pattern must match the registered payment route template exactly.
                        // Popping it inclusively means Back from the order detail skips the
                        // finished payment screen.
                        popUpTo("payment/{orderId}/{costPoints}/{documentName}/{pages}/{copies}/{colour}/{paperSize}") {
                            inclusive = true
                        }
                    }
                } else {
                    navController.navigateUp()
                }
            }
        }
        PaymentScreen(onBack, onBuyMorePoints, onScanPrinters, onPaymentComplete, null)
    }
}
