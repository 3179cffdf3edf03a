/*
 * Reports storage use for the documents folder under filesDir, which is created if missing, the
 * whole cache directory and its print subfolder. It also counts the top-level entries in the
 * documents folder, or 0 if it can't be listed.
 */
package app.printing

import app.models.StorageUsage
import java.io.File

internal class StorageUsageCollector(private val service: ProfileRepository) {

    fun collect(): StorageUsage {
        val context = service.context
        val docsDir = File(context.filesDir, "documents").apply { mkdirs() }
        return StorageUsage(
            downloadedBytes = service.directorySize(docsDir),
            cacheBytes = service.directorySize(context.cacheDir),
            printCacheBytes = service.directorySize(File(context.cacheDir, "print")),
            downloadedFiles = docsDir.listFiles()?.size ?: 0,
        )
    }
}
