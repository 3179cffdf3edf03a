package app.print3

import app.print.PrintJob
import kotlinx.coroutines.withContext

/** Updates the job's document in the local document store, on the store's own context. */
suspend fun PrintViewModel.cancelPrintJob(job: PrintJob) = withContext(localDocuments.scope) {
    // Marks done by the job's document id, not the job's own id.
    localDocuments.markJobDone(job.documentId)
}
