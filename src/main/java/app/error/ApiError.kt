package app.error

/**
 * Base of the typed API errors: a user-facing [message] and an optional [technical] detail for logs.
 */
sealed class ApiError(
  open val technical: String?,
) {
  abstract val message: String
}
