/*
 * Removes cached documents the DAO reports as expired, deleting each one's file and then its row,
 * and logs how many were removed.
 */
package app.printing

import app.logexport.LogCategory
import java.io.File

class CleanupExpiredDocumentsAction(private val cacheManager: DocumentStore) {
    suspend operator fun invoke() {
        val currentTime = System.currentTimeMillis()
        // The second argument is ten minutes (600,000 ms) before now, so at now = 1,000,000 it is
        // 400,000.
        val expired = cacheManager.documentDao.findExpired(currentTime, currentTime - 10 * 60_000L)
        if (expired.isEmpty()) return
        expired.forEach { entity ->
            runCatching { File(entity.filePath).delete() }
            cacheManager.documentDao.deleteById(entity.id)
        }
        cacheManager.logger.logInfo(LogCategory.UI, "expired documents cleaned up", mapOf("count" to expired.size))
    }
}
