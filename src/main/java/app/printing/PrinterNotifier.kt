/*
 * Mirrors the current printer into the database and logs the change: a null printer clears the
 * stored rows and logs a disconnect, otherwise the stored rows are replaced by this printer.
 */
package app.printing

import app.logexport.LogCategory
import app.models.Printer
import app.persistence.ConnectedPrinterEntity

class PrinterNotifier(private val printer: Printer?, private val repository: PrinterRepository) {
    suspend operator fun invoke() {
        if (printer == null) {
            repository.database.printerDao().deleteAll()
            repository.logger.logInfo(
                LogCategory.DISCOVERY,
                "printer disconnected"
            )
        } else {
            // Clearing first leaves this printer as the only stored row.
            repository.database.printerDao().deleteAll()
            // Enums are stored by name, document formats as one comma-joined string, and
            // connectedAt as the current epoch milliseconds.
            repository.database.printerDao().upsert(
                ConnectedPrinterEntity(
                    id = printer.id,
                    name = printer.name,
                    source = printer.source.name,
                    ipAddress = printer.ipAddress,
                    port = printer.port,
                    ssid = printer.ssid,
                    password = printer.password,
                    security = printer.security.name,
                    model = printer.model,
                    manufacturer = printer.manufacturer,
                    location = printer.location,
                    supportsColor = printer.supportsColor,
                    supportsDuplex = printer.supportsDuplex,
                    bwPagePaise = printer.bwPagePaise,
                    colorPagePaise = printer.colorPagePaise,
                    documentFormats = printer.documentFormats.joinToString(","),
                    connectedAt = System.currentTimeMillis()
                )
            )
            // Only id, name and ssid go into the log; the password is left out.
            repository.logger.logInfo(
                LogCategory.DISCOVERY,
                "printer connected",
                mapOf(
                    "id" to printer.id,
                    "name" to printer.name,
                    "ssid" to printer.ssid
                )
            )
        }
    }
}
