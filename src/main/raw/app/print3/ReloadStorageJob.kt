/*
 * Clears all documents from the store held by the cleanup manager.
 */
package app.print3

import app.printing.DocumentStore

class ReloadStorageJob(val storage: FileCleanupManager) {
    suspend fun run() {
        (storage.apiService as DocumentStore).clearAll()
    }
}
