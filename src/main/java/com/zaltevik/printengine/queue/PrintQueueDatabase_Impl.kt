/*
 * Room's concrete database for the print queue. It hands out one shared PrintJobDao, leaves
 * opening to RoomOpenCallback, and watches only the print_jobs table for changes.
 */
package com.zaltevik.printengine.queue

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.persistence.RoomOpenCallback
import kotlin.reflect.KClass

@Suppress(
	"UNCHECKED_CAST",
	"DEPRECATION",
	"REDUNDANT_PROJECTION",
	"REMOVAL"
)
class PrintQueueDatabase_Impl : PrintQueueDatabase() {
	/**
	 * The DAO is built on the first printJobDao() call and reused after that, so every caller
	 * shares one instance bound to this database.
	 */
	private val _printJobDao: Lazy<PrintJobDao> = lazy { PrintJobDao_Impl(this) }

	protected override fun createOpenDelegate(): RoomOpenDelegate = RoomOpenCallback(this)

	/**
	 * No views or shadow tables are mapped, so writes to print_jobs are the only ones that notify
	 * observers.
	 */
	protected override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(
		this,
		LinkedHashMap<String, String>(),
		LinkedHashMap<String, Set<String>>(),
		"print_jobs"
	)

	/**
	 * Deletes every row of print_jobs. The false flag tells Room there are no foreign keys to deal
	 * with while clearing.
	 */
	public override fun clearAllTables() = performClear(false, "print_jobs")

	protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
		val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
		// PrintJobDao needs no converters, but the empty list still has to register it.
		_typeConvertersMap.put(PrintJobDao::class, emptyList())
		return _typeConvertersMap
	}

	public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = LinkedHashSet()

	public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

	public override fun printJobDao(): PrintJobDao = _printJobDao.value

	/** RoomOpenCallback.onOpen reaches the protected tracker set-up through this. */
	fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
}
