package app.repository

import app.error.ApiResult
import app.models.AppConfig
import kotlinx.coroutines.flow.StateFlow

/**
 * The server's app configuration; implemented by [app.printing.ConfigRepository].
 */
interface ConfigRepository {
    val config: StateFlow<AppConfig>

    suspend fun refreshConfig(): ApiResult<AppConfig>
}
