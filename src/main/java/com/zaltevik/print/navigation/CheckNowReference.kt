package com.zaltevik.print.navigation

import androidx.lifecycle.viewModelScope
import app.update3.UpdateStatusJob
import app.update3.UpdateViewModel
import kotlinx.coroutines.launch

internal class CheckNowReference(
  private val viewModel: UpdateViewModel,
) : Function0<Unit> {

  override fun invoke() {
    // A check that is already running is not started again.
    if (viewModel.uiState.value.checking) return
    // The job runs in viewModelScope, so it is cancelled when the view model is cleared. The
    // returned Job is not kept.
    viewModel.viewModelScope.launch(block = UpdateStatusJob(viewModel))
  }
}
