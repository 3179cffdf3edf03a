package com.zaltevik.print.navigation

import I2.P_2
import I2.m_2
import I2.s_2
import V.k_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.print.ui2.SignInScreen

/**
 * On success: go home, popping up to and including the graph's start destination,
 * then open a pending share token if there is one.
 */
internal fun NavComposable4(
    navController: P_2,
    viewModel: AppViewModel,
): @Composable k_2.(m_2) -> Unit = {
    val onSuccess: () -> Unit = remember(navController, viewModel) {
        {
            navController.b("home") {
                // Clearing the start destination inclusively leaves home at the bottom of the
                // stack, so back from home never returns to sign-in.
                a(navController.b.h().b.a_3) { a = true }
            }
            val token = viewModel.consumePendingShareToken()
            // Opened after home, so back from the share page lands on home.
            if (token != null) s_2.c(navController, "share/open/$token")
        }
    }
    SignInScreen(onSuccess, null)
}
