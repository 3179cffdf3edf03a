package app.print3

import androidx.lifecycle.viewModelScope
import app.print.JobStatus
import app.print.PrintJob
import kotlinx.coroutines.launch

/**
 * Handles an emitted print job once it has finished.
 */
private suspend fun handleJobStatus(vm: PrintViewModel, updated: PrintJob?) {
    val job = updated ?: return
    // Unfinished or null emissions are ignored. The reset below runs on every finished emission,
    // while the launches after the id check run once per job.
    if (!job.state.isFinished) return
    
    // Stop the running printer job
    vm.printerJob?.cancel(null)
    vm.printerJob = null
    vm.lastRequestKey = null

    // Handle each finished job only once
    if (!vm.pendingPrinterIds.add(job.id)) return

    // The cancel step runs only for COMPLETED or FAILED, not other finished states.
    if (job.state == JobStatus.COMPLETED || job.state == JobStatus.FAILED) {
        vm.viewModelScope.launch(block = CancelPrintJob(vm, job))
    }
    
    // Jobs with a stored document name
    val docName = vm.sharedPrints.getDocumentName(job.id)
    if (docName != null) {
        vm.viewModelScope.launch(block = PrintJobFinisher(job, vm, docName))
    }

    // Runs for every newly finished job, whatever its state.
    vm.viewModelScope.launch(block = PrintJobSubmitter(vm, job))
}
