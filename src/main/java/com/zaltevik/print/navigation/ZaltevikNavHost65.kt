/*
 * Shows the about screen with update checking: a Hilt view model supplies update state, which is
 * collected and passed into the screen, while the update dialog reads the same view model
 * directly.
 */
package com.zaltevik.print.navigation

import about.AboutScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.update3.UpdateDialog
import app.update3.UpdateViewModel

internal class ZaltevikNavHost65(private val navController: NavHostController) {

    @Composable
    operator fun invoke(
            animatedScope: AnimatedContentScope,
            backStackEntry: NavBackStackEntry
    ) {
        // Taken from the current ViewModelStoreOwner, so the screen and the dialog share one
        // instance.
        val viewModel: UpdateViewModel = hiltViewModel()
        // Collection follows the lifecycle, so updates are only gathered while the screen is at
        // least started.
        val updateState by viewModel.uiState.collectAsStateWithLifecycle()
        AboutScreen(
                updateResult = updateState.manualCheckResult,
                onBack = { navController.popBackStack() },
                onCheckForUpdates = viewModel::checkForUpdate,
                checkingUpdate = updateState.checking
        )
        // The view model's own check on opening, or a manual one, that finds a newer version offers it here.
        UpdateDialog(viewModel)
    }
}
