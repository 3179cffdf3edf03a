package app.ipp

/**
 * The outcome of one print job.
 */
data class JobOutcome(
  val printed: Boolean,
  val state: JobState,
  val stateReasons: String?,
  val pagesCompleted: Int?,
  val stillProcessing: Boolean = false,
  val cancelled: Boolean = false,
)
