/*
 * An unknown id does nothing; a known printer is deleted remotely, then unmapped and refreshed.
 */
package app.printing

suspend fun ProfileRepository.removePrinterCoroutine(id: String) {
    val remoteId = printerNames[id] ?: return
    caller.callWithRetry("remove printer") { api.deletePrinter(remoteId) }
    printerNames.remove(id)
    refreshSavedPrinters()
}
