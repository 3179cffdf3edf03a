/*
 * Removes the document with the given job id from the store.
 */
package app.print3

import app.printing.DocumentStore

private suspend fun deleteJob(vm: PrintViewModel, jobId: String) {
    val store = vm.localDocuments as DocumentStore
    store.removeDocument(jobId)
}
