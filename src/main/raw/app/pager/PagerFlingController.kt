package app.pager

import android.content.res.AssetManager
import android.os.Build
import app.anim.createAnimationState
import app.geometry.packFloats
import app.node.ScreenStateHolder
import app.scroll.FlingAnimationStep
import app.scroll.FlingBody
import app.scroll.PageOffsetClamp
import app.scroll.PageVelocity
import app.scroll.PagerItemState
import app.scroll.PagerLayoutMeasure
import app.scroll.PagerOrientation
import app.scroll.PagerScreenState
import app.scroll.RunFlingBody
import app.scroll.SettleBody
import app.scroll.VelocityFlowBody
import app.ui.IndexedLambda
import app.ui.ScrollConfig
import app.ui2.VelocityTrackerPair
import app.unit.ScaleInfo
import app.velocity.AxisVelocityTracker
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Coordinates queued scroll deltas, velocity tracking and fling animations.
 *
 * The second constructor sets the same object up to open asset streams and
 * post results on an executor.
 */
class PagerFlingController {
    @JvmField
    val layoutOrExecutor: Any

    @JvmField
    val configOrReporter: Any

    @JvmField
    val stateOrProfileVersion: Serializable?

    @JvmField
    var scaleInfo: Any? = null

    @JvmField
    val channelOrFile: Any

    @JvmField
    var velocityTracker: Any? = null

    @JvmField
    var isFlinging = false

    @JvmField
    var apkName: Any? = null

    constructor(
        layoutMeasure: PagerLayoutMeasure,
        config: ScrollConfig,
        stateHolder: ScreenStateHolder,
        scaleInfo: ScaleInfo,
    ) {
        // The first constructor fills the shared fields with the layout, config, state holder and
        // a delta channel; the second fills them with an executor, reporter, profile version and
        // file.
        layoutOrExecutor = layoutMeasure
        configOrReporter = config
        stateOrProfileVersion = stateHolder
        this.scaleInfo = scaleInfo
        // Capacity Int.MAX_VALUE is kotlinx's unlimited channel, so sending a delta never suspends
        // and queued deltas wait here until the fling drains them.
        channelOrFile = Channel<PageVelocity>(Int.MAX_VALUE)
        velocityTracker = VelocityTrackerPair(10)
    }

