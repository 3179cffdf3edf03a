/*
 * Authorization error where both message and technical detail must be passed, with no defaults.
 */
package app.error

data class Unauthorized(
  override val message: String,
  override val technical: String?,
) : ApiError(technical)
