package app.print

/** Where a job stands in the local print queue (stored by name in `print_jobs.state`). */
enum class JobStatus(val label: String) {
    QUEUED("Queued"),
    WAITING("Waiting for your turn"),
    CONNECTING("Connecting to the printer"),
    PREPARING("Preparing the document"),
    SENDING("Sending to the printer"),
    PRINTING("Printing"),
    STOPPED("Printer stopped"),
    COMPLETED("Printed"),
    FAILED("Failed"),
    CANCELLING("Cancelling"),
    CANCELLED("Cancelled");

    /** A finished job: it never changes state again. */
    val isTerminal: Boolean get() = this == COMPLETED || this == FAILED || this == CANCELLED
}
