/*
 * Renders a clear-and-continue button that resets the document selection view model and clears the
 * pending share flag without navigating, so the user stays on the current route.
 */
package com.zaltevik.print.navigation

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.zaltevik.print.R
import app.print3.DocumentSelectionViewModel

@Composable
internal fun ClearUploadStateDialog(
  uploadViewModel: DocumentSelectionViewModel,
  pendingShareIntent: MutableState<Boolean>,
) {
  TextButton(
    onClick = {
      uploadViewModel.resetState()
      pendingShareIntent.value = false
    },
  ) {
    Text(stringResource(R.string.dialog_clear_and_continue))
  }
}
