/*
 * Binds the home destination to its callbacks. Each HomeScreen event becomes one of three things:
 * a route on the shared NavHostController, a call on the DocumentSelectionViewModel, or a write to
 * one of two MutableState flags the caller owns. The caller raises pendingUploadPicker to open the
 * picker, and HomeScreen's callback clears it again. The share path raises both flags together.
 * Upload errors from the view model's state appear in a dialog drawn over the home screen. Each
 * lambda is remembered against the object it captures, so recomposition reuses it until that
 * object changes.
 */
package com.zaltevik.print.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import screens.HomeScreen
import app.print3.DocumentSelectionViewModel

/**
 * Holds no state of its own; the two MutableState flags are shared with whoever constructed it, so
 * writes made here are seen there and the reverse.
 */
internal class ZaltevikNavHostActions(
    private val navController: NavHostController,
    private val uploadViewModel: DocumentSelectionViewModel,
    private val scanDocument: () -> Unit,
    private val pendingUploadPicker: MutableState<Boolean>,
    private val pendingShareIntent: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Reading the flag during composition subscribes this function to it, so a change to
        // pendingUploadPicker recomposes and hands the new value to HomeScreen.
        val openUploadPicker = pendingUploadPicker.value
        // Arguments are positional, so their order must match HomeScreen's parameter list exactly;
        // swapping two lambdas of the same type, such as the two List<String> upload callbacks or
        // the two String job callbacks, still compiles but sends the events to the wrong handler.
        HomeScreen(
            remember(navController) {
                { navigateToProfile(navController) }
            },
            remember {
                {}
            },
            openUploadPicker,
            remember(pendingUploadPicker) {
                { hideUploadPicker(pendingUploadPicker) }
            },
            remember(uploadViewModel) {
                { uris: List<String> -> uploadPickedUris(uploadViewModel, uris) }
            },
            remember(uploadViewModel) {
                { uris: List<String> -> uploadSelectedUris(uploadViewModel, uris) }
            },
            remember(scanDocument) {
                { runAction(scanDocument) }
            },
            remember(navController) {
                { navigateToNearbyPrinters(navController) }
            },
            remember(navController) {
                { jobId: String -> navigateToPrintJob(navController, jobId) }
            },
            remember(navController) {
                { jobId: String -> navigateToPrintProgress(navController, jobId) }
            },
            remember(navController) {
                { navigateToOrders(navController) }
            },
            remember(navController) {
                { navigateToNotifications(navController) }
            },
            remember(navController) {
                { navigateToBuyPoints(navController) }
            },
            remember(navController) {
                { navigateToActions(navController) }
            },
            remember(navController) {
                { navigateToSavedDocuments(navController) }
            },
            remember(pendingShareIntent, pendingUploadPicker) {
                { showSharedUploadPicker(pendingUploadPicker, pendingShareIntent) }
            },
            remember(navController) {
                { navigateToReferrals(navController) }
            },
            remember(navController) {
                { navigateToRewards(navController) }
            },
            remember(navController) {
                { navigateToBlankPages(navController) }
            },
            remember(navController) {
                { navigateToIdCard(navController) }
            },
            remember(navController) {
                { navigateToProfileSupport(navController) }
            },
            remember(navController) {
                { navigateToPrintSummary(navController) }
            },
            remember(navController) {
                { orderId: String -> navigateToOrderDetail(navController, orderId) }
            },
        )
        // A file the upload sheet couldn't read: its message stays until the dialog clears it.
        val uploadError = uploadViewModel.state.collectAsStateWithLifecycle().value.error
        // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED.
        // Dismissing outside the button calls resetState, while the confirm button is delegated to
        // ClearUploadStateDialog, which also receives the share flag.
        if (uploadError != null) {
            AlertDialog(
                onDismissRequest = { uploadViewModel.resetState() },
                confirmButton = { ClearUploadStateDialog(uploadViewModel, pendingShareIntent) },
                text = { Text(uploadError) },
            )
        }
    }

    private fun navigateToNotifications(navController: NavHostController) {
        navController.navigate("notifications")
    }

    private fun navigateToProfile(navController: NavHostController) {
        navController.navigate("profile")
    }

    private fun navigateToNearbyPrinters(navController: NavHostController) {
        navController.navigate("printers/nearby")
    }

    private fun navigateToPrintJob(navController: NavHostController, jobId: String) {
        navController.navigate("print/$jobId")
    }

    /**
     * The popUpTo pattern is matched against route templates, so a progress entry already on the
     * back stack, for any job, is popped along with everything above it before the new one is
     * pushed; going from print/progress/A to job B leaves only print/progress/B.
     */
    private fun navigateToPrintProgress(navController: NavHostController, jobId: String) {
        navController.navigate("print/progress/$jobId") {
            popUpTo("print/progress/{jobId}") { inclusive = true }
        }
    }

    private fun navigateToOrders(navController: NavHostController) {
        navController.navigate("orders")
    }

    private fun navigateToOrderDetail(navController: NavHostController, orderId: String) {
        navController.navigate("orders/detail/$orderId")
    }

    /**
     * With launchSingleTop, a second tap while buy-points is already on top reuses that entry
     * instead of stacking another; navigateToRewards behaves the same way.
     */
    private fun navigateToBuyPoints(navController: NavHostController) {
        navController.navigate("payment/buy-points") {
            launchSingleTop = true
        }
    }

    private fun navigateToRewards(navController: NavHostController) {
        navController.navigate("rewards/mine") {
            launchSingleTop = true
        }
    }

    private fun navigateToActions(navController: NavHostController) {
        navController.navigate("actions")
    }

    private fun navigateToSavedDocuments(navController: NavHostController) {
        navController.navigate("documents/saved")
    }

    private fun navigateToReferrals(navController: NavHostController) {
        navController.navigate("referrals")
    }

    private fun navigateToBlankPages(navController: NavHostController) {
        navController.navigate("blank-pages")
    }

    private fun navigateToIdCard(navController: NavHostController) {
        navController.navigate("id-card")
    }

    private fun navigateToProfileSupport(navController: NavHostController) {
        navController.navigate("profile/support")
    }

    private fun navigateToPrintSummary(navController: NavHostController) {
        navController.navigate("dashboard/print-summary")
    }

    /**
     * Picked URIs go to selectFiles and the other list callback goes to openFiles; both pass the
     * list through unchanged, an empty one included.
     */
    private fun uploadPickedUris(uploadManager: DocumentSelectionViewModel, uris: List<String>) {
        uploadManager.selectFiles(uris)
    }

    private fun uploadSelectedUris(uploadManager: DocumentSelectionViewModel, uris: List<String>) {
        uploadManager.openFiles(uris)
    }

    /**
     * Clears only the picker flag; pendingShareIntent keeps whatever value it had.
     */
    private fun hideUploadPicker(pendingUploadPicker: MutableState<Boolean>) {
        pendingUploadPicker.value = false
    }

    /**
     * The share flag is set before the picker flag, and both writes happen in the same callback,
     * so the recomposition the picker flag triggers already sees pendingShareIntent as true.
     */
    private fun showSharedUploadPicker(
        pendingUploadPicker: MutableState<Boolean>,
        pendingShareIntent: MutableState<Boolean>,
    ) {
        pendingShareIntent.value = true
        pendingUploadPicker.value = true
    }

    /**
     * HomeScreen's scan callback ends here; because that callback is remembered against
     * scanDocument, passing a different function reference yields a new callback.
     */
    private fun runAction(action: () -> Unit) {
        action()
    }
}
