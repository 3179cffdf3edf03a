/*
 * Turns log calls into database rows written in batches. Each call may echo to logcat and always
 * queues an entry on an unbounded channel. A coroutine started in init gathers entries into the
 * shared batch list until it holds 64 or no entry arrives for 500 ms, then hands a copy to
 * persistEntries. persistEntries inserts under a mutex and runs a retention sweep after every 500
 * or more inserted entries. drainRemaining lets a caller flush the batch and the queued entries
 * early; the batch list is guarded by its own monitor lock.
 */
package app.logexport

import app.logdb.LogDao
import app.logdb.LogEntry
import android.util.Log
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.atomic.AtomicLong

public class DiagnosticsLogger(
    private val dao: LogDao,
    private val config: LogConfig,
    scope: CoroutineScope,
    internal val dispatcher: CoroutineDispatcher,
) : Logger2 {

    /**
     * Unbounded capacity lets log enqueue with trySend from any thread without suspending.
     */
    internal val channel = Channel<LogEntry>(capacity = Int.MAX_VALUE)
    /**
     * Serialises persistEntries, which both processQueue and drainRemaining call, so inserts and
     * the pendingCount check-and-reset do not interleave.
     */
    private val mutex = Mutex()
    /**
     * Entries inserted since the last retention sweep; it is set back to 0 when a sweep starts.
     */
    private val pendingCount: AtomicLong = AtomicLong(0)

    /** The batch being collected, which ChannelDrainer also takes; each access holds its lock. */
    internal val batch = ArrayList<LogEntry>(BATCH_SIZE)

    init {
        // The batch loop runs until scope is cancelled.
        scope.launch(dispatcher) { processQueue() }
    }

    public override fun logDebug(category: LogCategory, message: String, data: Map<String, Any?>?, tag: String?) {
        log(level = LogLevel.DEBUG, category = category, message = message, data = data, tag = tag,)
    }

    public override fun logError(category: LogCategory, message: String, data: Map<String, Any?>?, throwable: Throwable?, tag: String?) {
        log(level = LogLevel.ERROR, category = category, message = message, data = data, throwable = throwable, tag = tag,)
    }

    public override fun logInfo(category: LogCategory, message: String, data: Map<String, Any?>?, tag: String?) {
        log(level = LogLevel.INFO, category = category, message = message, data = data, tag = tag,)
    }

    public override fun logInfoTimed(
        category: LogCategory,
        message: String,
        durationMs: Long,
        data: Map<String, Any?>?,
        tag: String?,
    ) {
        // This is the only wrapper that passes durationMs; the others leave it out.
        log(
            level = LogLevel.INFO,
            category = category,
            message = message,
            data = data,
            tag = tag,
            durationMs = durationMs,
        )
    }

    public override fun logWarn(category: LogCategory, message: String, data: Map<String, Any?>?, throwable: Throwable?, tag: String?) {
        log(level = LogLevel.WARN, category = category, message = message, data = data, throwable = throwable, tag = tag,)
    }

    /**
     * Queues the entry for the batch writer; every level is kept. Entries at or above the
     * configured minimum level are also written to logcat.
     */
    public override fun log(
        level: LogLevel,
        category: LogCategory,
        message: String,
        data: Map<String, Any?>?,
        throwable: Throwable?,
        tag: String?,
        durationMs: Long?,
    ) {
        // Example: mapOf("a" to 1, "b" to null) becomes "{a=1, b=null}"; a null or empty map gives
        // null.
        val metadata = data?.takeIf { it.isNotEmpty() }?.entries?.joinToString(", ", "{", "}") { "${it.key}=${it.value}" }
        // The minimum level only filters logcat output; the entry below is queued at every level.
        if (level.priority >= config.minLevel.priority) {
            Log.println(level.priority, "DemoAppDiagnostics", "[${category.name}] $message" + (metadata?.let { " $it" } ?: ""))
        }
        // The timestamp is taken at call time, not when the batch is written.
        channel.trySend(
            LogEntry(
                id = 0,
                timestamp = System.currentTimeMillis(),
                levelPriority = level.priority,
                level = level.name,
                category = category.name,
                message = message,
                metadata = metadata,
                stackTrace = throwable?.stackTraceToString(),
                jobId = tag,
                durationMs = durationMs,
            ),
        )
    }

    /** Writes the entries still queued, e.g. before an export reads the database. */
    internal suspend fun drainRemaining() {
        // ChannelDrainer empties batch under its lock, then takes every entry already in the
        // channel without suspending.
        ChannelDrainer(this).run()
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private suspend fun processQueue() {
        while (true) {
            // Suspends until one entry exists, so every flushed batch holds at least one entry
            // unless a drain took it meanwhile.
            val first = channel.receive()
            // Each access locks batch because drainRemaining may touch it from another coroutine.
            synchronized(batch) { batch.add(first) }
            // Keep collecting until the batch is full or no entry arrives within the timeout
            while (synchronized(batch) { batch.size } < BATCH_SIZE) {
                // A new timeout starts on each pass, so it counts from the last entry. Example:
                // entries 400 ms apart keep the batch open until 64 arrive.
                val next = select<LogEntry?> {
                    channel.onReceive { it }
                    onTimeout(BATCH_TIMEOUT_MS) { null }
                } ?: break
                synchronized(batch) { batch.add(next) }
            }
            // Copy and clear happen in one lock, so a concurrent drain cannot take the same
            // entries again.
            persistEntries(synchronized(batch) { batch.toList().also { batch.clear() } })
        }
    }

    internal suspend fun persistEntries(batch: List<LogEntry>) {
        // A batch is empty when a drain took the entries first.
        if (batch.isEmpty()) {
            return
        }
        this.mutex.withLock {
            try {
                this.dao.insertAll(batch)
            } catch (e: Throwable) {
                // A failed insert drops the batch after logging and leaves pendingCount unchanged.
                Log.e("DemoAppDiagnostics", "failed to persist " + batch.size + " log entries", e)
                return@withLock
            }
            // Example: with full batches, the count runs 64, 128 … 512 on the eighth insert, which
            // starts a sweep; the 12 above 500 are not carried over.
            if (this.pendingCount.addAndGet(batch.size.toLong()) >= PRUNE_EVERY_N_INSERTS) {
                this.pendingCount.set(0)
                // Sweep errors are logged and not rethrown; the inserted batch stays written.
                runCatching {
                    val timestamp = System.currentTimeMillis()
                    // The cut-off is the current time minus seven days.
                    this.dao.deleteOlderThan(timestamp - RETENTION_MS)
                    this.dao.trimExcess()
                }.exceptionOrNull()?.let {
                    Log.e("DemoAppDiagnostics", "log retention sweep failed", it)
                }
            }
        }
    }

    private companion object {
        const val BATCH_SIZE: Int = 64
        const val BATCH_TIMEOUT_MS: Long = 500L
        const val PRUNE_EVERY_N_INSERTS: Long = 500L
        // Seven days
        const val RETENTION_MS: Long = 604_800_000L
    }
}