    companion object {
        /**
         * Scrolls [itemState]'s layout by [delta] and returns the result along the scroll axis.
         */
        @JvmStatic
        fun scrollByDelta(controller: PagerFlingController, itemState: PagerItemState, delta: Float): Float {
            // The delta is directed into the layout's axis before dispatch and the consumed offset
            // is directed back, so the return value uses the caller's sign convention.
            val layoutMeasure = controller.layoutOrExecutor as PagerLayoutMeasure
            val offset = layoutMeasure.floatToOffset(layoutMeasure.directedDelta(delta))
            val target = itemState.layoutMeasure
            return layoutMeasure.offsetToFloat(
                layoutMeasure.directedOffset(
                    PagerLayoutMeasure.dispatchScroll(target, target.dispatchTarget, offset, 1)
                )
            )
        }

        /**
         * Merges queued deltas into [initialPageVelocity], animates the remaining distance and
         * then hands the resulting fling velocity to the screen state.
         *
         * @param layoutMeasure       layout that is being scrolled.
         * @param initialPageVelocity delta that started the fling.
         * @param flingFactor         passed on to the animation body.
         * @param maxSpeed            upper bound for the speed derived from the remaining distance.
         */
        @JvmStatic
        suspend fun animateFling(
            controller: PagerFlingController,
            layoutMeasure: PagerLayoutMeasure,
            initialPageVelocity: PageVelocity,
            flingFactor: Float,
            maxSpeed: Float,
        ) {
            val pendingVelocity = Ref.ObjectRef<PageVelocity>()
            pendingVelocity.element = initialPageVelocity
            // The starting delta is tracked before any queued ones so the trackers see samples in
            // arrival order.
            controller.trackVelocity(initialPageVelocity)
            // Deltas queued while the caller was busy are folded in before the distance is
            // measured, so one fling covers all of them.
            val queued = sumQueuedVelocities(controller.channelOrFile as Channel<PageVelocity>)
            if (queued != null) {
                controller.trackVelocity(queued)
                pendingVelocity.element = pendingVelocity.element.combine(queued)
            }
            val remaining = Ref.FloatRef()
            remaining.element = layoutMeasure.offsetToFloat(layoutMeasure.directedOffset(pendingVelocity.element.delta))
            // Returns before any animation runs or any follow-up velocity is launched, and leaves
            // isFlinging untouched.
            if (PageOffsetClamp.isNegligible(remaining.element)) {
                return
            }

            val animationState = Ref.ObjectRef<Any?>()
            animationState.element = createAnimationState(0f)
            val flingBody = FlingBody(
                remaining,
                animationState,
                pendingVelocity,
                flingFactor,
                controller,
                maxSpeed,
                layoutMeasure,
                null,
            )
            controller.runFlingAnimation(layoutMeasure, flingBody)

            val tracker = controller.velocityTracker as VelocityTrackerPair
            var velocity = packFloats(
                (tracker.x as AxisVelocityTracker).calculateVelocity(Float.MAX_VALUE),
                (tracker.y as AxisVelocityTracker).calculateVelocity(Float.MAX_VALUE),
            )
            // No tracked velocity: derive one from the distance that is left.
            if (velocity == 0L) {
                // For example, remaining 2500 with maxSpeed 30 gives min(25, 30) = 25, so 25000 in
                // the direction of remaining; remaining 5000 is capped to 30, giving 30000.
                val speed = Math.min(Math.abs(remaining.element) / 100, maxSpeed)
                val directed = layoutMeasure.directedDelta(Math.signum(remaining.element)) * speed * 1000
                // A zero remaining distance gives signum 0, so no velocity is packed.
                velocity = if (directed == 0.0f) {
                    0L
                } else if (layoutMeasure.orientation == PagerOrientation.Horizontal) {
                    // The speed goes only on the scroll axis, x for horizontal and y for vertical,
                    // matching the packing order read in trackVelocity.
                    packFloats(directed, 0.0f)
                } else {
                    packFloats(0.0f, directed)
                }
            }
            val screenState = (controller.stateOrProfileVersion as ScreenStateHolder).state as PagerScreenState
            // The follow-up step is launched on the host's scope, so this function returns without
            // waiting for it.
            screenState.host.scope().launch(block = FlingAnimationStep(screenState, velocity, null))
        }

        /**
         * Waits up to [timeoutMs] for the next delta and folds it into the running fling.
         * Returns false on a negative timeout, on timeout, or when nothing is left to scroll.
         */
        @JvmStatic
        suspend fun awaitSettle(
            controller: PagerFlingController,
            pendingVelocity: Ref.ObjectRef<PageVelocity>,
            remaining: Ref.FloatRef,
            layoutMeasure: PagerLayoutMeasure,
            animationState: Ref.ObjectRef<Any?>,
            timeoutMs: Long,
        ): Boolean {
            // Guards the call explicitly instead of relying on withTimeoutOrNull's handling of a
            // negative timeout.
            if (timeoutMs < 0L) return false

            val next: PageVelocity? = withTimeoutOrNull(timeoutMs, SettleBody(controller, null))

            return if (next != null) {
                // The carried flag survives from the running fling, but the delta and timestamp
                // are replaced by the new sample, not combined with it.
                val carriedFlag = pendingVelocity.element.carriedFlag
                val delta = next.delta
                pendingVelocity.element = PageVelocity(delta, next.timestamp, carriedFlag)
                remaining.element = layoutMeasure.offsetToFloat(layoutMeasure.directedOffset(delta))
                // A fresh state starting at 0 makes the next animation pass measure from the start
                // of the new distance.
                animationState.element = createAnimationState(0f)
                controller.trackVelocity(next)
                !PageOffsetClamp.isNegligible(remaining.element)
            } else {
                false
            }
        }

        /**
         * Combines the values produced from [channel], or returns null if there were none.
         */
        @JvmStatic
        fun sumQueuedVelocities(channel: Channel<PageVelocity>): PageVelocity? {
            // The poll stops when the channel has nothing ready, so only deltas already queued are
            // summed.
            val poll = IndexedLambda(channel, 17)
            var sum: PageVelocity? = null
            val iterator = iterator(VelocityFlowBody(poll, null))
            while (iterator.hasNext()) {
                var next = iterator.next()
                // Folding as sum.combine(next) keeps the older value on the left; an empty channel
                // leaves sum null.
                if (sum != null) {
                    next = sum.combine(next)
                }
                sum = next
            }
            return sum
        }
    }

