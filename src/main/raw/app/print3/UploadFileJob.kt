/*
 * Cancels the print queue job with this fileId in the repository's queue.
 */
package app.print3

class UploadFileJob(val repository: DocumentRepository, val fileId: String) {
    suspend fun run() {
        repository.printQueue.cancelJob(fileId)
    }
}
