package app.print.jobs

import app.models.PrintOptions
import app.models.Printer
import app.models.PrinterTarget

/**
 * What [PrintJobQueue.enqueue] needs to queue one print: the document, the printer, the options
 * and the server's registration of the job. A null [jobId] gets a random id.
 */
data class PrintRequest(
    val jobId: String?,
    val orderId: String?,
    val serverJobId: String?,
    val documentId: String,
    val documentName: String,
    val sourceFilePath: String,
    val target: PrinterTarget,
    val options: PrintOptions,
    val totalPages: Int,
    val costPaise: Int,
)

/** Where the queue reaches [this] printer. */
fun Printer.toTarget(): PrinterTarget = PrinterTarget(id, name, ipAddress, port, ssid, password, security, documentFormats)
