package app.error

/**
 * Validation error mapping each field name to its messages, and it never passes technical detail.
 */
data class Validation(
  val fieldErrors: Map<String, List<String>>,
  override val message: String,
) : ApiError(null)
