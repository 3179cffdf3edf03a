/*
 * Runs ApiResponseHandler.callWithRetry on hand-built Retrofit responses and thrown exceptions,
 * and checks the ApiResult each one becomes. The stub Logger2 keeps only the level of each log
 * call, so a test can tell whether something was logged at a given level.
 */
package app.network

import app.error.ApiSuccess
import app.error.Failure
import app.error.Http
import app.error.Timeout
import app.error.Unauthorized
import app.logexport.LogCategory
import app.logexport.LogLevel
import app.logexport.Logger2
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response
import java.net.SocketTimeoutException

/** The API call wrapper maps responses and exceptions to ApiResult. */
class ApiResponseHandlerTest {
    /**
     * JUnit makes a new instance for each test, so this list starts empty every time.
     */
    private val levels = mutableListOf<LogLevel>()
    private val logger = object : Logger2 {
        override fun log(
            level: LogLevel,
            category: LogCategory,
            message: String,
            data: Map<String, Any?>?,
            throwable: Throwable?,
            tag: String?,
            durationMs: Long?,
        ) {
            levels += level
        }
    }
    /**
     * With ignoreUnknownKeys, error bodies may carry fields beyond the ones the handler reads.
     */
    private val handler = ApiResponseHandler(logger, Json { ignoreUnknownKeys = true })

    private fun errorBody(json: String) = json.toResponseBody("application/json".toMediaType())

    @Test
    fun successReturnsTheBody() = runBlocking {
        val result = handler.callWithRetry("t") { Response.success("ok") }
        assertEquals(ApiSuccess("ok"), result)
    }

    @Test
    fun httpErrorMapsToHttpWithTheServerMessage() = runBlocking {
        // The message field of the JSON error body becomes Http.message, and the status becomes
        // Http.code.
        val result = handler.callWithRetry<String>("t") { Response.error(404, errorBody("""{"message":"No such printer"}""")) }
        val error = (result as Failure).error as Http
        assertEquals(404, error.code)
        assertEquals("No such printer", error.message)
    }

    @Test
    fun unauthorizedCallsRetryAndMapsToUnauthorized() = runBlocking {
        var retried = false
        // The retry hook runs on a 401, yet the result is still Unauthorized, because the block
        // answers 401 again.
        val result = handler.callWithRetry<String>("t", retry = { retried = true }) { Response.error(401, errorBody("{}")) }
        assertTrue((result as Failure).error is Unauthorized)
        assertTrue(retried)
    }

    @Test
    fun socketTimeoutMapsToTimeout() = runBlocking {
        // The block throws instead of returning, so the handler must catch the exception. A socket
        // timeout is mapped to Timeout and also logged at WARN.
        val result = handler.callWithRetry<String>("t") { throw SocketTimeoutException("read timed out") }
        assertTrue((result as Failure).error is Timeout)
        assertTrue(LogLevel.WARN in levels)
    }
}
