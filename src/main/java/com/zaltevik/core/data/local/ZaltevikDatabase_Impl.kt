package com.zaltevik.core.data.local

import app.invalidation.IppRequest
import app.invalidation.IssueFilter
import app.lazy.AppHelpers
import app.persistence.ConnectionDao
import app.persistence.DaoFactory
import app.persistence.DocumentLocalStore
import app.persistence.JobDatabase
import app.persistence.RoomOpenCallback
import kotlin.reflect.KClass

class ZaltevikDatabase_Impl : ZaltevikDatabase() {
  /**
   * DaoFactory indexes 0, 1 and 2 pick what each lazy value builds, and the accessors below rely
   * on that numbering.
   */
  @JvmField val migrationDao = AppHelpers.createUnsafeLazy(DaoFactory(this, 0))
  @JvmField val connectionDao = AppHelpers.createUnsafeLazy(DaoFactory(this, 1))
  @JvmField val statusReportDao = AppHelpers.createUnsafeLazy(DaoFactory(this, 2))

override fun autoMigrations(map: LinkedHashMap<KClass<*>, Any>): List<Any> = ArrayList()

override fun ippRequest(): IppRequest = IppRequest(
    this,
    LinkedHashMap(),
    LinkedHashMap(),
    "local_documents", "connected_printer", "pending_status_reports"
)

override fun createOpenCallback(): IssueFilter = RoomOpenCallback(database = this)

override fun autoMigrationSpecs(): Set<Any> = LinkedHashSet()

/**
 * Each DAO class maps to an empty list.
 */
override fun requiredDaoClasses(): LinkedHashMap<KClass<*>, Any> = LinkedHashMap<KClass<*>, Any>().apply{
    this[DocumentLocalStore::class] = emptyList<KClass<*>>()
    this[ConnectionDao::class] = emptyList<KClass<*>>()
    this[JobDatabase::class] = emptyList<KClass<*>>()
    }

override fun connectionDao(): ConnectionDao  = connectionDao.value as ConnectionDao
/**
 * Index 0 supplies the DocumentLocalStore, whatever the field name says.
 */
override fun documentLocalStore(): DocumentLocalStore = migrationDao.value as DocumentLocalStore
/**
 * The cast throws ClassCastException if the factory returns another type.
 */
override fun jobDatabase(): JobDatabase = statusReportDao.value as JobDatabase
  }
