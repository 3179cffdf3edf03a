package app.printing

import app.logexport.LogCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PrinterRepository.clearLocalDocumentsCoroutine() {
        // Wipe the local copies of printed files along with the stored
        // document rows.
        withContext(Dispatchers.IO) {
            // Only top-level entries are removed; a non-empty subdirectory fails to delete, and
            // that failure is ignored.
            appContext.filesDir.resolve("documents").apply { mkdirs() }.listFiles()
                ?.forEach { it.delete() }
            documentDao.deleteAll()
            logger.info(LogCategory.UI, "all local documents deleted")
        }
    }
