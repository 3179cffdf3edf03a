/*
 * Room database implementation that covers only the log_entries table. It gives Room an open
 * delegate and an invalidation tracker, and it builds one LogDao lazily, which every logDao call
 * then shares. No type converters, auto-migration specs or auto-migrations are registered.
 */
package com.zaltevik.core.diagnostics.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.logdb.LogDao
import app.logdb.LogDatabase
import app.persistence.RoomOpenCallback
import kotlin.reflect.KClass

@Suppress(
	"UNCHECKED_CAST",
	"DEPRECATION",
	"REDUNDANT_PROJECTION",
	"REMOVAL"
)
class DiagnosticsDatabase_Impl : DiagnosticsDatabase() {
	/**
	 * Built on the first logDao call and reused afterwards; Kotlin's lazy is synchronized by
	 * default, so concurrent first calls still share one instance.
	 */
	private val _dao: Lazy<LogDao> = lazy { LogDatabase(this) }

	protected override fun createOpenDelegate(): RoomOpenDelegate = RoomOpenCallback(this)

	/**
	 * The empty maps mean no shadow tables and no view dependencies, so only log_entries changes
	 * invalidate observers.
	 */
	protected override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(
		this,
		LinkedHashMap<String, String>(),
		LinkedHashMap<String, Set<String>>(),
		"log_entries"
	)

	protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
		val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
		// LogDao is registered with an empty list, so it needs no type converters.
		_typeConvertersMap.put(LogDao::class, emptyList())
		return _typeConvertersMap
	}

	public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
		val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = LinkedHashSet()
		return _autoMigrationSpecsSet
	}

	public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
		val _autoMigrations: MutableList<Migration> = ArrayList()
		return _autoMigrations
	}

	public override fun logDao(): LogDao = _dao.value

	/**
	 * The false is Room's hasForeignKeys flag, so foreign-key checks are not toggled around the
	 * delete of log_entries.
	 */
	public override fun clearAllTables() = performClear(false, "log_entries")

	/** RoomOpenCallback.onOpen reaches the protected tracker set-up through this. */
	fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
}
