/*
 * Renames a saved printer with a retried patch call, then reloads the saved printers.
 */
package app.printing

internal class RenamePrinterJob(
    private val repository: ProfileRepository,
    private val printerId: String,
    private val newName: String,
) {
    suspend fun rename() {
        // An id missing from printerNames returns quietly, with no request and no refresh.
        val current = repository.printerNames[printerId] ?: return
        repository.caller.callWithRetry("rename printer") { repository.patchPrinterCoroutine(current, newName) }
        repository.refreshSavedPrinters()
    }
}
