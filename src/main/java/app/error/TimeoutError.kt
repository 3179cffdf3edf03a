/*
 * Timeout error with a default user message that always requires its SocketTimeoutException cause.
 */
package app.error

import java.net.SocketTimeoutException

data class Timeout(
  override val message: String = "The server took too long to respond. Please try again.",
  override val technical: String? = null,
  val cause: SocketTimeoutException,
) : ApiError(technical)