    /**
     * Opens [path] from the assets; returns null if it can't be found.
     */
    @Throws(IOException::class)
    fun openAssetStream(
        assetManager: AssetManager,
        path: String,
    ): FileInputStream? {
        return try {
            assetManager.openFd(path).createInputStream()
        } catch (e: FileNotFoundException) {
            // AssetManager.openFd throws FileNotFoundException for assets stored compressed, so
            // such a message is reported before null is returned. Other IOExceptions reach the
            // caller.
            if (e.message?.contains("compressed") == true) {
                (configOrReporter as PagerReporterHandle).onCompressedAsset()
            }
            null
        }
    }

    /** Posts the result [i] with [action] on the executor. */
    fun postOnExecutor(i: Int, action: Serializable?) {
        val task = PendingResultTask(this, i, 0, action)
        (layoutOrExecutor as Executor).execute(task)
    }

    /**
     * Feeds the delta of [pageVelocity] into the per-axis velocity trackers.
     */
    fun trackVelocity(pageVelocity: PageVelocity) {
        // Both axes get the same timestamp so their velocities come from matching sample times.
        val timestamp = pageVelocity.timestamp
        val tracker = velocityTracker as VelocityTrackerPair
        val delta = pageVelocity.delta
        // x is packed in the high 32 bits, y in the low 32 bits
        (tracker.x as AxisVelocityTracker).addFloat(Float.fromBits((delta shr 32).toInt()), timestamp)
        (tracker.y as AxisVelocityTracker).addFloat(Float.fromBits((delta and 0xffffffffL).toInt()), timestamp)
    }

    /**
     * Runs the fling animation in its own scope while [isFlinging] is set.
     */
    suspend fun runFlingAnimation(
        layoutMeasure: PagerLayoutMeasure,
        flingBody: FlingBody,
    ) {
        isFlinging = true
        // coroutineScope returns only after every child launched by the fling body has finished,
        // so the flag spans the whole animation.
        try {
            coroutineScope(RunFlingBody(layoutMeasure, flingBody, null))
        } finally {
            isFlinging = false
        }
    }

    constructor(
        assetManager: AssetManager,
        executor: Executor,
        reporter: PagerReporterHandle,
        apkName: String,
        file: File,
    ) {
        isFlinging = false
        layoutOrExecutor = executor
        configOrReporter = reporter
        this.apkName = apkName
        channelOrFile = file
        // SDK levels below 24 leave the profile version null; 31 and above all share one value,
        // and 28 to 30 share another.
        val sdk = Build.VERSION.SDK_INT
        var profileVersion: ByteArray? = null
        if (sdk >= 24) {
            if (sdk >= 31) {
                profileVersion = ProfileVersions.forSdk31
            } else {
                when (sdk) {
                    24, 25 -> profileVersion = ProfileVersions.forSdk24
                    26 -> profileVersion = ProfileVersions.forSdk26
                    27 -> profileVersion = ProfileVersions.forSdk27
                    28, 29, 30 -> profileVersion = ProfileVersions.forSdk28
                    else -> {}
                }
            }
        }
        stateOrProfileVersion = profileVersion
    }
}
