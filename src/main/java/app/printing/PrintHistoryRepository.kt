package app.printing

import app.error.ApiResult
import app.error.ApiSuccess
import app.logexport.Logger2
import app.models.MyRating
import app.models.RemoteJob
import app.network.ApiResponseHandler
import app.network.AppApiService
import app.persistence.JobDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * The server's print history, ratings, and the print reports queued while the server could not be
 * reached (the DI's PrintHistoryRepositoryImpl).
 */
class PrintHistoryRepository(
    val api: AppApiService,
    val caller: ApiResponseHandler,
    val pendingDao: JobDatabase,
    val logger: Logger2,
    val dispatcher: CoroutineDispatcher,
) {
    /** Encodes queued reports; unknown fields in a stored payload are skipped. */
    val json = Json { ignoreUnknownKeys = true }

    private val jobsState = MutableStateFlow<List<RemoteJob>>(emptyList())
    val jobs: StateFlow<List<RemoteJob>> = jobsState.asStateFlow()

    /** Loads the history; a failure keeps the list published before. */
    suspend fun refresh(): ApiResult<List<RemoteJob>> = withContext(dispatcher) {
        FetchPrintHistoryAction(this@PrintHistoryRepository)().also { if (it is ApiSuccess) jobsState.value = it.value }
    }

    /** Sends the print reports queued while the server could not be reached. */
    suspend fun flushPending() = withContext(dispatcher) { PrintJobFlusher(this@PrintHistoryRepository).flush() }

    /** At app start, the queued reports go out. */
    suspend fun runInScope() = flushPending()

    fun clear() {
        jobsState.value = emptyList()
    }

    suspend fun myRatings(): ApiResult<List<MyRating>> = withContext(dispatcher) { MyRatingsFetcher(this@PrintHistoryRepository)() }

    suspend fun rateOrder(orderId: String, rating: Int, comment: String?): ApiResult<Unit> =
        withContext(dispatcher) { RateOrderAction(this@PrintHistoryRepository, orderId, rating, comment)() }

    /** Rates a print by its job id (`POST api/ratings/prints`: jobId, stars, comment, printerName, documentName). */
    suspend fun ratePrint(printId: String, rating: Int, comment: String?, printerName: String?, documentName: String?): ApiResult<Unit> =
        withContext(dispatcher) { RatePrintAction(this@PrintHistoryRepository, printId, rating, comment, printerName, documentName)() }
}
