/*
 * Calls the uploader api's cancelIssue with the stored order id and returns its result.
 */
package app.printing

class RepositoryFetchJob(
    private val photoUploader: PhotoUploader,
    private val orderId: String,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = photoUploader.api.cancelIssue(orderId)
}
