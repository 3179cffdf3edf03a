/*
 * Hosts the order screen and routes its three actions: back pops the stack, printing swaps the
 * order detail for the new job's progress screen, and opening an order goes to the route
 * reportIssueRoute builds for that id.
 */
package com.zaltevik.print.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import orders.OrderScreen

internal class ZaltevikNavHost67(private val navController: NavHostController) {

    @Composable
    operator fun invoke(
            animatedScope: AnimatedContentScope,
            backStackEntry: NavBackStackEntry
    ) {
        OrderScreen(
                onBack = { navController.popBackStack() },
                onPrint = { newJobId: String ->
                    // Replace the order detail screen with the print progress screen.
                    navController.navigate("print/progress/$newJobId") {
                        // This matches by route template, so any job's detail entry is removed.
                        // For job "abc", the new entry is print/progress/abc, and back from it
                        // lands on what lay below the detail.
                        popUpTo("orders/detail/{jobId}") { inclusive = true }
                    }
                },
                onOpenOrder = { orderId: String -> navController.navigate(reportIssueRoute(orderId = orderId)) },
                modifier = null,
                viewModel = null
        )
    }
}
