package com.zaltevik.print.navigation

import I2.P_2
import I2.m_2
import I2.s_2
import V.k_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import screens.PrintScreen

/**
 * Print screen content. Opening a job's progress replaces the `print/{documentId}`
 * entry; buying points is opened as single top.
 */
internal fun NavComposable38(
    navController: P_2,
): @Composable k_2.(m_2) -> Unit = {
    val onBack: () -> Unit = remember(navController) { { navController.d() } }
    val onOpenProgress: (String) -> Unit = remember(navController) {
        { jobId ->
            navController.b("print/progress/$jobId") {
                // Popping the document entry inclusively means back from the progress page skips
                // the print screen for that document rather than returning to it, so a finished
                // job cannot be resubmitted from a stale form.
                b("print/{documentId}") { a = true }
            }
        }
    }
    val onScanPrinters: () -> Unit = remember(navController) { { s_2.c(navController, "printers/scan") } }
    val onHome: () -> Unit = remember(navController) { { switchTab(navController, "home") } }
    val onBuyPoints: () -> Unit = remember(navController) { { navController.b("payment/buy-points") { b = true } } }
    PrintScreen(
        onBack,
        onOpenProgress,
        onScanPrinters,
        onHome,
        onBuyPoints,
        null,
    )
}
