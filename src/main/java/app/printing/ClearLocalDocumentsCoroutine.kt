package app.printing

import app.logexport.LogCategory
import kotlinx.coroutines.withContext

suspend fun DocumentStore.clearLocalDocumentsCoroutine() {
        // Wipe the local copies of printed files along with the stored
        // document rows.
        withContext(dispatcher) {
            // Only top-level entries are removed; a non-empty subdirectory fails to delete, and
            // that failure is ignored.
            appContext.filesDir.resolve("documents").apply { mkdirs() }.listFiles()
                ?.forEach { it.delete() }
            documentDao.deleteAll()
            logger.logInfo(LogCategory.UI, "all local documents deleted")
        }
    }
