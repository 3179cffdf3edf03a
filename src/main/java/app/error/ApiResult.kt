package app.error

/**
 * Result of a backend call: [ApiSuccess] with the value, or [Failure] with an [ApiError].
 */
sealed interface ApiResult<out T>

/** The successful [ApiResult], carrying the decoded value. */
data class ApiSuccess<out T>(
  val value: T,
) : ApiResult<T>
