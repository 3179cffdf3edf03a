package app.models

/** The jobs and printers an issue can be reported against. */
data class ItemsPayload(
    val jobs: List<ReportableJob>,
    val printers: List<ReportablePrinter>,
)
