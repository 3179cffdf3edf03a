/*
 * Runs the export in two phases. First it decodes every path concurrently, with at most three
 * decodes at once. Then it writes the PDF on the IO dispatcher. Writing starts only after all
 * images are decoded, so one failure aborts the whole run.
 */
package pdfexport

import android.content.Context
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger

class PdfWriteTask(
    private val paths: List<String>,
    private val outputFile: File,
    private val appContext: Context,
    private val progressCallback: ((Int, Int) -> Any?)?
) {
    @Throws(IOException::class)
    suspend fun run() {
        if (paths.isEmpty()) {
            throw IOException("No images to write")
        }
        val total = paths.size
        val cpus = Runtime.getRuntime().availableProcessors()
        // Example: an 8-core device allows 3 parallel decodes, a 2-core device 2.
        var maxParallel = Math.min(cpus, 3)
        if (maxParallel < 1) {
            maxParallel = 1
        }
        // Limits how many images are decoded at the same time
        val semaphore = Semaphore(maxParallel)
        val sharedCounter = AtomicInteger(0)
        
        // coroutineScope waits for all decodes and cancels the rest if one throws.
        val images = coroutineScope {
            val decodeAllTask = DecodeAllTask(paths, semaphore, appContext, sharedCounter, progressCallback, total)
            decodeAllTask.decodeAll(this)
        }

        withContext(Dispatchers.IO) {
            val writer = PdfDocumentWriter(images, outputFile)
            writer.write()
        }
    }
}
