/*
 * Wraps PrintScreen as a navigation destination. Picked URIs do not navigate and go to selectUris
 * or appendUris on the shared view model, while the tab switch sets the shared picker flag before
 * it calls switchTab.
 */
package com.zaltevik.print.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import printing.PrintScreen
import app.print3.DocumentSelectionViewModel

class PrintScreenComposable(
    private val navController: NavHostController,
    private val uploadViewModel: DocumentSelectionViewModel,
    private val pendingUploadPicker: MutableState<Boolean>
) {
    @androidx.compose.runtime.Composable()
    public operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // onOpenDesign pushes a print route without popping anything, so back returns here.
        PrintScreen(
            navigateBack = { navController.popBackStack() },
            onOpenDesign = { navController.navigate("print/$it") },
            onSwitchTab = {
                // Ask the home tab to open the upload picker once it is shown.
                pendingUploadPicker.value = true
                switchTab(navController, "home")
            },
            onNavigateToUpload = { uris -> uploadViewModel.selectUris(uris) },
            onUploadSelected = { uris -> uploadViewModel.appendUris(uris) },
            onNavigateToRewards = {
                navController.navigate("rewards/mine") {
                    // Keeps a second rewards/mine entry off the stack when one is already on top.
                    launchSingleTop = true
                }
            },
        )
    }
}
