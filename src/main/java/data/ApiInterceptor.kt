package data

import app.logexport.LogCategory
import app.logexport.Logger2
import app.persistence.InstallIdRepository
import app.persistence.SessionManager
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The API client's interceptors, picked by [kind]: 0 adds the session token ([SessionManager]) as a
 * bearer Authorization header, 1 adds the per-install id ([InstallIdRepository]), 2 logs each call's
 * status and time to the diagnostics [Logger2].
 */
class ApiInterceptor(private val source: Any, private val kind: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return when (kind) {
            0 -> {
                // No token yet (signed out, or not loaded): the request goes out unauthenticated.
                val token = (source as SessionManager).token.value
                chain.proceed(
                    if (token.isNullOrBlank()) request
                    else request.newBuilder().header("Authorization", "Bearer $token").build(),
                )
            }
            1 -> {
                val installId = runBlocking { (source as InstallIdRepository).getOrCreateInstallId() }
                chain.proceed(request.newBuilder().header("X-Install-Id", installId).build())
            }
            else -> {
                val logger = source as Logger2
                val started = System.nanoTime()
                val path = "${request.method} ${request.url.encodedPath}"
                try {
                    chain.proceed(request).also {
                        logger.logDebug(
                            LogCategory.NETWORK,
                            "$path -> ${it.code}",
                            mapOf("elapsedMs" to (System.nanoTime() - started) / 1_000_000),
                        )
                    }
                } catch (e: Exception) {
                    logger.logDebug(
                        LogCategory.NETWORK,
                        "$path failed: ${e.javaClass.simpleName}",
                        mapOf("elapsedMs" to (System.nanoTime() - started) / 1_000_000),
                    )
                    throw e
                }
            }
        }
    }
}
