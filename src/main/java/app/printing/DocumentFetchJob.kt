package app.printing

/**
 * Revokes a share link on the server.
 */
internal class DocumentFetchJob(
    private val owner: ShareRepository,
    private val documentId: String,
) {
    /**
     * Makes a single remote call with no retry; callers add any retry.
     */
    suspend operator fun invoke() = owner.api.revokeShareLink(documentId)
}
