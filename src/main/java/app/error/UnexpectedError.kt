/*
 * Catch-all error with a generic default message and an optional Throwable cause.
 */
package app.error

data class Unexpected(
  override val message: String = "Something went wrong. Please try again.",
  override val technical: String? = null,
  val cause: Throwable? = null,
) : ApiError(technical)
