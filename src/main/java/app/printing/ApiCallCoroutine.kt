/*
 * Defers one live printer queue call on the owner's api, passing message.
 */
package app.printing

class ApiCallCoroutine(private val owner: PrinterRepository, private val message: String) {

    suspend fun invoke() = owner.api.getLivePrinterQueue(message)
}
