package app.printing

import app.logexport.Logger2
import app.network.ApiResponseHandler
import app.network.AppApiService
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Bundles what createPrintJob uses; caller supplies callWithRetry.
 */
class PrintJobDependencies(val api: AppApiService, val caller: ApiResponseHandler, val logger: Logger2, val scope: CoroutineDispatcher)
