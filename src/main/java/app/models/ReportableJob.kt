/*
 * Job the user can pick when reporting, with optional printer and vendor names.
 */
package app.models

data class ReportableJob(
    val id: String, val code: String, val documentName: String?,
    val pages: Int, val isColor: Boolean, val amountPaise: Int,
    val status: String, val printerName: String?, val vendorName: String?,
    val createdAt: String?,
)
