package app.printing

import app.network.AppApiService
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Response

class CouponRepository(
    val api: AppApiService,
    val dispatcher: CoroutineDispatcher
) {
    // Reads the "error" field out of a JSON error body; null when it is missing or unreadable.
    fun extractErrorMessage(response: Response<*>): String? {
        // Reading the error body consumes it, so this works once per response. An empty "error"
        // value yields null.
        return try {
            response.errorBody()?.string()
                ?.takeIf { raw -> "\"error\":" in raw }
                ?.let { raw ->
                    Pattern.compile("\"error\"\\s*:\\s*\"([^\"]+)\"")
                        .matcher(raw)
                        .takeIf { it.find() }
                        ?.group(1)
                }
        } catch (e: Exception) {
            null
        }
    }
}
