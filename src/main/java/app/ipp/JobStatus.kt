package app.ipp

/**
 * Where a job stands, as reported by the printer.
 */
data class JobStatus(
  val state: JobState,
  val stateReasons: String?,
  val pagesCompleted: Int?,
)
