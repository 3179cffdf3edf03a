/*
 * HTTP error carrying the status code, a user message and optional technical detail.
 */
package app.error

data class Http(
  val code: Int,
  override val message: String,
  override val technical: String? = null,
) : ApiError(technical)
