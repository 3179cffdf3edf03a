/*
 * Hosts the More menu and maps each of its entries to a navigation call on the shared controller.
 * Most entries push a fixed route. Adding files instead raises a shared flag and switches to the
 * home tab, so the picker opens there.
 */
package com.zaltevik.print.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import more.MoreScreen

/**
 * The flag is shared with whoever created it, and this class only ever sets it to true.
 */
internal class ZaltevikNavHost7(
        private val navController: NavHostController,
        private val pendingUploadPicker: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(
            animatedScope: AnimatedContentScope,
            backStackEntry: NavBackStackEntry
    ) {
        MoreScreen(
                onBack = { navController.popBackStack() },
                onAddMoreFiles = {
                    // Ask the home tab to open the upload picker once it is shown.
                    pendingUploadPicker.value = true
                    switchTab(navController, "home")
                },
                onOpenOrders = { navController.navigate("orders") },
                onOpenSavedDocuments = { navController.navigate("documents/saved") },
                onOpenShareLinks = { navController.navigate("share/links") },
                onOpenPrinterBoard = { navController.navigate("printers/board") },
                onOpenBlankPages = { navController.navigate("blank-pages") },
                onOpenReferral = { navController.navigate("referrals") },
                onOpenStationMap = { navController.navigate(reportIssueRoute()) },
                onOpenIssues = { navController.navigate("issues") },
                onOpenIdCard = { navController.navigate("id-card") },
                onOpenSavedPrinters = { navController.navigate("profile/printers") }
        )
    }
}
