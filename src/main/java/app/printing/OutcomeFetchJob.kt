package app.printing

/**
 * Resolves a share link on the server.
 */
internal class OutcomeFetchJob(
    private val owner: ShareRepository,
    private val documentId: String,
) {
    /**
     * Makes a single remote call with no retry; callers add any retry.
     */
    suspend operator fun invoke() = owner.api.resolveShareLink(documentId)
}
