package pdfexport

import android.content.Context
import kotlinx.coroutines.sync.Semaphore
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger

class ImageDecodeTask(
    private val semaphore: Semaphore,
    private val appContext: Context,
    private val path: String,
    private val imageIndex: Int,
    private val sharedCounter: AtomicInteger,
    private val callback: ((Int, Int) -> Any?)?,
    private val total: Int
) {
    /**
     * The counter only advances after a successful decode, so progress reports finished images.
     * Failure throws IOException; the finally always releases the semaphore, failed or not.
     */
    suspend fun decode(): PreparedImage {
        semaphore.acquire()
        try {
            val image = ImageDecoder.decodeImage(appContext, path)
                ?: throw IOException("Could not decode image at index $imageIndex: $path")
            val newCurrent = sharedCounter.incrementAndGet()
            callback?.invoke(newCurrent, total)
            return image
        } finally {
            semaphore.release()
        }
    }
}
