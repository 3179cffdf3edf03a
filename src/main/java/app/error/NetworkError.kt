/*
 * Connection failure error with a default user message and an optional IOException cause.
 */
package app.error

import java.io.IOException

data class Network(
  override val message: String = "Can't reach the server. Check your connection and try again.",
  override val technical: String? = null,
  val cause: IOException? = null,
) : ApiError(technical)
