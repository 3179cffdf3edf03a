/*
 * Passes a legacy QR request straight to the printer api's resolver.
 */
package app.printing

import com.zaltevik.core.data.remote.dto.LegacyQrRequestDto

suspend fun legacyQrCoroutine(repository: PrinterRepository, request: LegacyQrRequestDto) =
    repository.api.resolveLegacyPrinter(request)
