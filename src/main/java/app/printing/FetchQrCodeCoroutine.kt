/*
 * Resolves a printer from registryCode.code with one direct api call.
 */
package app.printing

suspend fun fetchQrCodeCoroutine(repository: PrinterRepository, registryCode: RegistryCode) =
    repository.api.resolvePrinterByCode(registryCode.code)
