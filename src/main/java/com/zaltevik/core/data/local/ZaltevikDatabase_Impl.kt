/*
 * Implements the Room database by creating its three DAOs on first use, a change tracker over
 * three tables and an open delegate. It declares no auto-migrations and no type converters.
 * RoomOpenCallback receives this instance and starts the tracker through initInvalidationTracker.
 */
package com.zaltevik.core.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.persistence.ConnectionDao
import app.persistence.ConnectionDao_Impl
import app.persistence.DocumentDao
import app.persistence.DocumentLocalStore
import app.persistence.JobDao
import app.persistence.JobDatabase
import app.persistence.RoomOpenCallback
import kotlin.reflect.KClass

class ZaltevikDatabase_Impl : ZaltevikDatabase() {
  /**
   * The three lazy values build the DAOs, and the accessors below rely on that order.
   */
  @JvmField val migrationDao: Lazy<DocumentLocalStore> = lazy { DocumentDao(this) }
  /**
   * Built on first access to printerDao; the default lazy mode is synchronized, so every call gets
   * the same instance.
   */
  @JvmField val connectionDao: Lazy<ConnectionDao> = lazy { ConnectionDao_Impl(this) }
  @JvmField val statusReportDao: Lazy<JobDatabase> = lazy { JobDao(this) }

/**
 * Returns a fresh empty list, so no schema change is applied automatically.
 */
override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

/**
 * The two empty maps mean no shadow tables and no views; only the three named tables are tracked.
 */
override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(
    this,
    LinkedHashMap(),
    LinkedHashMap(),
    "local_documents", "connected_printer", "pending_status_reports"
)

override fun createOpenDelegate(): RoomOpenDelegate = RoomOpenCallback(this)

override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = LinkedHashSet()

/**
 * Empties the same three tables that the tracker watches; false is passed as the first argument.
 */
override fun clearAllTables() = performClear(false, "local_documents", "connected_printer", "pending_status_reports")

/** RoomOpenCallback.onOpen reaches the protected tracker set-up through this. */
fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

/**
 * Each DAO type maps to an empty list because none of them needs a type converter.
 */
override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = LinkedHashMap<KClass<*>, List<KClass<*>>>().apply{
    this[DocumentLocalStore::class] = emptyList<KClass<*>>()
    this[ConnectionDao::class] = emptyList<KClass<*>>()
    this[JobDatabase::class] = emptyList<KClass<*>>()
    }

override fun printerDao(): ConnectionDao  = connectionDao.value
/**
 * The first lazy value supplies the DocumentLocalStore, whatever the field name says.
 */
override fun localDocumentDao(): DocumentLocalStore = migrationDao.value
/**
 * The pending status report DAO.
 */
override fun pendingStatusReportDao(): JobDatabase = statusReportDao.value
  }
