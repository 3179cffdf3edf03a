/*
 * Renders a clear button that resets the document selection view model, clears the pending share
 * flag and switches to the home tab, in that order.
 */
package com.zaltevik.print.navigation

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.zaltevik.print.R
import app.print3.DocumentSelectionViewModel

@Composable
internal fun ClearUploadAndGoHomeDialog(
  uploadViewModel: DocumentSelectionViewModel,
  navController: NavHostController,
  pendingShareIntent: MutableState<Boolean>,
) {
  // The button calls this one path, so the three steps always run together.
  fun exit() {
    uploadViewModel.resetState()
    pendingShareIntent.value = false
    switchTab(navController, "home")
  }

  TextButton(onClick = { exit() }) { Text(stringResource(R.string.dialog_clear)) }
}
