package com.zaltevik.printengine.queue

import app.print.jobs.PrintJobEntity
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of the print queue's print_jobs table (the DI's queue.PrintJobDao).
 */
interface PrintJobDao {
    suspend fun insert(job: PrintJobEntity)

    suspend fun getById(id: String): PrintJobEntity?

    /** Jobs not yet COMPLETED, FAILED or CANCELLED, oldest first. */
    suspend fun getActiveJobs(): List<PrintJobEntity>

    /** The oldest job not yet COMPLETED, FAILED or CANCELLED. */
    suspend fun nextActiveJob(): PrintJobEntity?

    fun observeRecent(limit: Int): Flow<List<PrintJobEntity>>

    fun observeActiveCount(): Flow<Int>

    /** Jobs cut off mid-run go back to QUEUED; returns how many. */
    suspend fun requeueActiveJobs(now: Long): Int

    /** CANCELLING jobs become CANCELLED; returns how many. */
    suspend fun settleCancellingJobs(now: Long): Int

    /** Drops finished jobs last updated before [cutoff]. */
    suspend fun pruneTerminalJobs(cutoff: Long)

    suspend fun clearAll()
}
