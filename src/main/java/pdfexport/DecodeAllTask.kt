/*
 * Starts one async decode per path in the caller's scope, all sharing one semaphore, counter and
 * callback, then waits for every result. Results come back in path order, not completion order.
 */
package pdfexport

import android.content.Context
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import java.util.concurrent.atomic.AtomicInteger

class DecodeAllTask(
    private val paths: List<String>,
    private val semaphore: Semaphore,
    private val appContext: Context,
    private val sharedCounter: AtomicInteger,
    private val callback: ((Int, Int) -> Any?)?,
    private val total: Int
) {
    suspend fun decodeAll(scope: CoroutineScope): List<PreparedImage> {
        val deferredList = paths.mapIndexed { i, p ->
            scope.async {
                ImageDecodeTask(semaphore, appContext, p, i, sharedCounter, callback, total).decode()
            }
        }
        // awaitAll fails as soon as any decode throws, so one bad image fails the whole list.
        return if (deferredList.isEmpty()) emptyList() else deferredList.awaitAll()
    }
}
