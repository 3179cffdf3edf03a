package app.scan

import `j$`.util.DesugarCollections
import `j$`.util.concurrent.ConcurrentHashMap
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.DynamicRangeProfiles
import android.net.ConnectivityManager
import android.os.Build
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import animation.AnimationSpecs
import animation.FloatSpec
import animation.SpringFloatSpec
import callbacks.Outcomes
import capture.CaptureSessionHandle
import characteristics.CharacteristicsWrapper
import collection.ObjectVector
import collections.ArraysExt
import collections.CollectionSizes
import collections.IterableExt
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.mlkit_vision_document_scanner.zzsg
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.TaskCompletionSource
import common.Checks
import common.WorkSpecification
import compat.DynamicRangeDefaults
import compat.DynamicRangeProfilesWrapper
import configs.ConfigDefaults
import configs.OptionMatcher
import constraints.CombinedFlow
import constraints.ControllerNameTransform
import constraints.NetworkRequestController
import constraints.WorkConstraints
import controllers.ConstraintController
import controllers.MeteredController
import controllers.NotRoamingController
import controllers.TrackerController
import core.UnitValue
import coroutines.HttpStatusException
import coroutines.SuspendedContinuation
import crypto.CryptoEngineFactory
import crypto.ProviderEngine
import datastore.DataStoreApi
import errors.Errors
import flows.FlowOperators
import flows.ValueFlow
import functional.Transform
import futures.AsyncTransform
import futures.CompletionCallback
import futures.ImmediateFutures
import futures.RefreshHolder
import guard.CriticalSection
import http.HttpCall
import http.HttpCallback
import http.HttpResponse
import http.ResponseSink
import input.FieldValue
import lambdas.TwoArgFunction
import legacy.LegacyImplementation
import listenable.PendingResult
import logging.WorkLogger
import migrations.WrappedTransform
import network.NetworkStateTracker
import options.ConfigOption
import options.ConfigSet
import options.LockHolder
import options.OptionPriority
import options.OptionsSnapshot
import options.ReadableOptions
import persistence.LocalEventStore
import platform.ModernImplementation
import quirk.DeviceQuirks
import ranges.IntSpan
import relocation.PendingRequest
import results.ResultFailures
import scanner.DocumentScannerClient
import selection.SelectionMode
import support.ListenerContract
import suspension.SuspendContinuation
import textlayout.TextRanges
import token.NetworkFailureException
import token.TokenRefresher
import trackers.ConstraintTrackers
import ui.AdjustmentStrategy
import ui.RangeUtils
import ui.SelectionController
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import java.util.concurrent.CancellationException

/**
 * Multi-purpose callback whose behaviour is selected by [kind]; [delegate] holds the
 * object that the selected behaviour works on.
 */
class SharedCallbackHandler : ReadableOptions, AsyncTransform, RemoteCall<Any?, Any?>, CriticalSection, HttpCallback, AnimationSpecs, CryptoEngineFactory, OnFailureListener, ListenerContract, DataStoreApi, CompletionCallback {
    @JvmField
    val kind: Int

    @JvmField
    var delegate: Any? = null

