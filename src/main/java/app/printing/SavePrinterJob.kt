/*
 * Sends a printer draft to the profile repository's API as a SavePrinterRequest, in a single call
 * with no retry.
 */
package app.printing

import app.models.Printer
import com.zaltevik.core.data.remote.dto.SavePrinterRequest

internal class SavePrinterJob(
    private val repository: ProfileRepository,
    private val draft: Printer,
) {
    /**
     * draft.id is sent as deviceId. source and security are sent as their enum constant names.
     * documentFormats is joined with commas and no spaces, so [pdf, jpg] becomes "pdf,jpg". The
     * password goes in the request as stored in the draft.
     */
    suspend fun save() = repository.api.savePrinter(
        SavePrinterRequest(
            deviceId = draft.id,
            name = draft.name,
            source = draft.source.name,
            ipAddress = draft.ipAddress,
            port = draft.port,
            ssid = draft.ssid,
            password = draft.password,
            security = draft.security.name,
            model = draft.model,
            manufacturer = draft.manufacturer,
            location = draft.location,
            supportsColor = draft.supportsColor,
            supportsDuplex = draft.supportsDuplex,
            documentFormats = draft.documentFormats.joinToString(","),
        ),
    )
}
