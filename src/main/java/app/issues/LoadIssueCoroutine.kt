package app.issues

import kotlinx.coroutines.CoroutineScope

/**
 * Discards the uploaded evidence attachment [label] on the server; the repository runs the call
 * on its own dispatcher and the result is ignored.
 */
class LoadIssueCoroutine(
    val repository: ReportViewModel,
    val label: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.repository.discardEvidence(label)
    }
}
