package app.printing

/** Fetches the printers from the server. */
internal class SyncJob(private val owner: PrinterRepository) {
    /**
     * Makes a single remote call with no retry; callers add any retry.
     */
    suspend operator fun invoke() = owner.api.getPrinters()
}
