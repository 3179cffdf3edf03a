package app.print3

import app.print.PrintJob
import app.printing.DocumentStore
import kotlinx.coroutines.withContext

/** Updates the job's document in the local document store, on the store's own context. */
suspend fun PrintViewModel.cancelPrintJob(job: PrintJob) {
    val store = localDocuments as? DocumentStore ?: return
    // Marks done by the job's document id, not the job's own id.
    withContext(store.dispatcher) { store.documentDao.markPrinted(job.documentId, System.currentTimeMillis()) }
}
