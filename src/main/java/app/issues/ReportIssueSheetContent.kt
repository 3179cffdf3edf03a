/*
 * Draws part of the report-issue bottom sheet from the current ReportIssueUiState. Mode 0 shows
 * the selected job row and, when relevant, a printer picker; any other mode shows the job list.
 * User actions go back to ReportViewModel, and photoUri is state shared with the photo callbacks.
 */
package app.issues

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Mode 0: the related print job item; any other mode: the job list inside the bottom sheet. */
internal class ReportIssueSheetContent(
    private val mode: Int,
    private val viewModel: ReportViewModel,
    private val uiState: MutableState<ReportIssueUiState>,
    private val photoUri: MutableState<Any?>,
) {

  @Composable
  operator fun invoke(p1: Any?) {
    when (mode) {
      0 -> {
        FieldLabel(3, "Related Print Job", false)
        Spacer(modifier = Modifier.height(10.dp))
        val state = uiState.value
        // Taking a photo here only stores true in photoUri; whatever observes that state starts
        // the capture.
        reportRow(
            selectedJob = state.selectedJob,
            isLoading = state.loadingJobs,
            onTakePhoto = remember(photoUri) { { photoUri.value = true } },
            onClear = { viewModel.selectOrder(null) },
        )
        // The picker shows only when printers are loaded and no job with a non-blank code is
        // chosen: a null selectedJob with two printers shows it, a job coded "A1" hides it.
        if (uiState.value.printers.isNotEmpty() && uiState.value.selectedJob?.code.isNullOrBlank()) {
          Spacer(modifier = Modifier.height(12.dp))
          printerPicker(
              selectedPrinter = uiState.value.selectedPrinter,
              printers = uiState.value.printers,
              onPrinterSelected = viewModel::onPrinterSelected,
          )
        }
      }
      else -> {
        // The handler is remembered per viewModel only, so it keeps the photoUri it first
        // received.
        printJobList(
            jobs = uiState.value.jobs,
            isLoading = uiState.value.loadingJobs,
            onJobSelected = remember(viewModel) { PhotoPickHandler(viewModel, photoUri) },
            onRetry = viewModel::loadJobs,
        )
      }
    }
  }
}
