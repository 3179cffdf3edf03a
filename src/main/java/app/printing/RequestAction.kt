/*
 * Suspendable action resolving a printer token; request must be a SecureToken.
 */
package app.printing

class RequestAction(private val owner: PrinterRepository, private val request: QrCodeInput) : suspend () -> Any? {
    override suspend fun invoke(): Any? = owner.api.resolvePrinterToken((request as SecureToken).token)
}
