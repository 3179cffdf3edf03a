package app.logexport

/**
 * Which diagnostics entries to show or export: at or above [level], in [categories], whose text
 * contains [query] (blank matches all), of [jobId] when given.
 */
data class ExportRequest(
    val level: LogLevel = LogLevel.VERBOSE,
    val categories: Set<LogCategory> = LogCategory.entries.toSet(),
    val query: String = "",
    val jobId: String? = null,
)
