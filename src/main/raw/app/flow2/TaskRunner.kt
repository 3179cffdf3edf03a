/*
 * Runs one deferred, argument-free action on target, chosen by kind, and returns its result. Unit
 * is returned where the action has no value. Several kinds build objects from target: a
 * saved-state handle for a navigation entry, serial descriptors, database open helpers, a
 * print-job processor. Other kinds do work that has side effects, such as enqueuing a work
 * continuation, cancelling scheduled jobs and rescheduling, or running a Runnable or Callable.
 * Each invocation works only on target and the objects reached through it.
 */
package app.flow2

import android.app.job.JobScheduler
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Z_2
import androidx.lifecycle.p0_2
import app.assistant.CallbackDispatcher
import compose.RejectedResult
import app.serializers.ElementNamesProvider
import serialization.core.GeneratedSerialDescriptor
import descriptor.PolymorphicKind
import descriptor.PolymorphicSerializerImpl
import dimension.Dimension
import editor.WorkLimits
import app.navigation.SavedHandleHolder
import java.io.File
import java.util.concurrent.Callable
import kotlin.jvm.internal.s_2
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import nav.FontRequest
import nav.StringSource
import repository.DocumentRepository2
import scheduling.Alarms
import scheduling.JobSchedulerHelper
import serial.DownloadListState
import app.reflect.Type2
import serial.withTypeParameters
import sqlite.FrameworkOpenHelper
import sqlite.OpenHelperConfig
import state.LifecycleOwner
import state.OwnerLifecycleObserver
import support.DatabaseBuilder
import work.Schedulers
import work.WorkContinuationImpl
import work.WorkManagerRuntime
import app.printer.ui.coerceInFloat
import com.zaltevik.printengine.queue.PrintQueueDatabase_Impl
import compose.logLine
import download.DownloadProgressState
import ipp.IppRequest
import printer.PrintCheck
import printer.PrintJob
import printjobs.PrintJobRecord
import app.models.PrintOptions
import app.print.jobs.PrintJobProcessor
import storage.Balance

/**
 * Deferred action on [target]; [kind] selects which one runs when invoked.
 */
