package app.persistence

/**
 * Room DAO of pending_status_reports (the DI's storage.PendingStatusReportDao).
 */
interface JobDatabase {
    suspend fun insert(report: PendingStatusReport)

    /** Oldest first by queued_at. */
    suspend fun getAll(): List<PendingStatusReport>

    suspend fun incrementAttempts(id: Long)

    suspend fun deleteById(id: Long)

    /** Drops the reports that have used up their attempts. */
    suspend fun deleteExhausted()

    suspend fun deleteAll()
}
