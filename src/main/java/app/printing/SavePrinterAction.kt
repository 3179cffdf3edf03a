package app.printing

import app.models.Printer

class SavePrinterAction(
    private val repository: ProfileRepository,
    private val printer: Printer,
) {
    /**
     * Saves a printer and then refreshes the repository's name→id map,
     * whatever the outcome of the save.
     */
    suspend operator fun invoke() {
        // The save result is dropped, so callers can't tell whether it succeeded.
        repository.caller.callWithRetry("save printer") { SavePrinterJob(repository, printer).save() }
        repository.refreshSavedPrinters()
    }
}
