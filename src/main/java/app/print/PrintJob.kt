package app.print

import app.models.PrintOptions
import app.models.PrinterTarget

/**
 * One print job's state and progress, with optional rating, vendor response and stop details.
 */
data class PrintJob(
    val id: String,
    val orderId: String?,
    val serverJobId: String?,
    val documentId: String,
    val documentName: String,
    val sourceFilePath: String,
    val target: PrinterTarget,
    val options: PrintOptions,
    val state: JobStatus,
    val createdAt: Long,
    val updatedAt: Long,
    val printerJobId: Int? = null,
    val sentAsFormat: String? = null,            // format the job was actually sent as
    val connectPhase: PrintConnectPhase? = null,  // which connect step is running
    val pagesCompleted: Int = 0,
    val totalPages: Int,
    val bytesSent: Long = 0L,
    val bytesTotal: Long = 0L,
    val costPaise: Int,
    val isRated: Boolean = false,
    val ratingStars: Int? = null,
    val ratingComment: String? = null,
    val vendorResponse: String? = null,
    val vendorResponseAt: Long? = null,
    val attempt: Int = 0,
    /** Structured terminal error, if any. */
    val failure: PrintFailure? = null,
    /** Short summary of how the job stopped. */
    val stopTitle: String? = null,
    val stopDetail: String? = null,
) {
    /**
     * Progress is measured in bytes, not pages: 512 of 2048 gives 0.25. A zero total yields 0, and
     * an overshoot is clamped to 1.
     */
    val progress: Float get() = if (bytesTotal > 0) (bytesSent.toFloat() / bytesTotal).coerceIn(0f, 1f) else 0f
}
