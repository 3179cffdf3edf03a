/*
 * Wraps a suspend Retrofit call and turns every outcome into an ApiResult: a non-null success body
 * becomes ApiSuccess, while a non-2xx response, a null success body or a thrown exception becomes
 * Failure. callWithRetry times the call and picks the outcome; for non-2xx responses it delegates
 * to buildErrorFromBody, which reads the error body once, maps the status to an ApiError with a
 * user-facing message, and logs the raw body. Logging goes through the injected logger under the
 * NETWORK category.
 */
package app.network

import app.error.ApiError
import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure
import app.error.Http
import app.error.Network
import app.error.Timeout
import app.error.Unauthorized
import app.error.Unexpected
import app.error.Validation
import app.logexport.LogCategory
import app.logexport.Logger2
import app.logexport.logDetail
import app.logexport.logException
import app.logexport.logFailure
import app.logexport.logTiming
import com.zaltevik.core.data.remote.dto.ErrorDto
import kotlinx.serialization.json.Json
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs an API call, maps the HTTP response (and any thrown network exception)
 * into a typed [ApiResult], and logs timing/status metadata.
 */
class ApiResponseHandler(
    val logger: Logger2,
    val json: Json,
) {
    /**
     * Execute [call], log timing/status metadata, and return the response body —
     * or a typed error built from the server's error body. Timeouts, network
     * failures and unexpected exceptions are converted to errors as well;
     * cancellation is re-thrown.
     *
     * For 401 responses, calls [retry] before returning.
     */
    suspend fun <T> callWithRetry(
        tag: String,
        retry: suspend () -> Unit = {},
        call: suspend () -> Response<T>,
    ): ApiResult<T> {
        return try {
            val startTime = System.nanoTime()
            val response = call()
            // Integer division truncates, so 1_999_999 ns logs as 1 ms; the time covers only
            // call(), not body handling or retry.
            val elapsedMs = (System.nanoTime() - startTime) / 1_000_000

            val isSuccessful = response.isSuccessful
            val httpCode = response.code()
            if (isSuccessful) {
                val body = response.body()

                logger.logTiming(
                    LogCategory.NETWORK,
                    tag,
                    elapsedMs,
                    mapOf("status" to httpCode),
                )

                // A 2xx with a null body is still a Failure, so callers never see an ApiSuccess
                // without data.
                if (body != null) {
                    ApiSuccess(body)
                } else {
                    Failure(Unexpected(technical = "$tag: $httpCode with an empty body"))
                }
            } else {
                // The error is built before logging so its message can appear in the failure log
                // entry.
                val apiError = buildErrorFromBody(response, tag)
                logger.logFailure(
                    LogCategory.NETWORK,
                    "$tag failed",
                    mapOf(
                        "status" to httpCode,
                        "elapsedMs" to elapsedMs,
                        "message" to apiError.message,
                    ),
                )

                // retry runs inside the try block, so an exception it throws is mapped by the
                // catches below rather than escaping. A 401 still returns the Unauthorized failure
                // after retry finishes.
                if (httpCode == 401) {
                    retry()
                }

                Failure(apiError)
            }
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException and UnknownHostException are both IOExceptions, so these two
            // catches must stay ahead of the IOException catch or they would never run.
            logger.logFailure(LogCategory.NETWORK, "$tag timed out", cause = e)
            Failure(Timeout(technical = tag, cause = e))
        } catch (e: UnknownHostException) {
            logger.logFailure(LogCategory.NETWORK, "$tag could not resolve the host", cause = e)
            Failure(Network(technical = tag, cause = e))
        } catch (e: IOException) {
            logger.logFailure(LogCategory.NETWORK, "$tag had no route", cause = e)
            Failure(Network(technical = tag, cause = e))
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the Throwable catch so a cancelled coroutine stops
            // instead of becoming an Unexpected failure.
            throw e
        } catch (e: Throwable) {
            logger.logException(LogCategory.NETWORK, "$tag threw", cause = e)
            Failure(Unexpected(technical = tag, cause = e))
        }
    }

    /**
     * Map a server error body to a typed [ApiError] for the caller to surface.
     */
    fun buildErrorFromBody(
        response: Response<*>,
        tag: String,
    ): ApiError {
        // Reading or decoding failures become null rather than throwing, so a broken error body
        // still yields an error built from the status code alone.
        val bodyString = runCatching { response.errorBody()?.string() }.getOrNull()
        val errorDto: ErrorDto? = bodyString?.let {
            runCatching {
                json.decodeFromString(ErrorDto.serializer(), it)
            }.getOrNull()
        }
        // The DTO's message field wins over its error field; when both are null, each branch below
        // supplies its own default text.
        val server = errorDto?.message ?: errorDto?.error
        val httpCode = response.code()

        // For 500 to 599 the server's text is never shown, only the fixed message, though the raw
        // body is kept as technical detail.
        val error: ApiError = when (httpCode) {
            401 -> Unauthorized(
                message = server ?: "Your session has ended. Please sign in again.",
                technical = bodyString,
            )
            400, 422 -> {
                val fieldErrors = errorDto?.fieldErrors
                // 400 or 422 with a missing or empty field-error list becomes an Http error,
                // not a Validation error.
                if (fieldErrors != null && fieldErrors.isNotEmpty()) {
                    // Each field's single message is wrapped in a one-element list, e.g. email to
                    // "invalid" becomes email to ["invalid"].
                    Validation(
                        message = server ?: "Please check the details you entered.",
                        fieldErrors = fieldErrors.mapValues { listOf(it.value) },
                    )
                } else {
                    Http(
                        code = httpCode,
                        message = server ?: "That didn't work. Please try again.",
                        technical = bodyString,
                    )
                }
            }
            403 -> Http(
                code = httpCode,
                message = server ?: "You don't have access to that.",
                technical = bodyString,
            )
            404 -> Http(
                code = httpCode,
                message = server ?: "That's no longer available.",
                technical = bodyString,
            )
            429 -> Http(
                code = httpCode,
                message = server ?: "Too many attempts. Please wait a moment.",
                technical = bodyString,
            )
            in 500..599 -> Http(
                code = httpCode,
                message = "The server had a problem. Please try again shortly.",
                technical = bodyString,
            )
            else -> Http(
                code = httpCode,
                message = server ?: "Something went wrong.",
                technical = bodyString,
            )
        }

        // Only the first 500 characters of the body are logged, and the log is written for every
        // status before the error is returned.
        logger.logDetail(
            LogCategory.NETWORK,
            "$tag error body",
            mapOf("body" to bodyString?.take(500)),
        )

        return error
    }
}
