package com.zaltevik.print.navigation

import I2.P_2
import I2.m_2
import V.k_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.printer.ui.AccountComponents

/**
 * Screen content taking the optional `token` argument of the back stack entry.
 * Both actions pop the back stack.
 */
internal fun NavComposable36(navController: P_2): @Composable k_2.(m_2) -> Unit = { entry ->
    val onBack: () -> Unit = remember(navController) { { navController.d() } }
    val onClose: () -> Unit = remember(navController) { { navController.d() } }
    AccountComponents.ConnectScreen(
        onBack,
        onClose,
        entry.R.a()?.getString("token"),
        null,
    )
}
