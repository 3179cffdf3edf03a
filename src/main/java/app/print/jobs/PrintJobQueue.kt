package app.print.jobs

import app.discovery2.DiscoveryResult
import app.discovery2.JobCancelled
import app.discovery2.PrintEngine
import app.discovery2.PrintStatus
import app.discovery2.Transmitted
import app.logexport.LogCategory
import app.logexport.Logger2
import app.print.JobStatus
import app.print.PrintJob
import app.printing.PrintHistoryRepository
import app.printing.PrinterRepository
import app.printing.TopUpRepository
import com.zaltevik.printengine.queue.PrintJobDao
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Provider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The local print queue (the DI's queue.PrintQueue): keeps jobs in `print_jobs`, runs them one at
 * a time through the [engine] and publishes each job's progress.
 */
class PrintJobQueue(
    val dao: PrintJobDao,
    val engine: PrintEngine,
    val printHistoryRepository: Provider<PrintHistoryRepository>,
    val pointsRepository: Provider<TopUpRepository>,
    val printerRepository: Provider<PrinterRepository>,
    val logger: Logger2,
    val scope: CoroutineScope,
    val dispatcher: CoroutineDispatcher,
) {
    /** Told when foreground work starts and stops, and of every job update. */
    @Volatile
    var callback: ForegroundWorkCallback? = null

    val progressListener: ForegroundWorkCallback? get() = callback

    /** The job running now, or null. */
    val currentJobState = MutableStateFlow<PrintJob?>(null)

    /** The 50 most recent jobs, newest first. */
    val jobs: Flow<List<PrintJob>> = dao.observeRecent(50).map { rows -> rows.map { it.toPrintJob() } }

    /** One job as it changes, or null while it isn't among the recent jobs. */
    fun observeJob(jobId: String): Flow<PrintJob?> = jobs.map { list -> list.firstOrNull { it.id == jobId } }

    @Volatile
    var activeJob: Job? = null

    /** Jobs whose cancel the engine confirmed, and jobs asked to cancel while running. */
    val cancelledJobIds: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val pendingCancelIds: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val inFlightJobIds: MutableSet<String> = ConcurrentHashMap.newKeySet()

    suspend fun enqueue(request: PrintRequest): String = EnqueueJobCoroutine(request, this).run()

    suspend fun cancel(jobId: String) = CancelJobCoroutine(this, jobId).run()

    suspend fun retry(jobId: String): Boolean = JobRetry(this, jobId).run()

    suspend fun clearAll() = WipeHistoryCoroutine(this).run()

    /** Settles what a restart interrupted, then starts processing. */
    fun runInScope() {
        scope.launch(dispatcher) { StartupSweep(this@PrintJobQueue).run() }
    }

    suspend fun saveJob(job: PrintJob) = dao.insert(job.toEntity())

    fun publishProgress(job: PrintJob) {
        currentJobState.value = job
        callback?.onProgress(job)
    }

    /** Set by [startProcessing] so a running worker looks for new jobs once more before it ends. */
    private var kicked = false

    /** Starts the worker unless it is already running. */
    @Synchronized
    fun startProcessing() {
        kicked = true
        if (activeJob?.isActive == true) return
        activeJob = scope.launch(dispatcher) { DrainQueueCoroutine(this@PrintJobQueue).run() }
    }

    /**
     * Asks the engine to stop [jobId]; the job shows CANCELLING until the engine lets go, and is
     * forced to CANCELLED if it hasn't after the cancel timeout.
     */
    fun cancelActiveJob(jobId: String) {
        pendingCancelIds.add(jobId)
        engine.cancelFlags.getOrPut(jobId) { java.util.concurrent.atomic.AtomicBoolean(false) }.set(true)
        scope.launch(dispatcher, block = cancelTimeoutAction(this, jobId))
    }

    /** Runs queued jobs oldest first until none is left, in the foreground while it works. */
    suspend fun runQueue() {
        callback?.startForegroundWork()
        try {
            while (true) {
                val next = dao.nextActiveJob()
                if (next == null) {
                    if (takeKick()) continue else break
                }
                runJob(next.toPrintJob())
            }
        } finally {
            currentJobState.value = null
            callback?.stopForegroundWork()
        }
    }

    /** True when a job was queued since the last look; otherwise the worker is marked finished. */
    @Synchronized
    private fun takeKick(): Boolean {
        val again = kicked
        kicked = false
        if (!again) activeJob = null
        return again
    }

    private suspend fun runJob(job: PrintJob) {
        val ref = Ref.ObjectRef<PrintJob>().apply { element = job }
        val updater = JobStateUpdater(this, ref)
        updater.update(JobStatus.CONNECTING, PrintStatus())
        val outcome = engine.runPrintJob(ref.element) { state, status -> updater.update(state, status) }
        when (outcome) {
            is Transmitted -> updater.update(JobStatus.COMPLETED, PrintStatus(format = outcome.format))
            JobCancelled -> {
                cancelledJobIds.add(job.id)
                updater.update(JobStatus.CANCELLED, PrintStatus())
            }
            is DiscoveryResult -> {
                ref.element = ref.element.copy(failure = outcome.failure)
                updater.update(JobStatus.FAILED, PrintStatus())
            }
        }
        logger.logInfo(LogCategory.JOB, "job finished", mapOf("state" to ref.element.state), job.id)
        JobResultReporter(ref.element, this).run()
        // The device history report and the balance refresh don't hold up the next job.
        val finished = ref.element
        scope.launch(dispatcher) { JobFinishReporter(finished, this@PrintJobQueue).run() }
        cancelledJobIds.remove(job.id)
        pendingCancelIds.remove(job.id)
        inFlightJobIds.remove(job.id)
    }
}
