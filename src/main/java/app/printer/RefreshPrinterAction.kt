/*
 * Clears the stored printer by upserting null into the repository.
 */
package app.printer

class RefreshPrinterAction(private val viewModel: PrinterViewModel) {

    suspend operator fun invoke() {
        val current = viewModel.printerRepository

        current.upsertPrinter(null)

    }


}
