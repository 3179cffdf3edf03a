/*
 * Failed ApiResult holding an ApiError, typed Nothing so it fits any ApiResult.
 */
package app.error

data class Failure(
  val error: ApiError,
) : ApiResult<Nothing>
