/*
 * Returns the API's job queue status for documentId, unchanged.
 */
package app.printing

public class FetchDocument(
    public val service: PrinterRepository,
    public val documentId: String,
) {
        public suspend fun run(): Any = service.api.getJobQueueStatus(documentId)
}
