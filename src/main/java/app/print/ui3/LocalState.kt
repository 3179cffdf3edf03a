/*
 * Groups the selected printer, the documents, the active print job and the job list into one
 * value.
 */
package app.print.ui3

import app.models.Printer
import app.print.PrintJob

data class LocalState(
    val printer: Printer?,
    val documents: List<Any>,
    val activeJob: PrintJob?,
    val jobs: List<Any>
) {
    /**
     * The printed label is "Local" rather than the class name.
     */
    override fun toString(): String =
        "Local(printer=$printer, documents=$documents, activeJob=$activeJob, jobs=$jobs)"
}
