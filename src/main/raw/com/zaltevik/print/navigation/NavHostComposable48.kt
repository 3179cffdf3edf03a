/*
 * Supplies the order-payment destination: it reads orderId from the back-stack entry, builds four
 * navigation callbacks and hands them to PaymentScreen through the given Composer. Each callback
 * is cached in its own replace group. Three are keyed only on navController, and the completion
 * callback also on orderId. Completion opens the order's detail screen with the payment entry
 * removed, or goes up when no id is known.
 */
package com.zaltevik.print.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import payment.PaymentScreenKt

internal class NavHostComposable48(
    private val navController: NavHostController,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        composableScope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // Empty when the entry has no orderId. Completion then goes up unless the screen reports
        // an id.
        val orderId = entry.arguments?.getString("orderId").orEmpty()

        composer.startReplaceGroup(5004770)
        val onBack: () -> Unit = composer.cache(composer.changedInstance(navController)) {
            { navController.navigateUp() }
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(5004770)
        val onBuyMorePoints: () -> Unit = composer.cache(composer.changedInstance(navController)) {
            {
                navController.navigate("payment/buy-points") {
                    // Keeps repeated taps from stacking several buy-points entries when one is
                    // already on top.
                    launchSingleTop = true
                }
            }
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(5004770)
        val onScanPrinters: () -> Unit = composer.cache(composer.changedInstance(navController)) {
            { navController.navigate("printers/scan") }
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1633490746)
        // Keyed on orderId too because the fallback captures it; otherwise a kept lambda would use
        // an old order id.
        val onPaymentComplete: (String) -> Unit = composer.cache(
            composer.changed(orderId) or composer.changedInstance(navController),
        ) {
            { completedId ->
                // Prefer the id reported on completion, fall back to the route's order id
                val targetId = if (!completedId.isBlank()) completedId else orderId
                if (!targetId.isBlank()) {
                    navController.navigate("orders/detail/$targetId") {
                        // Pops the entry matching the payment route template, so back from the
                        // detail screen skips payment. Example: completedId " " and orderId "A7"
                        // lead to orders/detail/A7.
                        popUpTo("payment/{orderId}/{costPoints}/{documentName}/{pages}/{copies}/{colour}/{paperSize}") {
                            inclusive = true
                        }
                    }
                } else {
                    navController.navigateUp()
                }
            }
        }
        composer.endReplaceGroup()

        PaymentScreenKt.PaymentScreen(
            onBack,
            onBuyMorePoints,
            onScanPrinters,
            onPaymentComplete,
            null,
            composer,
            0,
        )
    }
}
