/*
 * Renames a printer; a blank or whitespace-only name is sent as a null nickname.
 */
package app.printing

import com.zaltevik.core.data.remote.dto.PrinterPatchRequest

suspend fun ProfileRepository.patchPrinterCoroutine(id: String, name: String) =
    api.updatePrinter(id, PrinterPatchRequest(nickname = name.trim().ifEmpty { null }))
