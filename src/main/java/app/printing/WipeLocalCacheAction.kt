package app.printing

import app.logexport.LogCategory
import java.io.File

/**
 * Deletes local document files and cached print files, then clears every document row and logs it.
 */
class WipeLocalCacheAction(private val cacheManager: DocumentStore) {
    suspend operator fun invoke() {
        runCatching {
            // Only direct children are removed, and a missing directory gives null and is skipped.
            cacheManager.documentsDirectory().listFiles()?.forEach { it.delete() }
            File(cacheManager.appContext.cacheDir, "print").listFiles()?.forEach { it.delete() }
        }
        // Rows are cleared even if deleting the files threw.
        cacheManager.documentDao.deleteAll()
        cacheManager.logger.logInfo(LogCategory.UI, "all local documents and cached print files wiped")
    }
}
