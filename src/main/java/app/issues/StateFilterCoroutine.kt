/*
 * Loads reportable jobs and printers into mutableState through two compare-and-set loops that
 * retry on concurrent writes: the first sets loadingJobs, and the second, after the repository
 * call, stores the lists and clears it.
 */
package app.issues

import app.error.ApiSuccess
import app.models.ItemsPayload

internal suspend fun ReportViewModel.stateFilterCoroutine() {
    while (true) {
        val prev = mutableState.value
        val loading = prev.copy(loadingJobs = true)
        if (mutableState.compareAndSet(prev, loading)) break
    }
    val result = repository.reportableJobs()
    while (true) {
        val prev = mutableState.value
        // A failed result gives empty lists. An existing selection is kept; otherwise the entry
        // matching orderId or printerId is picked, or null if none matches.
        val payload = (result as? ApiSuccess)?.value as ItemsPayload?
        val jobs = payload?.jobs.orEmpty()
        val printers = payload?.printers.orEmpty()
        val selectedJob = prev.selectedJob
            ?: orderId?.let { id -> jobs.firstOrNull { it.id == id } }
        val selectedPrinter = prev.selectedPrinter
            ?: prev.printerId?.let { id -> printers.firstOrNull { it.id == id } }
        val updated = prev.copy(
            jobs = jobs,
            printers = printers,
            loadingJobs = false,
            selectedJob = selectedJob,
            selectedPrinter = selectedPrinter
        )
        if (mutableState.compareAndSet(prev, updated)) break
    }
}
