package app.printing

import app.error.ApiResult
import app.error.ApiSuccess
import app.error.Failure
import app.logexport.LogCategory
import app.logexport.Logger2
import app.logexport.AppLog
import app.models.AppConfig
import app.network.ApiResponseHandler
import app.network.AppApiService
import com.zaltevik.core.data.remote.dto.AppConfigDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Starts at DEFAULT so collectors see a value before the first refresh; DEFAULT also marks "never
 * loaded" for the cache check in refreshConfig().
 */
class ConfigRepository(
    val api: AppApiService,
    val caller: ApiResponseHandler,
    val logger: Logger2,
    private val scope: CoroutineScope,
) : app.repository.ConfigRepository {

    private val configState = MutableStateFlow(AppConfig.DEFAULT)
    override val config: StateFlow<AppConfig> =
        configState.asStateFlow()

    private val refreshMutex = Mutex()
    private var lastRefreshMillis: Long = 0L
    // refresh() calls within this window return the cached config instead of hitting the server.
    private val cacheTtlMillis: Long = 10_000L
    val refreshing = AtomicBoolean(false)

    /**
     * Starts one warm-up on [scope] unless one is already running; WarmUpJob clears the flag when
     * its ping fails, so a later call can try again.
     */
    fun warmUpIfNeeded() {
        if (!refreshing.compareAndSet(false, true)) return
        scope.launch { WarmUpJob(this@ConfigRepository)() }
    }

    override suspend fun refreshConfig(): ApiResult<AppConfig> {
        // Mutex prevents concurrent refreshes from re-hitting the server, and the
        // lastRefreshMillis check short-circuits calls fired faster than cacheTtl.
        return refreshMutex.withLock {
            val now = System.currentTimeMillis()
            // The cache is used only once a real config is held. While the state is still DEFAULT,
            // every call goes to the server. Example: success at t=0, a call at 9_999 ms returns
            // the cache, and a call at 10_000 ms fetches again.
            if ((now - lastRefreshMillis) < cacheTtlMillis && configState.value != AppConfig.DEFAULT) {
                return@withLock ApiSuccess(configState.value)
            }

            // Only a successful DTO is converted with asDomain; a Failure is returned unchanged.
            val result: ApiResult<AppConfig> = when (val response = caller.callWithRetry("config") { api.getAppConfig() }) {
                is ApiSuccess -> ApiSuccess(response.value.asDomain())
                is Failure -> response
            }
            if (result is ApiSuccess) {
                configState.value = result.value
                // Stamped after the response arrives, so the window counts from receipt. A failure
                // leaves the state and the stamp untouched, so the next call retries at once.
                lastRefreshMillis = System.currentTimeMillis()
                // Log the caps that were accepted.
                AppLog.info(
                    logger, LogCategory.NETWORK, "config refreshed",
                    mapOf("maxUploadBytes" to result.value.maxUploadBytes, "maxPages" to result.value.maxPages)
                )
            }
            result
        }
    }
}

/** A config read from the server is authoritative; only [AppConfig.DEFAULT] is not. */
private fun AppConfigDto.asDomain(): AppConfig = AppConfig(
    defaultBwPagePaise = defaultBwPagePaise,
    defaultColorPagePaise = defaultColorPagePaise,
    pointsDiscountPercent = pointsDiscountPercent,
    paisePerPoint = paisePerPoint,
    maxUploadBytes = upload.maxBytes,
    maxPages = upload.maxPages,
    allowedFileTypes = upload.allowedFileTypes,
    isPricingAuthoritative = true,
)
