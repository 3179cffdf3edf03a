package app.printing

import app.error.Failure
import app.network.ApiResponseHandler
import app.network.AppApiService
import app.persistence.PendingStatusReport
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.coroutines.CoroutineContext

internal class PrintSyncState(val api: AppApiService, val caller: ApiResponseHandler, val scope: CoroutineContext) {
    /**
     * Writers set the mutable flows; observers use the read-only views. Null error means no
     * failure.
     */
    val errorState: MutableStateFlow<Failure?> = MutableStateFlow(null)
    val error: StateFlow<Failure?> = errorState.asStateFlow()

    val pendingJobs: MutableStateFlow<List<PendingStatusReport>> = MutableStateFlow(emptyList())
    val pendingJobsFlow: StateFlow<List<PendingStatusReport>> = pendingJobs.asStateFlow()
}
