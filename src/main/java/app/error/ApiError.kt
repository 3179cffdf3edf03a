package app.error

/**
 * Base of the typed API errors: a user-facing [message] and an optional [technical] detail for logs.
 */
sealed class ApiError(
  open val technical: String?,
) {
  abstract val message: String
}

// The error classes under the names of their files, as most callers write them.
typealias HttpError = Http
typealias NetworkError = Network
typealias TimeoutError = Timeout
typealias UnauthorizedError = Unauthorized
typealias UnexpectedError = Unexpected
typealias ValidationError = Validation
