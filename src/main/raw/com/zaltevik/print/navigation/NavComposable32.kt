package com.zaltevik.print.navigation

import I2.P_2
import I2.m_2
import V.k_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.print3.ComposeUtils

/**
 * Permissions screen content.
 *
 * * First action: pop, or switch to the home tab when nothing could be popped.
 * * Second action: set [pendingUploadPicker] and switch to the home tab.
 */
internal fun NavComposable32(
    navController: P_2,
    pendingUploadPicker: MutableState<Boolean>,
): @Composable k_2.(m_2) -> Unit = {
    val onBack: () -> Unit = remember(navController) {
        {
            // When nothing could be popped there is no earlier screen to return to, so the home
            // tab is shown instead of leaving the user stranded.
            if (!navController.d()) switchTab(navController, "home")
        }
    }
    val onGranted: () -> Unit = remember(navController, pendingUploadPicker) {
        {
            // Set before the tab switch, so the request is already recorded when home becomes the
            // current tab.
            pendingUploadPicker.value = true
            switchTab(navController, "home")
        }
    }
    ComposeUtils.PermissionsScreen(
        onBack,
        onGranted,
        null,
    )
}
