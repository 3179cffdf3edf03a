package app.http

import app.core.CoilContext
import app.flow.UploadStatus
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore

/**
 * Runs the body interruptibly while holding a permit of [lock].
 * The permit is released again even when the body throws.
 */
class LockedBodyReader(
    private val body: ResponseBody2,
    private val scope: CoilContext,
    private val lock: Semaphore,
    private val pool: w3.k_2,
) {
    /**
     * Acquiring before the try means a cancelled acquire never releases a permit it does not hold.
     */
    suspend fun executeLocked(): UploadStatus {
        lock.acquire()
        try {
            // runInterruptible lets cancellation interrupt a blocking body.
            return runInterruptible { executeBody() }
        } finally { lock.release() }
    }
}
