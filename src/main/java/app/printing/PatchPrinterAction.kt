package app.printing

import com.zaltevik.core.data.remote.dto.PrinterPatchRequest

class PatchPrinterAction(private val repository: PrinterRepository, private val printerId: String) {
    /**
     * Sends a PrinterPatchRequest holding only its default values.
     */
    suspend operator fun invoke() = repository.api.updatePrinter(printerId, PrinterPatchRequest())
}
