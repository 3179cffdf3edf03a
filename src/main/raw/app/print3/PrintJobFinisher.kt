/*
 * Reports a shared print's result to the share service and removes the job's saved entry only
 * after that report succeeds.
 */
package app.print3

import app.error.ApiSuccess
import app.print.JobStatus
import app.print.PrintJob

private suspend fun PrintViewModel.sharedPrintFinished(job: PrintJob, jobId: String) {
    val reported = if (job.state == JobStatus.COMPLETED) {
        shareLinks.reportSharedPrintDone(jobId, job.id)
    } else {
        shareLinks.reportSharedPrintFailed(jobId, job.failure?.message ?: "The print failed.")
    }
    if (reported is ApiSuccess) {
        sharedPrints.prefs.edit().remove(job.id).apply()
    }
}