class TaskRunner(
    val target: Any?,
    val kind: Int,
) : () -> Any? {
    /**
     * Each branch casts target to the type it needs, so the wrong target for a kind fails with
     * ClassCastException. Every kind not listed below falls to the else branch and is treated as a
     * PrintJob.
     */
    override fun invoke(): Any? {
        return when (kind) {
            1 -> {
                // Kind 1 refuses access until the back-stack entry is added. It also refuses once
                // the entry's lifecycle is DESTROYED.
                val r = (target as FontRequest).backStackEntry
                check(r.isAdded) {
                    "You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state)."
                }
                check(r.lifecycle.state != Lifecycle.State.DESTROYED) {
                    "You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed."
                }
                // The provider is built from the entry's owner and its lazily created default
                // factory. Asking it for SavedHandleHolder returns the holder already in that
                // owner's store, or creates one, so repeated calls for one entry reach the same
                // handle.
                ViewModelProvider.create(r.owner, r.defaultFactory.value)[SavedHandleHolder::class].handle
            }

            3 -> StringSource(target as String)
            4 -> { val s = target as GeneratedSerialDescriptor; s.withTypeParameters(s.typeParameterDescriptors) }
            // Runnable.run returns nothing, so kind 5 yields Unit. Kind 6 yields whatever the
            // Callable returns.
            5 -> { (target as Runnable).run() }
            6 -> { (target as Callable<*>).call() }
            // Kind 9 builds an OBJECT-kind descriptor named "kotlin.Unit" with no type parameters.
            // Its element setup is delegated to a CallbackDispatcher holding the target.
            9 -> Dimension.buildSerialDescriptor(
                "kotlin.Unit",
                ElementNamesProvider.OBJECT,
                arrayOf<SerialDescriptor>(),
                CallbackDispatcher(target as DownloadListState, 8),
            )
            // ":memory:" is SQLite's name for a database kept only in memory, so nothing is
            // written to disk.
            10 -> (target as DatabaseBuilder).open(":memory:")
            // Kind 11 hands a new OwnerLifecycleObserver for the owner to the owner's lifecycle
            // through a(), then returns Unit.
            11 -> { val o = target as LifecycleOwner; o.lifecycle.a(OwnerLifecycleObserver(o)); Unit }
            13 -> Z_2.f(target as p0_2)
            // Kind 14 builds a FrameworkOpenHelper from the configuration. The write-ahead-logging
            // flag is applied after construction.
            14 -> {
                val configuration = target as OpenHelperConfig
                FrameworkOpenHelper(
                    configuration.context,
                    if (configuration.name != null && configuration.useNoBackupDirectory) {
                        File(configuration.context.noBackupFilesDir, configuration.name).absolutePath
                    } else {
                        configuration.name
                    },
                    RejectedResult(15),
                    configuration.callback,
                    configuration.fallbackEnabled,
                ).also { it.setWriteAheadLoggingEnabled(configuration.writeAheadLogging) }
            }
            18 -> s_2.h(target as Array<*>)
            // Kind 20 enqueues a work continuation and schedules it when enqueuing reports true.
            20 -> {
                val c = target as WorkContinuationImpl
                val tag = DocumentRepository2.TAG
                // The cycle check runs before any database work, so a cyclic continuation leaves
                // the database untouched.
                check(!WorkContinuationImpl.hasCycles(c, HashSet())) { "WorkContinuation has cycles ($c)" }
                val r = c.runtime
                val database = r.database
                val configuration = r.token
                // The limits check and the enqueue run in one transaction.
                // setTransactionSuccessful is reached only when both return, so if either throws,
                // the transaction ends without being marked successful.
                database.beginTransaction()
                val enqueued = try {
                    WorkLimits.check(database, configuration, c)
                    val result = DocumentRepository2.enqueue(c)
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                // Schedulers run only after the transaction has ended, and only when enqueue
                // reported that something was enqueued.
                if (enqueued) {
                    Schedulers.schedule(configuration, r.database, r.schedulers)
                }
                Unit
            }
            // Kind 21 cancels every job this app has with the platform scheduler, runs one DAO
            // update and then schedules again.
            21 -> {
                val runtime = target as WorkManagerRuntime
                val tag = JobSchedulerHelper.TAG
                val context = runtime.context
                // From API 34 the jobs in the namespaced scheduler from Alarms are cancelled as
                // well.
                if (Build.VERSION.SDK_INT >= 34) {
                    Alarms.namespacedScheduler(context).cancelAll()
                }
                val scheduler = context.getSystemService("jobscheduler") as JobScheduler
                val allJobInfos = JobSchedulerHelper.getPendingJobs(context, scheduler)
                // A null or empty list of pending jobs skips cancellation.
                if (!allJobInfos.isNullOrEmpty()) {
                    allJobInfos.forEach {
                        JobSchedulerHelper.cancelJob(scheduler, it.id)
                    }
                }
                val database = runtime.database
                val dao = database.B()
                val db = dao.db
                // The DAO's database asserts that this does not run on the main thread, so kind 21
                // must be invoked from a background thread.
                db.assertNotMainThread()
                val statements = dao.statements
                // The statement is taken from the shared pool and released in the outer finally.
                // It goes back to the pool even when the transaction throws.
                val statement = statements.acquire()
                try {
                    db.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                } finally {
                    statements.release(statement)
                }
                // Scheduling runs again only after the update has committed or thrown. A throw
                // skips this call.
                Schedulers.schedule(runtime.token, database, runtime.schedulers)
                Unit
            }
            // Kind 22 wraps the serializer's base class with an OPEN polymorphic descriptor, whose
            // elements come from a CallbackDispatcher holding the serializer.
            22 -> {
                val s = target as PolymorphicSerializer<*>
                PolymorphicSerializerImpl(
                    Dimension.buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic",
                        PolymorphicKind.OPEN,
                        arrayOf<SerialDescriptor>(),
                        CallbackDispatcher(s, 17),
                    ),
                    s.baseClass
                )
            }
            // Kind 23 uses only the first element of the list, so an empty list throws
            // IndexOutOfBoundsException.
            23 -> ((target as ArrayList<*>)[0] as Type2).resolve()
            // Moved from src/main/java/app/flow2/TaskRunner.kt (app kinds of invoke()): the types and members they name
            // (download.DownloadProgressState, storage.Balance.amount(), app.print.jobs.PrintJobProcessor (pending),
            // printjobs.PrintJobRecord, IppRequest.progressState, compose.logLine, printer.PrintCheck, printer.PrintJob.perform())
            // exist nowhere.
            0 -> {
                // Kind 0 returns the download fraction, clamped to 0..1. A non-positive total
                // gives 0 instead of dividing. Example: 50 of 200 bytes gives 0.25.
                val p = target as DownloadProgressState
                if (p.totalBytes <= 0L) {
                    0f
                } else {
                    coerceInFloat(p.bytesDone.toFloat() / p.totalBytes, 0f, 1f)
                }
            }

            7 -> { (target as Balance).amount() }
            8 -> PrintJobProcessor(target as PrintQueueDatabase_Impl)
            16 -> (target as PrintJobRecord).getProgress()
            17 -> ((target as IppRequest).progressState.value() as Number).toFloat()
            // Null pages become an empty string before logLine.
            25 -> { (target as PrintOptions).pages?.toString().orEmpty().logLine() }
            28 -> { (target as PrintCheck).perform(); Unit }
            else -> { (target as PrintJob).perform(); Unit }
        }
    }
}