    constructor(kind: Int, unused: Boolean) {
        this.kind = kind
    }

    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            1 -> {
                if (Build.VERSION.SDK_INT >= 28) {
                    delegate = ModernImplementation(3)
                } else {
                    delegate = LegacyImplementation(3)
                }
            }
            2 -> {
                val lock = Any()
                delegate = LockHolder(lock)
            }
            7 -> delegate = ConcurrentHashMap<Any?, Any?>(16)
            13 -> delegate = ObjectVector(arrayOfNulls<PendingRequest>(16))
            29 -> delegate = DeviceQuirks.QUIRKS.get(ExtraSupportedSurfaceCombinationsQuirk::class.java) as ExtraSupportedSurfaceCombinationsQuirk?
            else -> delegate = HashSet<Any?>()
        }
    }

    constructor(trackers: ConstraintTrackers) {
        this.kind = 21
        val chargingController = TrackerController(trackers.batteryChargingTracker, 0)
        val batteryNotLowController = TrackerController(trackers.batteryNotLowTracker)
        val storageController = TrackerController(trackers.storageNotLowTracker, 4)
        val networkTracker: NetworkStateTracker = trackers.networkStateTracker
        val connectedController = TrackerController(networkTracker, 2)
        val unmeteredController = TrackerController(networkTracker, 3)
        val meteredController = MeteredController(networkTracker)
        val notRoamingController = NotRoamingController(networkTracker)
        val networkRequestController: NetworkRequestController?
        if (Build.VERSION.SDK_INT >= 28) {
            val tag = WorkConstraints.TAG
            val context: Context = trackers.context
            val systemService = context.getSystemService("connectivity")
            val manager = systemService as ConnectivityManager
            networkRequestController = NetworkRequestController(manager)
        } else {
            networkRequestController = null
        }
        delegate = ArraysExt.filterNotNull(
            arrayOf<ConstraintController?>(
                chargingController,
                batteryNotLowController,
                storageController,
                connectedController,
                unmeteredController,
                meteredController,
                notRoamingController,
                networkRequestController,
            )
        )
    }

    constructor(
        startDampingRatio: Float,
        startStiffness: Float,
    ) {
        this.kind = 11
        this.delegate = SpringFloatSpec(startDampingRatio, startStiffness, 0.01f)
    }

    override fun retrieveOption(
        key: ConfigOption,
    ): Any? = ConfigDefaults.retrieveOption(
        this,
        key,
    )

    override fun containsOption(
        key: ConfigOption,
    ): Boolean = ConfigDefaults.containsOption(
        this,
        key,
    )

    override fun retrieveOptionOrDefault(
        key: ConfigOption,
        defaultValue: Any?,
    ): Any? = ConfigDefaults.retrieveOptionOrDefault(this, key, defaultValue)

    override fun onResponse(
        call: HttpCall,
        response: HttpResponse,
    ) {
        if (kind == 9) {
            val result = response.raw
            val sink = (delegate as ResponseSink)
            if (result.isSuccessful()) {
                Outcomes.resolve(
                    sink,
                    response.body,
                )
            } else {
                Outcomes.rejectHttp(
                    sink,
                    HttpStatusException(
                        response,
                    ),
                )
            }
        } else {
            val result = response.raw
            val cont = (delegate as SuspendedContinuation)
            if (result.isSuccessful()) {
                cont.resumeWith(
                    response.body,
                )
            } else {
                cont.resumeWith(
                    ResultFailures.createFailure(
                        HttpStatusException(
                            response,
                        ),
                    ),
                )
            }
        }
    }

    override fun retrieveOptionWithPriority(
        key: ConfigOption,
        context: OptionPriority,
    ): Any? = ConfigDefaults.retrieveOptionWithPriority(this, key, context)

    override fun observeData(): ValueFlow {
        val job = (delegate as DataStoreApi)
        return job.observeData()
    }

    fun passesConstraints(workSpec: WorkSpecification): Boolean {
        val unmetConstraints = ArrayList<Any?>()
        for (controller in delegate as ArrayList<*>) {
            if ((controller as ConstraintController).isConstrained(
                    workSpec,
                )
            ) {
                unmetConstraints.add(controller)
            }
        }

        if (unmetConstraints.isNotEmpty()) {
            val logger = WorkLogger.get()

            val tag = WorkConstraints.TAG
            val msg = buildString {
                append("Work ")
                append(workSpec.id)
                append(" constrained by ")
                append(
                    IterableExt.joinToString(
                        unmetConstraints,
                        null,
                        null,
                        null,
                        ControllerNameTransform.INSTANCE,
                        31,
                    )
                )
            }

            logger.debug(tag, msg)
        }
        return unmetConstraints.isEmpty()
    }

    fun cancelAll(
        cause: CancellationException?,
    ) {
        val queue = (delegate as ObjectVector)
        val size = queue.size
        val continuations = arrayOfNulls<coroutines.CancellableWaiter>(size)
        for (i in 0..<size) {
            continuations[i] = (queue.content[i] as PendingRequest).continuation
        }
        for (i in 0..<size) {
            continuations[i]!!.cancel(
                cause,
            )
        }
        if (queue.size != 0) {
            Errors.throwIllegalState("uncancelled requests present")
        }
    }

    fun snapshotSet(): Set<*> {
        synchronized(delegate as HashSet<*>) {
            return DesugarCollections.unmodifiableSet(delegate as HashSet<*>)
        }
    }

    fun assertNoCastFailure() {
        if ((getConfig() as OptionsSnapshot).retrieveOptionOrDefault(ReadableOptions.CHECKED_OPTION, null) != null) {
            throw ClassCastException()
        }
    }

    fun noop() = Unit

    fun completeAll() {
        val queue = (delegate as ObjectVector)
        val range: IntSpan = RangeUtils.until(0, queue.size)
        var index = range.first
        val last = range.last
        if (index <= last) {
            while (true) {
                (queue.content[index] as PendingRequest).continuation.resumeWith(UnitValue.INSTANCE)
                if (index == last) {
                    break
                }
                index++
            }
        }
        queue.clear()
    }

    fun observeMatching(target: WorkSpecification): ValueFlow {
        val matching = ArrayList<Any?>()
        for (controller in delegate as ArrayList<*>) {
            if ((controller as ConstraintController).hasConstraint(target)) {
                matching.add(controller)
            }
        }

        val flows = ArrayList<Any?>(CollectionSizes.sizeOrDefault(matching, 10))
        for (controller in matching) {
            flows.add((controller as ConstraintController).track(target.constraints))
        }
        val flowArray = (IterableExt.toList(flows) as List<ValueFlow>).toTypedArray()
        return FlowOperators.distinctUntilChanged(CombinedFlow(flowArray, 0))
    }

    fun updateCursorState(text: FieldValue, offset: Long, isTyping: Boolean, layoutResult: AdjustmentStrategy?) {
        val cursorState = (delegate as SelectionController)
        val changed = SelectionController.updateSelection(cursorState, text, offset, isTyping, false, layoutResult, false)

        val nextCursorHandle = TextRanges.isCollapsed(changed)
        val mode = if (nextCursorHandle) {
            SelectionMode.Cursor
        } else {
            SelectionMode.Selection
        }
        cursorState.setMode(mode)
    }

    override fun getOptionPriority(
        key: ConfigOption,
    ): OptionPriority = ConfigDefaults.getOptionPriority(
        this,
        key,
    )

    override fun accept(client: Any?, completion: TaskCompletionSource<Any?>) {
        val scannerClient = (client as DocumentScannerClient)
        val task = completion
        val service = scannerClient.service as zzsg
        service.zzc(delegate as String)
        task.setResult(null)
    }

    override fun apply(input: Any?): PendingResult = ImmediateFutures.of(
        (delegate as Transform).applyTo(input),
    )

    override fun getPriorities(
        key: ConfigOption,
    ): Set<Any?> = ConfigDefaults.getPriorities(
        this,
        key,
    )

    override fun updateData(
        element: TwoArgFunction,
        acc: SuspendContinuation,
    ): Any? {
        val wrapped = WrappedTransform(
            element,
            null,
        )
        return (delegate as DataStoreApi).updateData(
            wrapped,
            acc,
        )
    }

    override fun get(
        index: Int,
    ): FloatSpec = delegate as SpringFloatSpec

    override fun onFailure(
        call: HttpCall,
        throwable: Throwable,
    ) {
        val t = throwable
        if (kind == 9) {
            Outcomes.reject(delegate as ResponseSink, t)
        } else {
            val data = ResultFailures.createFailure(t)
            val cont = (delegate as SuspendedContinuation)
            cont.resumeWith(
                data,
            )
        }
    }

    override fun getConfig(): ConfigSet = OptionsSnapshot.EMPTY

    override fun onFailure(e: Exception) {
        if (e !is NetworkFailureException) {
            return
        }
        val softwareCompat = TokenRefresher.LOGGER
        softwareCompat.log("Failure to refresh token; scheduling refresh after failure")

        val refresher = (delegate as RefreshHolder).refresher as TokenRefresher
        // Doubles the delay up to 960 seconds; any other value restarts at 30 seconds.
        refresher.delaySeconds = when (refresher.delaySeconds.toInt()) {
            30, 60, 120, 240, 480 -> 2L * refresher.delaySeconds
            960 -> 960L
            else -> 30L
        }

        refresher.nextRefreshMillis = System.currentTimeMillis() + (refresher.delaySeconds * 1000)
        softwareCompat.log(com.google.android.recaptcha.internal.a.w(refresher.nextRefreshMillis, "Scheduling refresh for "))
        refresher.handler.postDelayed(refresher.refreshTask, refresher.delaySeconds * 1000)
    }

    override fun onSuccess(result: Any?) {
    }

    override fun execute(): Any? {
        val storage = (delegate as LocalEventStore)
        val items = storage.clock.getTime() -
            storage.config.cleanUpAgeMs

        val db: SQLiteDatabase = storage.getDatabase()
        db.beginTransaction()
        val result: Int
        try {
            result = db.delete(
                "events",
                "timestamp_ms < ?",
                arrayOf(
                    items.toString(),
                ),
            )
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return result
    }

    override fun onError(th: Throwable) {
        val rawScheduler = (delegate as CaptureSessionHandle)

        rawScheduler.finishClose()
        rawScheduler.stateListener.notifyClosed()

        val registry = rawScheduler.registry
        (registry.getSessions() as ArrayList<CaptureSessionHandle>).takeWhile { it !== rawScheduler }.forEach {
            it.finishClose()
            it.stateListener.notifyClosed()
        }

        val registryDelegate = registry.lock
        synchronized(registryDelegate) {
            (registry.openSessions as LinkedHashSet<Any?>).remove(rawScheduler)
        }
    }

    override fun listOptions(): Set<Any?> = ConfigDefaults.listOptions(this)

    @Throws(GeneralSecurityException::class)
    override fun getInstance(
        algorithm: String,
    ): Any? {
        val providerNames = arrayOf(
            "GmsCore_OpenSSL",
            "AndroidOpenSSL",
            "Conscrypt",
        )
        val providers = ArrayList<Provider>()
        for (i in 0..<3) {
            val provider = Security.getProvider(providerNames[i])
            if (provider != null) {
                providers.add(provider)
            }
        }
        var failure: Exception? = null
        for (provider in providers) {
            try {
                return (delegate as ProviderEngine).getInstance(algorithm, provider)
            } catch (ex: Exception) {
                if (failure == null) {
                    failure = ex
                }
            }
        }
        throw GeneralSecurityException("No good Provider found.", failure)
    }

    override fun findOptions(
        item: OptionMatcher,
    ) {
        ConfigDefaults.findOptions(this, item)
    }

    companion object {
        @Volatile
        @JvmField
        var instance: SharedCallbackHandler? = null

        @JvmStatic
        fun fromCharacteristics(characteristics: CharacteristicsWrapper): SharedCallbackHandler {
            val sdk = Build.VERSION.SDK_INT
            var result: SharedCallbackHandler? = null
            if (sdk >= 33) {
                val profiles = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES) as DynamicRangeProfiles?
                if (profiles != null) {
                    Checks.checkState(
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        sdk >= 33,
                    )
                    result = SharedCallbackHandler(DynamicRangeProfilesWrapper(profiles), 27)
                }
            }
            if (result == null) {
                return DynamicRangeDefaults.DEFAULT
            }
            return result
        }
    }
}
