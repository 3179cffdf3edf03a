package app.printing

class SetDefaultPrinterAction(
    private val repository: ProfileRepository,
    private val printerName: String,
) {
    /**
     * Marks a printer the saved default, then refreshes the repository's
     * name→id map. If the name isn't in the map, this is a silent no-op.
     */
    suspend operator fun invoke() {
        // The lookup uses the map cached at the last refresh.
        val printerId = repository.printerNames[printerName] ?: return
        // The patch result is dropped, and the refresh below runs either way.
        repository.caller.callWithRetry("set default printer") { PatchPrinterAction(repository, printerId)() }
        repository.refreshSavedPrinters()
    }
}
