package app.printing

import app.network.ApiResponseHandler
import app.network.AppApiService
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Dependencies for print authorisation; [scope] is optional and may be null.
 */
class PrintAuthDeps(
    val api: AppApiService,
    val caller: ApiResponseHandler,
    val scope: CoroutineDispatcher?
)
