package app.printing

import com.zaltevik.core.data.remote.dto.PrinterPatchRequest

class PatchPrinterAction(private val repository: ProfileRepository, private val printerId: String) {
    /**
     * Sends a PrinterPatchRequest that marks the printer as the default.
     */
    suspend operator fun invoke() = repository.api.updatePrinter(printerId, PrinterPatchRequest(isDefault = true))
}
