/*
 * Defines the Room row for the print_jobs table, flattening a print job's document, printer
 * target, options, state, progress, rating, vendor reply and failure details into one set of
 * columns keyed by the job id.
 */
package app.print.jobs

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "print_jobs")
// Entity = the Android/Room row shape. It stores exactly what PrintJob needs to reconstruct runtime state.
data class PrintJobEntity(@PrimaryKey val id: String, val orderId: String?, val serverJobId: String?, val documentId: String, val documentName: String, val sourceFilePath: String, val printerId: String, val printerName: String, val printerIp: String?, val printerPort: Int, val printerSsid: String?, val printerPassword: String?, val printerSecurity: String, val printerFormats: String, val copies: Int, val color: Boolean, val duplex: Boolean, val pageRange: String?, val paperSize: String, val state: String, val createdAt: Long, val updatedAt: Long, val printerJobId: Int?, val sentAsFormat: String?, val pagesCompleted: Int, val totalPages: Int, val bytesSent: Long, val bytesTotal: Long, val costPaise: Int, val isRated: Boolean, val ratingStars: Int?, val ratingComment: String?, val vendorResponse: String?, val vendorResponseAt: Long?, val attempt: Int, val failureKind: String?, val failureMessage: String?, val failureTechnical: String?, val failureRetryable: Boolean, val stopTitle: String?, val stopDetail: String?) {
    /**
     * Rebuilds the row with the passed createdAt, isRated, ratingStars and ratingComment in place
     * of the stored ones, passing every other column through unchanged, including updatedAt and
     * state. The constructor call is positional, so a column added to or reordered in the class
     * must be matched here in the same position.
     */
    fun withRating(createdAt: Long, isRated: Boolean, ratingStars: Int?, ratingComment: String?) = PrintJobEntity(id, orderId, serverJobId, documentId, documentName, sourceFilePath, printerId, printerName, printerIp, printerPort, printerSsid, printerPassword, printerSecurity, printerFormats, copies, color, duplex, pageRange, paperSize, state, createdAt, updatedAt, printerJobId, sentAsFormat, pagesCompleted, totalPages, bytesSent, bytesTotal, costPaise, isRated, ratingStars, ratingComment, vendorResponse, vendorResponseAt, attempt, failureKind, failureMessage, failureTechnical, failureRetryable, stopTitle, stopDetail)
}
