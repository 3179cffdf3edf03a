package app.error

/**
 * Result of a backend call: [ApiSuccess] with the value, or [Failure] with an [ApiError].
 */
sealed interface ApiResult<out T>

/** The successful [ApiResult], carrying the decoded value. */
data class ApiSuccess<out T>(
  val value: T,
) : ApiResult<T>

/** The success value transformed by [transform]; a failure passes through. */
inline fun <T, R> ApiResult<T>.map(transform: (T) -> R): ApiResult<R> = when (this) {
  is ApiSuccess -> ApiSuccess(transform(value))
  is Failure -> this
}

/** Runs [action] on the success value; returns this result unchanged. */
inline fun <T> ApiResult<T>.onSuccess(action: (T) -> Unit): ApiResult<T> {
  if (this is ApiSuccess) action(value)
  return this
}
