package app.print3

import androidx.lifecycle.viewModelScope
import app.error.ApiSuccess
import app.print.JobStatus
import app.print.PrintJob
import kotlinx.coroutines.launch

/**
 * Handles an emitted print job once it has finished.
 */
internal fun handleJobStatus(vm: PrintViewModel, updated: PrintJob?) {
    val job = updated ?: return
    // Unfinished or null emissions are ignored. The reset below runs on every finished emission,
    // while the launches after the id check run once per job.
    if (!job.state.isTerminal) return

    // Stop the running printer job
    vm.printerJob?.cancel(null)
    vm.printerJob = null
    vm.lastRequestKey = null

    // Handle each finished job only once
    if (!vm.pendingPrinterIds.add(job.id)) return

    // The cancel step runs only for COMPLETED or FAILED, not other finished states.
    if (job.state == JobStatus.COMPLETED || job.state == JobStatus.FAILED) {
        vm.viewModelScope.launch { vm.cancelPrintJob(job) }
    }

    // Jobs started from a share link: the link's token is stored under the job id.
    val token = vm.sharedPrintTracker.prefs.getString(job.id, null)
    if (token != null) {
        vm.viewModelScope.launch {
            // Any state other than COMPLETED is reported as a failure.
            val reported = if (job.state == JobStatus.COMPLETED) {
                vm.shareLinkRepository.reportSharedPrintDone(token, job.documentId)
            } else {
                vm.shareLinkRepository.reportSharedPrintFailed(token, job.documentId)
            }
            // The prefs entry is kept when reporting does not succeed.
            if (reported is ApiSuccess) vm.sharedPrintTracker.prefs.edit().remove(job.id).apply()
        }
    }

    // Runs for every newly finished job, whatever its state.
    vm.viewModelScope.launch { PrintJobSubmitter(vm, job)() }
}
