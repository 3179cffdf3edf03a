/*
 * Clears stored log entries by calling the DAO's deleteAll when run.
 */
package app.logexport

import app.logdb.LogDao

public class LogPruneJob(private val store: LogDao) {
    public suspend fun run() {
        store.deleteAll()
    }
}
