package app.models

/** A print job sent to a remote printer, with its settings and progress. */
data class RemoteJob(
    val id: String,
    val documentName: String,
    val printerName: String, val printerDeviceId: String?,
    val status: String,
    val copies: Int, val color: Boolean, val duplex: Boolean, val paperSize: String, val pageRange: String?,
    val totalPages: Int, val pagesCompleted: Int,
    val costPaise: Int,
    val sentAsFormat: String?,
    val failureKind: String?, val failureMessage: String?,
    val createdAt: Long, val updatedAt: Long,
)
