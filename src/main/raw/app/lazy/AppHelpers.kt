/*
 * Pairs an abstract base, whose kind field can change its identity methods, with a companion of
 * static helpers used across the app. Some helpers build on others. The route-based navHost builds
 * a graph and delegates to the graph-based one, which uses buildNavOptions. columnIndexOrThrow
 * builds on columnIndex, which builds on columnIndexOf. toNv21Buffer copies planes with copyPlane,
 * and halve reverses and repeats the packing in packFloats. The remaining helpers adjust Android
 * text views, create lazies and continuations, build authentication requests, render download and
 * update composables, and map between printer and print-job types. The only mutable state shared
 * between calls is in the two volatile companion fields.
 */
package app.lazy

import A0.k0_2
import A0.q0_2
import A0.u1_2
import I2.G_2
import I2.I_2
import I2.M_2
import I2.P_2
import I2.U_2
import I2.V_2
import I2.Z_2
import J2.A_2
import J2.B_2
import J2.w_2
import W.J0_2
import android.content.Context
import android.graphics.Bitmap
import android.media.Image
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TextView
import androidx.datastore.preferences.protobuf.j0_2
import androidx.lifecycle.i0_2
import b5.v_2
import app.core2.E_2
import app.core2.J_2
import app.core2.i_2
import com.google.android.gms.internal.firebase_auth_api.zzaic
import com.zaltevik.R
import app.collections.H_2
import m.C_2
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.min
import A0.l_2
import R0.z_2
import androidx.compose.foundation.layout.LayoutWeightElement
import b5.m_2
import b5.y_2
import app.core2.j_2
import app.core2.r_2
import com.zaltevik.feature.update.model.VersionInfo
import d0.o0_2
import handlers.ConditionalAction
import app.compose.u_2
import app.printer.ui.L_2
import app.ui2.t_2
import app.update3.UpdateUiState
import app.update3.UpdateViewModel
import updater.DownloadProgress
import updater.Downloading
import w0.Q3
import w0.V2_2
import w0.Y3_2
import w0.Z2_2
import w0.f4_2
import w0.g4_2
import widgets.BannerContent
import widgets.DownloadAwareSlot
import widgets.UpdateDialogSlot
import java.util.concurrent.TimeUnit
import printing.DiscoveredPrinter
import printing.PrintJob
import printing.PrinterSummary
import storage.PrintJobEntity

/**
 * kind changes only hashCode and toString. Any kind other than 8 falls back to the inherited
 * identity-based versions.
 */
public abstract class AppHelpers(@JvmField public val kind: Int) {
    override fun hashCode(): Int {
        return when (kind) {
            // Kind 8 hashes the simple class name. All kind-8 instances of one subclass share a
            // hash, consistent with toString below.
            8 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (kind) {
            // For kind 8, the !! throws for a class without a simple name, such as an anonymous
            // subclass.
            8 -> this::class.simpleName!!
            else -> super.toString()
        }
    }

    /**
     * Does nothing unless a subclass overrides it. applyToggle has no default and must be
     * implemented.
     */
    public open fun onToggle(z: Boolean) {
    }

    public abstract fun applyToggle(z: Boolean)

    @Throws(IOException::class)
    public abstract fun write(bytes: ByteArray, offset: Int, length: Int)

    companion object {
        // getMainHandler fills this under a lock. @Volatile lets its unlocked fast-path read see a
        // handler stored by another thread.
        @JvmField
        @Volatile
        var mainHandler: Handler? = null

        const val MODE_NONE = 0

        @JvmField
        @Volatile
        var coroutineInstance: B7.n_2? = null

        const val FLAG_NONE = 0

        // Each link of the chain may be null and ends the walk. getFocusOwner is reached only when
        // every link is present.
        @JvmStatic
        fun ensureFocusOwner(node: z_2) {
            node.a_3.R?.V?.X?.getFocusOwner()
        }

        // The lock on the AppHelpers class object is taken only while the field is null. The
        // re-check inside it keeps two racing callers from both storing a handler built by u_2.G
        // from the main looper.
        @JvmStatic
        fun getMainHandler(): Handler {
            // Fast path
            mainHandler?.let { return it }
            // Double-checked locking
            synchronized(AppHelpers::class.java) {
                if (mainHandler == null) {
                    mainHandler = u_2.G(Looper.getMainLooper())
                }
            }
            return mainHandler!!
        }

        @JvmStatic
        fun getOrCreateViewTag(view: View): j2.a {
            // The first call on a view stores a new j2.a under this id. Later calls return that
            // same instance until something else replaces the tag.
            var tag = view.getTag(R.id.androidx_compose_custom_view_composition_context) as j2.a?
            if (tag == null) {
                tag = j2.a()
                view.setTag(R.id.androidx_compose_custom_view_composition_context, tag)
            }
            return tag
        }

        // From API 28 the parameters come from Q1.c_2.n in one call. Older versions rebuild them
        // from a copy of the view's paint, a direction heuristic chosen below, the break strategy
        // and the hyphenation frequency.
        @JvmStatic
        fun createTextLayoutParams(textView: C_2): Z1.a {
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 28) {
                return Z1.a(Q1.c_2.n(textView))
            }
            // Copying the paint keeps later changes made through the layout parameters away from
            // the view's own paint.
            val paint = TextPaint(textView.paint)
            var textDir: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
            val breakStrategy = textView.breakStrategy
            val hyphenationFrequency = textView.hyphenationFrequency
            // Password fields are laid out left to right whatever the view's direction settings
            // are.
            if (textView.transformationMethod is PasswordTransformationMethod) {
                textDir = TextDirectionHeuristics.LTR
            } else if (sdk >= 28 && (textView.inputType and 0xf) == 3) {
                // Number input follows the direction of the locale's digits.
                val directionality = Character.getDirectionality(
                    Q1.c_2.c(Q1.a.d(textView.textLocale))[0].codePointAt(0),
                ).toInt()
                textDir = if (directionality != 1 && directionality != 2) {
                    TextDirectionHeuristics.LTR
                } else {
                    TextDirectionHeuristics.RTL
                }
            } else {
                val isRtl = textView.layoutDirection == 1
                // textDirection 6 keeps the FIRSTSTRONG_LTR default. A value outside 2 to 7
                // switches to FIRSTSTRONG_RTL only when layoutDirection is 1; otherwise the
                // default stays.
                when (textView.textDirection) {
                    2 -> textDir = TextDirectionHeuristics.ANYRTL_LTR
                    3 -> textDir = TextDirectionHeuristics.LTR
                    4 -> textDir = TextDirectionHeuristics.RTL
                    5 -> textDir = TextDirectionHeuristics.LOCALE
                    6 -> {}
                    7 -> textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL
                    else -> if (isRtl) {
                        textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL
                    }
                }
            }
            return Z1.a(paint, textDir, breakStrategy, hyphenationFrequency)
        }

        @JvmStatic
        fun interceptedContinuation(continuation: g7.c_2<Any?>): g7.c_2<Any?> {
            // Returns the result of intercepted() when continuation is an i7.c_2 and that result
            // is non-null. Any other continuation, or a null result, is returned unchanged.
            val base = continuation as? i7.c_2
            if (base != null) {
                val intercepted = base.intercepted()
                if (intercepted != null) {
                    return intercepted
                }
            }
            return continuation
        }

        @JvmStatic
        fun createLazy(mode: j_2, initializer: q7.a<Any?>): i_2<Any?> {
            // The implementation depends on the ordinal of mode. Ordinal 0 gives c7.s_2 directly.
            // Ordinal 1 gives r_2 and ordinal 2 gives J_2, both seeded with the initializer and
            // with the E_2.a marker as their starting value. Any other ordinal throws B7.x(0).
            val ordinal = mode.ordinal
            if (ordinal != 0) {
                val uninitialized = E_2.a
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw B7.x(0)
                    }
                    val lazy = J_2<Any?>()
                    lazy.a = initializer
                    lazy.b = uninitialized
                    return lazy
                }
                val lazy = r_2<Any?>()
                lazy.a = initializer
                lazy.b = uninitialized
                return lazy
            }
            return c7.s_2(initializer)
        }

        @JvmStatic
        fun createUnsafeLazy(initializer: q7.a<Any?>): c7.s_2<Any?> {
            // Builds the same c7.s_2 that createLazy returns for ordinal 0, without needing a
            // mode.
            return c7.s_2(initializer)
        }

        @JvmStatic
        fun buildNavOptions(optionsBuilder: q7.c_2<in V_2, *>): U_2 {
            // Runs optionsBuilder against a fresh V_2, copies its pop-up target into the nested
            // popUpTo object, then builds U_2 from that object.
            val builder = V_2()
            optionsBuilder.invoke(builder)
            val singleTop = builder.b
            val popUpTo = builder.a
            val restoreState = builder.c
            val popUpToRoute = builder.e
            // A pop-up route wins over an id. When a route is set the id becomes -1; otherwise the
            // route is cleared, so only one of the two survives.
            if (popUpToRoute != null) {
                val inclusive = builder.f
                val saveState = builder.g
                popUpTo.b = popUpToRoute
                popUpTo.a = -1
                popUpTo.c = inclusive
                popUpTo.d = saveState
            } else {
                val popUpToId = builder.d
                val inclusive = builder.f
                val saveState = builder.g
                popUpTo.a = popUpToId
                popUpTo.b = null
                popUpTo.c = inclusive
                popUpTo.d = saveState
            }
            val route = popUpTo.b
            if (route != null) {
                val inclusive = popUpTo.c
                val saveState = popUpTo.d
                val enterAnim = popUpTo.e
                val exitAnim = popUpTo.f
                // The destination id for a route is the hash of the route behind a fixed prefix,
                // so the same route always yields the same id. The route string itself is kept on
                // the options in h.
                val routeId = ("android-app://androidx.navigation/" + route).hashCode()
                val options = U_2(singleTop, restoreState, routeId, inclusive, saveState, enterAnim, exitAnim)
                options.h = route
                return options
            }
            val popUpToId = popUpTo.a
            val inclusive = popUpTo.c
            val saveState = popUpTo.d
            val enterAnim = popUpTo.e
            val exitAnim = popUpTo.f
            return U_2(singleTop, restoreState, popUpToId, inclusive, saveState, enterAnim, exitAnim)
        }

        @JvmStatic
        fun setFirstBaselineToTopHeight(view: TextView, height: Int) {
            // A negative height is rejected. Below API 28 the baseline is moved through the top
            // padding. top is the font's top when font padding is included and its ascent
            // otherwise; both lie above the baseline and are normally negative.
            if (height < 0) {
                throw IllegalArgumentException()
            }
            if (Build.VERSION.SDK_INT >= 28) {
                Q1.c_2.s(view, height)
                return
            }
            val fontMetricsInt = view.paint.fontMetricsInt
            val top = if (view.includeFontPadding) fontMetricsInt.top else fontMetricsInt.ascent
            if (height > abs(top)) {
                // Example: top -20 and height 30 give a top padding of 10. A height of 20 or less
                // leaves the padding as it is.
                view.setPadding(view.paddingLeft, height + top, view.paddingRight, view.paddingBottom)
            }
        }

        @JvmStatic
        fun setLastBaselineToBottomHeight(view: TextView, height: Int) {
            // Works like setFirstBaselineToTopHeight on every API level, using the font's bottom
            // or descent, which lie below the baseline.
            if (height < 0) {
                throw IllegalArgumentException()
            }
            val fontMetricsInt = view.paint.fontMetricsInt
            val bottom = if (view.includeFontPadding) fontMetricsInt.bottom else fontMetricsInt.descent
            if (height > abs(bottom)) {
                // Example: bottom 8 and height 20 give a bottom padding of 12. A height of 8 or
                // less leaves the padding unchanged.
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, height - bottom)
            }
        }

        /** Moves a text range to account for the deleted range. */
        @JvmStatic
        fun adjustRangeAfterDelete(range: Long, deleted: Long): Long {
            // Here e() and d() of a packed value are read as its start and end, as the locals name
            // them, and c() is the amount subtracted.
            var start = w1.T_2.e(range)
            var end = w1.T_2.d(range)
            // The outer test is true when the two ranges overlap. With no overlap, a range whose
            // end lies past the deleted start moves left, and any other range stays put.
            if (w1.T_2.e(deleted) < w1.T_2.d(range) && w1.T_2.e(range) < w1.T_2.d(deleted)) {
                // A range lying wholly inside the deleted one collapses to an empty range at the
                // start of the deletion.
                if (w1.T_2.e(deleted) <= w1.T_2.e(range) && w1.T_2.d(range) <= w1.T_2.d(deleted)) {
                    start = w1.T_2.e(deleted)
                    end = start
                } else if (w1.T_2.e(range) <= w1.T_2.e(deleted) && w1.T_2.d(deleted) <= w1.T_2.d(range)) {
                    // A deletion lying wholly inside the range pulls back only the end, by
                    // c(deleted).
                    end -= w1.T_2.c(deleted)
                } else {
                    // For a partial overlap, a deletion starting after the range start cuts the
                    // end back to the deletion start. Otherwise the start moves to the deletion
                    // start and the end drops by c(deleted).
                    val deletedStart = w1.T_2.e(deleted)
                    if (start >= w1.T_2.d(deleted) || deletedStart > start) {
                        end = w1.T_2.e(deleted)
                    } else {
                        start = w1.T_2.e(deleted)
                        end -= w1.T_2.c(deleted)
                    }
                }
            } else if (end > w1.T_2.e(deleted)) {
                // Both ends move left by the same amount, so the range keeps its length.
                start -= w1.T_2.c(deleted)
                end -= w1.T_2.c(deleted)
            }
            return t_2.Q(start, end)
        }

        @JvmStatic
        fun startUninterceptedOrReturn(
            block: q7.e_2<Any?, Any?, Any?>,
            receiver: Any?,
            completion: g7.c_2<Any?>,
        ): Any? {
            val context = completion.context
            // When completion's context is the g7.i_2.a instance itself, h7.d_2 wraps completion
            // alone; otherwise h7.e_2 also receives the context. Whatever the block returns goes
            // straight back to the caller.
            val wrapped: i7.a = if (context === g7.i_2.a) h7.d_2(completion) else h7.e_2(completion, context)
            return block.invoke(receiver, wrapped)
        }

        @JvmStatic
        fun buildAuthRequest(credential: b5.c_2, tenantId: String?): zzaic {
            // The credential's class is tested in a fixed order with isAssignableFrom, so
            // subclasses match too and the first matching test wins. Each branch fills a different
            // set of zzaic slots with the credential's fields, a fixed provider id and tenantId,
            // and leaves the rest null.
            if (b5.n_2::class.java.isAssignableFrom(credential.javaClass)) {
                val google = credential as b5.n_2
                val idToken = google.a
                val accessToken = google.b
                return zzaic(idToken, accessToken, "google.com", null, null, null, tenantId, null, null)
            }
            if (b5.e_2::class.java.isAssignableFrom(credential.javaClass)) {
                val accessToken = (credential as b5.e_2).a
                return zzaic(null, accessToken, "facebook.com", null, null, null, tenantId, null, null)
            }
            if (y_2::class.java.isAssignableFrom(credential.javaClass)) {
                val twitter = credential as y_2
                val secret = twitter.b
                val token = twitter.a
                return zzaic(null, token, "twitter.com", null, secret, null, tenantId, null, null)
            }
            if (m_2::class.java.isAssignableFrom(credential.javaClass)) {
                val token = (credential as m_2).a
                return zzaic(null, token, "github.com", null, null, null, tenantId, null, null)
            }
            if (v_2::class.java.isAssignableFrom(credential.javaClass)) {
                val serverAuthCode = (credential as v_2).a
                return zzaic(null, null, "playgames.google.com", null, null, serverAuthCode, tenantId, null, null)
            }
            // A credential matching none of the classes above ends here with
            // IllegalArgumentException.
            if (!b5.E_2::class.java.isAssignableFrom(credential.javaClass)) {
                throw IllegalArgumentException("Unsupported credential type.")
            }
            val oauth = credential as b5.E_2
            val prepared = oauth.d
            // A credential that already carries a prepared request in d returns it as is, and
            // tenantId is not applied.
            if (prepared != null) {
                return prepared
            }
            val nonce = oauth.e
            val pendingToken = oauth.Q
            val idToken = oauth.b
            val accessToken = oauth.c
            val providerId = oauth.a
            val secret = oauth.f
            // Here the provider id comes from the credential itself rather than a fixed string.
            return zzaic(idToken, accessToken, providerId, null, secret, null, tenantId, nonce, pendingToken)
        }

        /** Copies one image plane into the output, writing every [outputStride]-th byte. */
        @JvmStatic
        fun copyPlane(plane: Image.Plane, width: Int, height: Int, output: ByteArray, offset: Int, outputStride: Int) {
            val buffer = plane.buffer
            (buffer as Buffer).rewind()
            val limit = buffer.limit()
            // rows is limit divided by rowStride, rounded up, so a last row shorter than rowStride
            // still counts. An empty buffer gives 0 rows and nothing is written.
            val rows = (plane.rowStride + limit - 1) / plane.rowStride
            if (rows != 0) {
                // columns divides width by how many image rows each buffer row covers. Example:
                // width 640, height 480 and 480 rows give 640 columns. A plane with 240 rows gives
                // 480 / 240 = 2, so 320 columns.
                val columns = width / (height / rows)
                var outputIndex = offset
                var rowStart = 0
                for (row in 0 until rows) {
                    var index = rowStart
                    for (column in 0 until columns) {
                        // Source bytes are read pixelStride apart within a row and rowStride apart
                        // between rows. Output bytes land outputStride apart, starting at offset.
                        output[outputIndex] = buffer.get(index)
                        outputIndex += outputStride
                        index += plane.pixelStride
                    }
                    rowStart += plane.rowStride
                }
            }
        }

        /** Packs [x] with a zero second coordinate. */
        @JvmStatic
        fun offsetFromX(x: Int): Long {
            // Example: x = 3 gives 0x0000000300000000. For a negative x the sign-extended upper
            // bits are shifted out, leaving x's 32 bits in the high half.
            return (x.toLong() shl 32) or (0L and 0xffffffffL)
        }

        // Renders a navigation host for an already built graph. It attaches the view model store
        // to navController.b, installs or updates the graph, animates between back stack entries,
        // then renders dialogs. It stops early when the composable or dialog navigator is missing.
        // Every exit stores a J2.z_2 restart lambda on the current scope when one exists, so the
        // call can run again with the same arguments.
        @JvmStatic
        fun navHost(
            navController: P_2,
            graph: I2.L_2,
            modifier: M0.r_2,
            contentAlignment: M0.e_2,
            enterTransition: q7.c_2<Any?, Any?>,
            exitTransition: q7.c_2<Any?, Any?>,
            popEnterTransition: q7.c_2<Any?, Any?>,
            popExitTransition: q7.c_2<Any?, Any?>,
            composer: A0.m_2,
            changed: Int,
        ) {
            val c = composer as A0.t_2
            c.a0(-1964664536)
            // Each parameter owns a group of bits in changed. When the caller's group is zero the
            // composer is asked, and the group's higher bit is added if the value changed, the
            // lower bit if not. Example: for navController, a change gives 4 and no change gives
            // 2.
            var dirty = if ((changed and 6) == 0) {
                (if (c.i(navController)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (c.i(graph)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (c.g(modifier)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (c.g(contentAlignment)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (c.i(enterTransition)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (c.i(exitTransition)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (c.i(popEnterTransition)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (c.i(popExitTransition)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (c.i(null)) 67108864 else 33554432)
            }
            // 0x2492493 keeps bit 0 plus the lower flag bit of each group. The equality holds only
            // when every group reports unchanged and bit 0 is clear; then, if app.core.C() is
            // true, the body is replaced by app.core.S().
            if ((dirty and 0x2492493) == 38347922 && app.core.C()) {
                app.core.S()
            } else {
                app.core.U()
                val empty = l_2.b
                if ((changed and 1) != 0 && !app.core.A()) {
                    app.core.S()
                }
                c.q()
                val lifecycleOwner = c.k(A2.n_2.a) as androidx.lifecycle.v_2
                // A ViewModelStoreOwner must be available from the composition. Without one,
                // rendering stops with IllegalStateException.
                val storeOwner = D2.a.a(c)
                    ?: throw IllegalStateException("NavHost requires a ViewModelStoreOwner to be provided via LocalViewModelStoreOwner")
                val viewModelStore = storeOwner.viewModelStore
                val controller = navController.b
                val currentViewModel = controller.o
                val factory = I2.v_2.a
                val extras = C2.b_2.b
                // The controller's view model in o is compared with the I2.u_2 that i0_2.a returns
                // for this store, factory I2.v_2.a and extras C2.b_2.b.
                val sameStore = currentViewModel == (i0_2.a(viewModelStore, factory, extras).a(I2.u_2::class) as I2.u_2)
                val backStack = controller.f
                // A different store is swapped in only while the back stack is empty. With entries
                // present the call throws.
                if (!sameStore) {
                    if (!backStack.isEmpty()) {
                        throw IllegalStateException("ViewModelStore should be set before setGraph call")
                    }
                    controller.o = i0_2.a(viewModelStore, factory, extras).a(I2.u_2::class) as I2.u_2
                }
                // A controller whose i() reports DESTROYED rejects a new graph while it still has
                // entries.
                if (!backStack.isEmpty() && controller.i() == androidx.lifecycle.p_2.DESTROYED) {
                    throw IllegalStateException("You cannot set a new graph on a NavController with entries on the back stack after the NavController has been destroyed. Please ensure that your NavHost has the same lifetime as your NavController.")
                }
                // Graphs are compared with equals. A graph equal to the current one takes the else
                // branch, which keeps the back stack and only updates destination instances.
                if (controller.c != graph) {
                    val previousGraph: I_2? = controller.c
                    val navigatorStates = controller.t
                    if (previousGraph != null) {
                        // Each key of controller.l goes through s() while every navigator state's
                        // d flag is raised, and n() is called for it when s() returns true. The
                        // old graph's own id then goes to n(). The keys are copied first, so the
                        // loop is unaffected by changes to the map during these calls.
                        for (key in ArrayList<Any?>(controller.l.keys)) {
                            val destinationId = key as Int
                            for (state in navigatorStates.values) {
                                (state as I2.q_2).d = true
                            }
                            val restored = controller.s(destinationId, null, buildNavOptions(L2.j_2(0)))
                            for (state in navigatorStates.values) {
                                (state as I2.q_2).d = false
                            }
                            if (restored) {
                                controller.n(destinationId, true, false)
                            }
                        }
                        controller.n(previousGraph.b.a_3, true, false)
                    }
                    controller.c = graph
                    val savedState = controller.d
                    val provider = controller.s
                    // Saved navigator names, when present, are looked up in the provider in order.
                    // A bundle stored under a name is read with u_2.Q. A null list under the key
                    // ends in NullPointerException.
                    if (savedState != null && savedState.containsKey("android-support-nav:controller:navigatorState:names")) {
                        val names = savedState.getStringArrayList("android-support-nav:controller:navigatorState:names")
                        if (names == null) {
                            q3.f_2.d0("android-support-nav:controller:navigatorState:names")
                            throw NullPointerException()
                        }
                        for (name in names) {
                            provider.b(name)
                            if (savedState.containsKey(name)) {
                                u_2.Q(name, savedState)
                            }
                        }
                    }
                    val backStackStates = controller.e
                    val navState = controller.a_3
                    if (backStackStates != null) {
                        // Each saved entry bundle gets this class loader before it is read. A
                        // missing id fails with NullPointerException.
                        for (bundle in backStackStates) {
                            bundle.classLoader = I2.n_2::class.java.classLoader
                            val id = bundle.getString("nav-entry-state:id")
                            if (id == null) {
                                q3.f_2.d0("nav-entry-state:id")
                                throw NullPointerException()
                            }
                            val destinationId = u_2.O("nav-entry-state:destination-id", bundle)
                            val args = u_2.Q("nav-entry-state:args", bundle)
                            val entrySavedState = u_2.Q("nav-entry-state:saved-state", bundle)
                            val destination = controller.d(destinationId, null)
                            // A saved destination that the new graph cannot find stops restoration
                            // with a message naming it and the current destination.
                            if (destination == null) {
                                val navContext = navState.c
                                val description = G_2.a(navContext, destinationId)
                                throw IllegalStateException(
                                    "Restoring the Navigation back stack failed: destination " + description +
                                        " cannot be found from the current destination " + controller.g(),
                                )
                            }
                            val navContext = navState.c
                            val hostLifecycleState = controller.i()
                            val viewModel = controller.o
                            // args gets the class loader of the navigation context when b holds a
                            // Context, and null otherwise, so parcelable arguments can be
                            // unmarshalled later.
                            val context = navContext.b as Context?
                            args.classLoader = context?.classLoader
                            val entry = I2.l_2.a(navContext, destination, args, hostLifecycleState, viewModel, id, entrySavedState)
                            val navigator = provider.b(destination.a_3)
                            // A navigator state is created and registered the first time its
                            // navigator appears. Each restored entry is appended to the back
                            // stack, handed to that state, and linked to its parent's entry when
                            // it has a parent.
                            var state = navigatorStates[navigator]
                            if (state == null) {
                                state = I2.q_2(navState, navigator)
                                navigatorStates[navigator] = state
                            }
                            backStack.addLast(entry)
                            (state as I2.q_2).a(entry)
                            val parent = entry.b.c
                            if (parent != null) {
                                controller.k(entry, controller.f(parent.b.a_3))
                            }
                        }
                        controller.b.invoke()
                        // Clearing e means a later graph change does not restore these entries
                        // again unless e is set anew.
                        controller.e = null
                    }
                    val navigators = app.collections.G_2.F0(provider.a).values
                    val unattached = ArrayList<Z_2>()
                    // Navigators whose b flag is false are attached. Each gets its state from
                    // navigatorStates, created if absent, and b is set, so the next graph change
                    // skips it.
                    for (item in navigators) {
                        if (!(item as Z_2).b) {
                            unattached.add(item)
                        }
                    }
                    for (navigator in unattached) {
                        var state = navigatorStates[navigator]
                        if (state == null) {
                            state = I2.q_2(navState, navigator)
                            navigatorStates[navigator] = state
                        }
                        navigator.a_3 = state as I2.q_2
                        navigator.b = true
                    }
                    // With a graph and an empty back stack, the start graph is entered through
                    // l(). This is skipped when the navigation state has an activity, e is false
                    // and a() accepts the activity's intent. With entries already present, b() is
                    // called instead.
                    if (controller.c != null && backStack.isEmpty()) {
                        val activity = navState.d
                        if (navState.e || activity == null || !navState.a(activity.intent)) {
                            val startGraph = controller.c!!
                            controller.l(startGraph, null, null)
                        }
                    } else {
                        controller.b()
                    }
                } else {
                    // Same graph: swap in the new destination instances.
                    val nodes = graph.e
                    // Each node of the new graph replaces the node stored under the same key in
                    // the current graph's map. The key's position comes from U.a.a, after T.t_2.a
                    // runs on the map when its a_3 flag is set. Keys with no position in the
                    // current map are skipped.
                    val size = (nodes.f as T.V_2).i()
                    for (index in 0 until size) {
                        val node = (nodes.f as T.V_2).j(index) as I_2
                        val key = (controller.c!!.e.f as T.V_2).g(index)
                        val currentNodes = controller.c!!.e.f as T.V_2
                        if (currentNodes.a_3) {
                            T.t_2.a(currentNodes)
                        }
                        val keys = currentNodes.b
                        val position = U.a.a(currentNodes.d, key, keys)
                        if (position >= 0) {
                            val values = currentNodes.c
                            @Suppress("UNUSED_VARIABLE")
                            val previous = values[position]
                            values[position] = node
                        }
                    }
                    // Each back stack entry's destination is then looked up again by walking its
                    // hierarchy through the current graph with r(). The entry ends up pointing at
                    // the node instance held there now. The !! fails if an id is no longer
                    // present.
                    for (item in backStack) {
                        val entry = item as I2.m_2
                        val hierarchy = x7.i_2.q0(G_2.b(entry.b))
                        val reversed = H_2(hierarchy, 0)
                        var current: I_2 = controller.c!!
                        val iterator = reversed.iterator()
                        while (true) {
                            val listIterator = (iterator as K0.C_2).b as ListIterator<*>
                            if (!listIterator.hasPrevious()) {
                                break
                            }
                            val destination = listIterator.previous() as I_2
                            if (destination == controller.c && current == graph || current !is I2.L_2) {
                                continue
                            }
                            val destinationId = destination.b.a_3
                            current = current.e.r(destinationId)!!
                        }
                        entry.b = current
                    }
                }
                // Without a navigator registered as "composable" nothing is drawn. A restart
                // lambda with final argument 2 is stored when a scope exists, and the call
                // returns.
                val composeNavigator = controller.s.b("composable") as? J2.j_2
                if (composeNavigator == null) {
                    val scope = c.t()
                    if (scope != null) {
                        scope.d = J2.z_2(
                            navController, graph, modifier, contentAlignment, enterTransition, exitTransition,
                            popEnterTransition, popExitTransition, changed, 2,
                        )
                        return
                    }
                    return
                }
                val backStackState = A0.b_2.k(composeNavigator.b().e, c)
                // Remembered values follow one pattern. app.core.M() reads the next stored slot;
                // when it returns the l_2.b marker, or a listed input changed, a new object is
                // built and stored with c.j0. Otherwise the stored object is reused.
                var progressState = app.core.M()
                if (progressState === empty) {
                    progressState = q0_2(0.0f)
                    c.j0(progressState)
                }
                val progress = progressState as q0_2
                var predictiveBackState = app.core.M()
                if (predictiveBackState === empty) {
                    predictiveBackState = A0.b_2.t(false)
                    c.j0(predictiveBackState)
                }
                val inPredictiveBack = predictiveBackState as k0_2
                // True only with at least two back stack entries. It goes to j0_2.o together with
                // the back handler.
                val hasPrevious = (backStackState.value as List<*>).size > 1
                val backHandlerChanged = c.g(backStackState) or c.i(composeNavigator)
                var backHandler = app.core.M()
                if (backHandlerChanged || backHandler === empty) {
                    // The back handler is rebuilt when the back stack state or the navigator
                    // changes. It shares progress and inPredictiveBack with the transition code
                    // below.
                    backHandler = B_2(composeNavigator, backStackState, progress, inPredictiveBack, null)
                    c.j0(backHandler)
                }
                @Suppress("UNCHECKED_CAST")
                j0_2.o(hasPrevious, backHandler as q7.e_2<Any?, Any?, Any?>, c, 0)
                val lifecycleEffectChanged = c.i(navController) or c.i(lifecycleOwner)
                var lifecycleEffect = app.core.M()
                if (lifecycleEffectChanged || lifecycleEffect === empty) {
                    // The lifecycle effect A6.h(5, ...) is rebuilt when navController or the
                    // lifecycle owner changes, and is passed to A0.b_2.d with that owner.
                    lifecycleEffect = A6.h(5, navController, lifecycleOwner)
                    c.j0(lifecycleEffect)
                }
                @Suppress("UNCHECKED_CAST")
                A0.b_2.d(lifecycleOwner, lifecycleEffect as q7.c_2<Any?, Any?>, c)
                val saveableStateHolder = u_2.c0(c)
                val transitionsInProgress = A0.b_2.k(controller.i, c)
                var visibleEntriesState = app.core.M()
                if (visibleEntriesState === empty) {
                    // Visible entries are derived by A_2 from the transitions in progress. The
                    // last visible entry becomes the current entry the transition works with.
                    visibleEntriesState = A0.b_2.p(A_2(0, transitionsInProgress))
                    c.j0(visibleEntriesState)
                }
                val visibleEntries = visibleEntriesState as u1_2
                val currentEntry = (visibleEntries.value as List<*>).lastOrNull() as I2.m_2?
                var zIndicesState = app.core.M()
                if (zIndicesState === empty) {
                    zIndicesState = T.D_2()
                    c.j0(zIndicesState)
                }
                val zIndices = zIndicesState as T.D_2
                if (currentEntry != null) {
                    app.core.Y(-1797897130)
                    // The enter factory is rebuilt when the navigator changes or the dirty bits
                    // mark enterTransition or popEnterTransition as changed. popEnterTransition is
                    // checked with the composer where its bits are undetermined. The exit factory
                    // below follows the same rule.
                    val enterChanged = c.i(composeNavigator) or
                        ((((dirty and 0x380000) xor 0x180000) > 1048576 && c.g(popEnterTransition)) || (dirty and 0x180000) == 1048576) or
                        ((dirty and 0xe000) == 16384)
                    var finalEnter = app.core.M()
                    if (enterChanged || finalEnter === empty) {
                        val created = w_2(composeNavigator, popEnterTransition, enterTransition, inPredictiveBack, 1)
                        c.j0(created)
                        finalEnter = created
                    }
                    @Suppress("UNCHECKED_CAST")
                    val enterFor = finalEnter as q7.c_2<Any?, Any?>
                    val exitChanged = c.i(composeNavigator) or
                        ((((0x1c00000 and dirty) xor 0xc00000) > 8388608 && c.g(popExitTransition)) || (dirty and 0xc00000) == 8388608) or
                        ((0x70000 and dirty) == 131072)
                    var finalExit = app.core.M()
                    if (exitChanged || finalExit === empty) {
                        val created = w_2(composeNavigator, popExitTransition, exitTransition, inPredictiveBack, 0)
                        c.j0(created)
                        finalExit = created
                    }
                    @Suppress("UNCHECKED_CAST")
                    val exitFor = finalExit as q7.c_2<Any?, Any?>
                    val sizeTransformChanged = (0xe000000 and dirty) == 67108864
                    var sizeTransform = app.core.M()
                    if (sizeTransformChanged || sizeTransform === empty) {
                        sizeTransform = A6.C_2(12)
                        c.j0(sizeTransform)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val sizeTransformFor = sizeTransform as q7.c_2<Any?, Any?>
                    val navigatorChanged = c.i(composeNavigator)
                    var visibleEffect = app.core.M()
                    if (navigatorChanged || visibleEffect === empty) {
                        visibleEffect = A6.h(4, visibleEntries, composeNavigator)
                        c.j0(visibleEffect)
                    }
                    @Suppress("UNCHECKED_CAST")
                    A0.b_2.d(true, visibleEffect as q7.c_2<Any?, Any?>, c)
                    var targetState = app.core.M()
                    if (targetState === empty) {
                        targetState = W.i0_2(currentEntry)
                        c.j0(targetState)
                    }
                    val transitionState = targetState as W.i0_2
                    val transition = J0_2.d(transitionState, "entry", c, 56)
                    // During a predictive back gesture, J2.C_2 is passed to A0.b_2.f with the
                    // current progress value. Otherwise J2.E_2 is passed with the current entry.
                    if (inPredictiveBack.value as Boolean) {
                        app.core.Y(-1795663766)
                        val progressValue = progress.g()
                        val seekChanged = c.g(backStackState) or c.i(transitionState)
                        var seekEffect = app.core.M()
                        if (seekChanged || seekEffect === empty) {
                            seekEffect = J2.C_2(transitionState, backStackState, progress, null)
                            c.j0(seekEffect)
                        }
                        @Suppress("UNCHECKED_CAST")
                        A0.b_2.f(c, progressValue, seekEffect as q7.e_2<Any?, Any?, Any?>)
                        c.p(false)
                    } else {
                        app.core.Y(-1795408729)
                        val animateChanged = c.i(transitionState) or c.i(currentEntry) or c.g(transition)
                        var animateEffect = app.core.M()
                        if (animateChanged || animateEffect === empty) {
                            animateEffect = J2.E_2(transitionState, currentEntry, transition, null)
                            c.j0(animateEffect)
                        }
                        @Suppress("UNCHECKED_CAST")
                        A0.b_2.f(c, currentEntry, animateEffect as q7.e_2<Any?, Any?, Any?>)
                        c.p(false)
                    }
                    // The transition spec is rebuilt whenever zIndices, the navigator or any of
                    // the enter, exit and size-transform factories it closes over changes.
                    val specChanged = c.i(zIndices) or c.i(composeNavigator) or c.g(enterFor) or c.g(exitFor) or c.g(sizeTransformFor)
                    var transitionSpec = app.core.M()
                    if (specChanged || transitionSpec === empty) {
                        transitionSpec = J2.x(zIndices, composeNavigator, enterFor, exitFor, sizeTransformFor, visibleEntries, inPredictiveBack)
                        c.j0(transitionSpec)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val transitionSpecFor = transitionSpec as q7.c_2<Any?, Any?>
                    var contentKey = app.core.M()
                    if (contentKey === empty) {
                        contentKey = A6.C_2(14)
                        c.j0(contentKey)
                    }
                    // The content lambda is wrapped by I0.m_2.e with a fixed key. It receives the
                    // transition state, current entry, saveable state holder, predictive-back flag
                    // and visible entries. The flags combine the modifier and alignment bits of
                    // dirty with fixed bits.
                    @Suppress("UNCHECKED_CAST")
                    androidx.compose.animation.a.a(
                        transition, modifier, transitionSpecFor, contentAlignment, contentKey as q7.c_2<Any?, Any?>,
                        I0.m_2.e(820763100, J2.F_2(transitionState, currentEntry, saveableStateHolder, inPredictiveBack, visibleEntries), c),
                        c, ((dirty shr 3) and 0x70) or 0x36000 or (dirty and 0x1c00),
                    )
                    // The cleanup block J2.G_2 goes to A0.b_2.g together with the transition's
                    // current and target values. It is rebuilt when the transition, navController,
                    // navigator or zIndices changes.
                    val currentState = transition.a_3.e()
                    val targetValue = transition.d.value
                    val cleanupChanged = c.g(transition) or c.i(navController) or c.i(composeNavigator) or c.i(zIndices)
                    var cleanup = app.core.M()
                    if (cleanupChanged || cleanup === empty) {
                        val created = J2.G_2(transition, navController, zIndices, visibleEntries, composeNavigator, null)
                        c.j0(created)
                        cleanup = created
                    }
                    @Suppress("UNCHECKED_CAST")
                    A0.b_2.g(currentState, targetValue, cleanup as q7.e_2<Any?, Any?, Any?>, c)
                    c.p(false)
                } else {
                    app.core.Y(-1790236038)
                    c.p(false)
                }
                // The same early return happens when no navigator is registered as "dialog", this
                // time with final argument 0. Otherwise q3.f_2.c renders the dialogs.
                val dialogNavigator = controller.s.b("dialog") as? J2.s_2
                if (dialogNavigator == null) {
                    val scope = c.t()
                    if (scope != null) {
                        scope.d = J2.z_2(
                            navController, graph, modifier, contentAlignment, enterTransition, exitTransition,
                            popEnterTransition, popExitTransition, changed, 0,
                        )
                        return
                    }
                    return
                }
                q3.f_2.c(dialogNavigator, c, 0)
            }
            // Reached after a skip or a full render. The restart lambda here uses final argument
            // 1.
            val scope = c.t()
            if (scope != null) {
                scope.d = J2.z_2(
                    navController, graph, modifier, contentAlignment, enterTransition, exitTransition,
                    popEnterTransition, popExitTransition, changed, 1,
                )
            }
        }

        // Builds a graph from startDestination and builder, then hands it to the graph-based
        // navHost. The body is skipped only when the combined flags match the all-unchanged
        // pattern, builder reports unchanged and app.core.C() is true. In that case the passed
        // values are kept for the restart lambda.
        @JvmStatic
        fun navHost(
            navController: P_2,
            startDestination: String,
            modifier: M0.r_2,
            contentAlignment: M0.j_2,
            enterTransition: q7.c_2<Any?, Any?>,
            exitTransition: q7.c_2<Any?, Any?>,
            popEnterTransition: q7.c_2<Any?, Any?>,
            popExitTransition: q7.c_2<Any?, Any?>,
            builder: q7.c_2<Any?, Any?>,
            composer: A0.m_2,
            changed: Int,
        ) {
            val c = composer as A0.t_2
            c.a0(1840250294)
            var dirty = if ((changed and 6) == 0) {
                (if (c.i(navController)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (c.g(startDestination)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (c.g(modifier)) 256 else 128)
            }
            // The bit groups for alignment and the four transitions are set to fixed values
            // instead of being checked with the composer. builder's change is tracked separately
            // in dirtyBuilder.
            var dirtyWithDefaults = 0x1b6c00 or dirty
            if ((0xc00000 and changed) == 0) {
                dirtyWithDefaults = 0x5b6c00 or dirty
            }
            val dirtyAll = 0x30000000 or (if ((0x6000000 and changed) == 0) dirtyWithDefaults or 0x2000000 else dirtyWithDefaults)
            val dirtyBuilder = if (c.i(builder)) 4 else 2
            val alignment: M0.j_2
            val enter: q7.c_2<Any?, Any?>
            val exit: q7.c_2<Any?, Any?>
            val popEnter: q7.c_2<Any?, Any?>
            val popExit: q7.c_2<Any?, Any?>
            if ((0x12492493 and dirtyAll) == 306783378 && (dirtyBuilder and 3) == 2 && app.core.C()) {
                app.core.S()
                alignment = contentAlignment
                enter = enterTransition
                exit = exitTransition
                popEnter = popEnterTransition
                popExit = popExitTransition
            } else {
                app.core.U()
                val empty = l_2.b
                val dirtyFinal: Int
                if ((changed and 1) != 0 && !app.core.A()) {
                    app.core.S()
                    alignment = contentAlignment
                    enter = enterTransition
                    exit = exitTransition
                    dirtyFinal = dirtyAll and 0xf03fffff.toInt()
                    popEnter = popEnterTransition
                    popExit = popExitTransition
                } else {
                    // On this path, alignment becomes M0.c_2.b, enter becomes A6.C_2(11) and exit
                    // becomes A6.C_2(13). Both are remembered once, and the pop transitions reuse
                    // enter and exit.
                    alignment = M0.c_2.b
                    var defaultEnter = app.core.M()
                    if (defaultEnter === empty) {
                        defaultEnter = A6.C_2(11)
                        c.j0(defaultEnter)
                    }
                    @Suppress("UNCHECKED_CAST")
                    enter = defaultEnter as q7.c_2<Any?, Any?>
                    var defaultExit = app.core.M()
                    if (defaultExit === empty) {
                        defaultExit = A6.C_2(13)
                        c.j0(defaultExit)
                    }
                    @Suppress("UNCHECKED_CAST")
                    exit = defaultExit as q7.c_2<Any?, Any?>
                    dirtyFinal = dirtyAll and 0xf03fffff.toInt()
                    popExit = exit
                    popEnter = enter
                }
                c.q()
                // The graph is rebuilt when startDestination, builder, or the bits selected by
                // 0xe000, report a change. Building runs builder against an M_2 holding the
                // controller's navigator provider and startDestination.
                val graphChanged = ((dirtyFinal and 0xe000) == 16384) or ((dirtyFinal and 0x70) == 32) or ((dirtyBuilder and 0xe) == 4)
                var graph = app.core.M()
                if (graphChanged || graph === empty) {
                    val provider = navController.b.s
                    val graphBuilder = M_2(provider, startDestination)
                    builder.invoke(graphBuilder)
                    graph = graphBuilder.g()
                    c.j0(graph)
                }
                val navGraph = graph as I2.L_2
                val shifted = dirtyFinal shr 3
                // The flags are repacked from dirtyFinal for the graph overload, which receives
                // the remembered graph in place of startDestination and builder.
                navHost(
                    navController, navGraph, modifier, alignment, enter, exit, popEnter, popExit, c,
                    (dirtyFinal and 0x1f8e) or (shifted and 0xe000) or (0x70000 and shifted) or (shifted and 0xe000000),
                )
            }
            val scope = c.t()
            if (scope != null) {
                // When a scope exists, the restart lambda gets the caller's original changed value
                // and the values actually used. Defaults chosen here are therefore reused on the
                // next run.
                scope.d = J2.y_2(navController, startDestination, modifier, alignment, enter, exit, popEnter, popExit, builder, changed)
            }
        }

        @JvmStatic
        fun defaultMediaRequest(): e.o_2 {
            val imageAndVideo = f.j_2.a
            val imageOnly = f.i_2.a
            val maxItems = f.e_2.a()
            val defaultTab = f.h.a
            f.e_2.a()
            // The returned request ends with f.j_2.a in a, f.e_2.a() in b and f.h.a in c.
            val request = e.o_2()
            request.a = imageOnly
            f.e_2.a()
            request.a = imageAndVideo
            request.b = maxItems
            request.c = defaultTab
            return request
        }

        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            val high = first.toRawBits().toLong()
            // The low half is masked after widening: a float with its sign bit set widens to a
            // negative Long, which would otherwise fill the high half. Example: packFloats(1f, 2f)
            // gives 0x3F80000040000000.
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun toEventBundles(events: ArrayList<H4.n_2>): ArrayList<Bundle> {
            // Produces one Bundle per event, in list order, with a stored as event_type and b as
            // event_timestamp. An empty list gives an empty result.
            val bundles = ArrayList<Bundle>()
            for (event in events) {
                val bundle = Bundle()
                bundle.putInt("event_type", event.a)
                bundle.putLong("event_timestamp", event.b)
                bundles.add(bundle)
            }
            return bundles
        }

        @JvmStatic
        fun computeAlignedOffset(target: Int, position: Int, limit: Int, fromEnd: Boolean): Int {
            // A position at or past limit returns 0 when fromEnd is true, and limit - position,
            // zero or negative, otherwise.
            if (position >= limit) {
                if (fromEnd) {
                    return 0
                }
                return limit - position
            }
            // Traced outcomes with limit 20 and target 10. Not fromEnd: position 4 gives 6;
            // position 12 gives 0 since 20 - 12 <= 10. From the end: position 4 gives 10 since 16
            // > 10, and position 15 gives 5. With limit 30, not fromEnd, position 12 gives 10.
            // From the end with limit 15, position 8 gives 2.
            if (if (!fromEnd) position <= target else limit - position > target) {
                if (!fromEnd) {
                    return target - position
                }
            } else {
                if (if (fromEnd) position > target else limit - position <= target) {
                    if (!fromEnd) {
                        return 0
                    }
                    return limit - position
                }
                if (fromEnd) {
                    return target - position
                }
            }
            return target
        }

        @JvmStatic
        fun clipTo(modifier: M0.r_2, shape: T0.q0_2): M0.r_2 {
            // Calls androidx.compose.ui.graphics.a.b with shape, clipping on, and zero for the
            // five float arguments. clipToBounds below passes no shape.
            return androidx.compose.ui.graphics.a.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, shape, true, 124927)
        }

        @JvmStatic
        fun clipToBounds(modifier: M0.r_2): M0.r_2 {
            return androidx.compose.ui.graphics.a.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, true, 126975)
        }

        /** Finds a column by name, also as `name` or, on API 25 and lower, as a table-prefixed name. */
        @JvmStatic
        fun columnIndex(stmt: Z2.c_2, name: String): Int {
            val exact = columnIndexOf(stmt, name)
            if (exact >= 0) {
                return exact
            }
            val quoted = columnIndexOf(stmt, "`$name`")
            if (quoted >= 0) {
                return quoted
            }
            // The suffix scan covers names reported with a table prefix. The length test demands
            // at least one character plus the dot before the name, so "t.id" matches "id" but
            // ".id" does not. An empty name skips the scan.
            if (Build.VERSION.SDK_INT <= 25 && name.length != 0) {
                val count = stmt.n()
                val suffix = ".$name"
                val quotedSuffix = ".$name`"
                for (index in 0 until count) {
                    val columnName = stmt.Q(index)
                    if (columnName.length >= name.length + 2 &&
                        (columnName.endsWith(suffix) || columnName[0] == '`' && columnName.endsWith(quotedSuffix))
                    ) {
                        return index
                    }
                }
            }
            return -1
        }

        @JvmStatic
        fun columnIndexOf(stmt: Z2.c_2, name: String): Int {
            val count = stmt.n()
            for (index in 0 until count) {
                // Matching is exact and case-sensitive. The first of several identical names wins.
                if (name == stmt.Q(index)) {
                    return index
                }
            }
            return -1
        }

        /** Converts the input image to an NV21 buffer. */
        @JvmStatic
        fun toNv21Buffer(image: B5.a): ByteBuffer {
            val format = image.f
            // Format -1 takes the bitmap path at the end and 35 takes the plane path. Any other
            // value except 17 and 842094169 throws r5.a with "Unsupported image format".
            if (format != -1) {
                if (format == 17) {
                    com.google.android.gms.common.internal.F_2.g(null)
                    throw NullPointerException()
                }
                if (format != 35) {
                    if (format != 842094169) {
                        throw r5.a("Unsupported image format", 13)
                    }
                    com.google.android.gms.common.internal.F_2.g(null)
                    throw NullPointerException()
                }
                val planes = image.a()
                com.google.android.gms.common.internal.F_2.g(planes)
                val width = image.c
                val height = image.d
                // The output holds ySize luma bytes plus two quarter-size chroma blocks. Example:
                // 640 x 480 gives ySize 307200, quarter 76800, 460800 bytes in all and uvSize
                // 153600.
                val ySize = width * height
                val quarter = ySize / 4
                val nv21 = ByteArray(quarter + quarter + ySize)
                val uBuffer = planes[1].buffer
                val vBuffer = planes[2].buffer
                val vPosition = vBuffer.position()
                val uLimit = uBuffer.limit()
                (vBuffer as Buffer).position(vPosition + 1)
                (uBuffer as Buffer).limit(uLimit - 1)
                // V's position moves forward one byte and U's limit back one, and the rest is
                // compared. This checks whether the two planes hold the same bytes offset by one.
                // Positions and limits are restored before any copy.
                val vRemaining = vBuffer.remaining()
                val uvSize = (ySize + ySize) / 4
                // U and V already interleaved as VU in memory.
                val interleaved = vRemaining == uvSize - 2 && vBuffer.compareTo(uBuffer) == 0
                (vBuffer as Buffer).position(vPosition)
                (uBuffer as Buffer).limit(uLimit)
                if (interleaved) {
                    // In the interleaved case Y is copied in bulk, then one V byte goes to ySize.
                    // Then uvSize - 1 bytes from the U buffer go from ySize + 1, supplying the
                    // remaining chroma bytes in order.
                    planes[0].buffer.get(nv21, 0, ySize)
                    val interleavedU = planes[1].buffer
                    planes[2].buffer.get(nv21, ySize, 1)
                    interleavedU.get(nv21, ySize + 1, uvSize - 1)
                } else {
                    // Otherwise each plane goes through copyPlane with stride 2. V bytes land at
                    // even offsets from ySize and U bytes at the odd offsets after them.
                    copyPlane(planes[0], width, height, nv21, 0, 1)
                    copyPlane(planes[1], width, height, nv21, ySize + 1, 2)
                    copyPlane(planes[2], width, height, nv21, ySize, 2)
                }
                return ByteBuffer.wrap(nv21)
            }
            val source = image.a
            com.google.android.gms.common.internal.F_2.g(source)
            // A hardware bitmap is first copied to ARGB_8888, because getPixels cannot read its
            // pixels directly.
            val bitmap = if (Build.VERSION.SDK_INT >= 26 && source.config == Bitmap.Config.HARDWARE) {
                source.copy(Bitmap.Config.ARGB_8888, source.isMutable)
            } else {
                source
            }
            val width = bitmap.width
            val height = bitmap.height
            var chromaIndex = width * height
            val pixels = IntArray(chromaIndex)
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
            val halfHeight = ceil(height / 2.0).toInt()
            // Capacity is the luma size plus 2 x ceil(height / 2) x ceil(width / 2) chroma bytes.
            // Example: a 5 x 3 bitmap gives 15 + 2 x 2 x 3 = 27.
            val buffer = ByteBuffer.allocateDirect((halfHeight + halfHeight) * ceil(width / 2.0).toInt() + chromaIndex)
            var yIndex = 0
            var pixelIndex = 0
            for (row in 0 until height) {
                var column = 0
                while (column < width) {
                    val argb = pixels[pixelIndex]
                    val blue = argb and 0xff
                    val nextYIndex = yIndex + 1
                    val red = (argb shr 16) and 0xff
                    val green = (argb shr 8) and 0xff
                    // Luma uses integer BT.601 weights with rounding and an offset of 16, capped
                    // at 255. Example: white (255, 255, 255) gives ((220 x 255 + 128) >> 8) + 16 =
                    // 235, and both chroma values come out 128.
                    buffer.put(yIndex, min(255, ((blue * 25 + (green * 129 + red * 66) + 128) shr 8) + 16).toByte())
                    // A chroma pair is written when the row and the running pixel index are both
                    // even. V, from the red-weighted formula, goes first and U second. chromaIndex
                    // starts right after the luma block and advances by 2 per pair.
                    if (row % 2 == 0 && pixelIndex % 2 == 0) {
                        val uIndex = chromaIndex + 1
                        buffer.put(chromaIndex, min(255, ((red * 112 - green * 94 - blue * 18 + 128) shr 8) + 128).toByte())
                        chromaIndex += 2
                        buffer.put(uIndex, min(255, ((red * -38 - green * 74 + blue * 112 + 128) shr 8) + 128).toByte())
                    }
                    pixelIndex++
                    column++
                    yIndex = nextYIndex
                }
            }
            return buffer
        }

        @JvmStatic
        fun libraryVersionComponent(name: String, version: String): d5.a {
            // Builds a d5.a component for p5.a with builder.b set to 1. Its factory is A.d_2
            // wrapping the fixed name and version.
            val libraryVersion = p5.a(name, version)
            val builder = d5.a.b(p5.a::class.java)
            builder.b = 1
            builder.c = A.d_2(libraryVersion, 10)
            return builder.c()
        }

        @JvmStatic
        fun createUnintercepted(
            receiver: g7.c_2<Any?>,
            completion: g7.c_2<Any?>,
            block: q7.e_2<Any?, Any?, Any?>,
        ): g7.c_2<Any?> {
            // An i7.a block creates its own continuation. Any other block is wrapped in h7.b_2 or
            // h7.c_2, chosen by the same g7.i_2.a identity test as startUninterceptedOrReturn,
            // with receiver stored for the later call.
            if (block is i7.a) {
                return block.create(receiver, completion)
            }
            val context = completion.context
            if (context === g7.i_2.a) {
                return h7.b_2(completion, receiver, block)
            }
            return h7.c_2(completion, context, block, receiver)
        }

        @JvmStatic
        fun contextLibraryVersionComponent(name: String, extractor: B1.P_2): d5.a {
            // Like libraryVersionComponent, but it declares a dependency on Context and lets
            // extractor supply the version through A.i_2.
            val builder = d5.a.b(p5.a::class.java)
            builder.b = 1
            builder.a(d5.k_2.a(Context::class.java))
            builder.c = A.i_2(10, name, extractor)
            return builder.c()
        }

        /** Returns which of bold (1) and italic (2) must be synthesized. */
        @JvmStatic
        fun resolveFontSynthesis(weight: A1.q_2, style: Int): Int {
            val boldWeight = A1.q_2.b
            // Weights whose a_3 compares at or above that of A1.q_2.b count as bold, and style 1
            // counts as italic. Example: a heavier weight with style 1 returns 3.
            val bold = weight.a_3.compareTo(boldWeight.a_3) >= 0
            val italic = style == 1
            if (italic && bold) {
                return 3
            }
            if (bold) {
                return 1
            }
            if (italic) {
                return 2
            }
            return 0
        }

        @JvmStatic
        fun halve(packed: Long): Long {
            // Unpacks the two floats stored as packFloats stores them, halves each and repacks
            // them. Example: (4f, 6f) becomes (2f, 3f). A NaN half stays NaN.
            val first = Float.fromBits((packed shr 32).toInt()) / 2.0f
            val second = Float.fromBits((packed and 0xffffffffL).toInt()) / 2.0f
            val high = first.toRawBits().toLong()
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun columnIndexOrThrow(stmt: Z2.c_2, name: String): Int {
            val index = columnIndex(stmt, name)
            if (index >= 0) {
                return index
            }
            // When columnIndex finds nothing, the error lists every column of the statement,
            // joined with ", ".
            val count = stmt.n()
            val names = ArrayList<String>(count)
            for (i in 0 until count) {
                names.add(stmt.Q(i))
            }
            val available = names.joinToString()
            throw IllegalArgumentException("Column '$name' does not exist. Available columns: [$available]")
        }

        @JvmStatic
        fun downloadProgressSection(progress: DownloadProgress, composer: A0.m_2, changed: Int) {
            // Renders a column with a progress bar over a row holding the percentage and speed
            // label, plus the time left while an estimate exists. Only progress enters the skip
            // test.
            val c = composer as A0.t_2
            c.a0(-987749086)
            val dirty = changed or (if (c.g(progress)) 4 else 2)
            if ((dirty and 3) == 2 && app.core.C()) {
                app.core.S()
            } else {
                val spacing = 6f
                val arrangement = d0.j_2.h(spacing)
                val modifierCompanion = M0.r_2.Companion
                val columnModifier = androidx.compose.foundation.layout.a.p(modifierCompanion, 0.0f, spacing, 0.0f, 0.0f, 13)
                val columnPolicy = d0.u_2.a(arrangement, M0.c_2.n, c, 6)
                val columnHash = app.core.P
                val columnLocals = c.m()
                val columnMaterialized = M0.a.c(c, columnModifier)
                val constructor = l1.j_2.b
                c.c0()
                if (app.core.O) {
                    c.l(constructor)
                } else {
                    c.m0()
                }
                val setMeasurePolicy = l1.j_2.f
                A0.b_2.z(c, columnPolicy, setMeasurePolicy)
                val setLocals = l1.j_2.e
                A0.b_2.z(c, columnLocals, setLocals)
                val setHash = l1.j_2.g
                if (app.core.O || app.core.M() != columnHash) {
                    T0.s_2.x(columnHash, c, columnHash, setHash)
                }
                val setModifier = l1.j_2.d
                A0.b_2.z(c, columnMaterialized, setModifier)
                val barModifier = androidx.compose.foundation.layout.d_2.f(
                    androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f),
                    spacing,
                )
                app.core.Y(5004770)
                val progressChanged = (dirty and 0xe) == 4
                var fraction = app.core.M()
                // The fraction lambda is rebuilt only when progress is flagged changed, and it
                // computes the clamped fraction when the bar calls it. A non-positive total gives
                // 0 instead of dividing.
                if (progressChanged || fraction === l_2.b) {
                    fraction = q7.a<Float> {
                        if (progress.totalBytes > 0L) {
                            L_2.A(progress.downloadedBytes.toFloat() / progress.totalBytes, 0.0f, 1.0f)
                        } else {
                            0.0f
                        }
                    }
                    c.j0(fraction)
                }
                c.p(false)
                @Suppress("UNCHECKED_CAST")
                V2_2.c(fraction as q7.a<Float>, barModifier, 0L, 0L, 1, 0.0f, null, c, 48, 108)
                val rowModifier = androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f)
                val rowPolicy = o0_2.a(d0.j_2.a, M0.c_2.k, c, 0)
                val rowHash = app.core.P
                val rowLocals = c.m()
                val rowMaterialized = M0.a.c(c, rowModifier)
                c.c0()
                if (app.core.O) {
                    c.l(constructor)
                } else {
                    c.m0()
                }
                A0.b_2.z(c, rowPolicy, setMeasurePolicy)
                A0.b_2.z(c, rowLocals, setLocals)
                if (app.core.O || app.core.M() != rowHash) {
                    T0.s_2.x(rowHash, c, rowHash, setHash)
                }
                A0.b_2.z(c, rowMaterialized, setModifier)
                val total = progress.totalBytes
                val downloaded = progress.downloadedBytes
                // Example: 50 of 200 bytes gives 25. The percentage is truncated toward zero.
                val percent = ((if (total > 0L) L_2.A(downloaded.toFloat() / total, 0.0f, 1.0f) else 0.0f) * 100).toInt()
                val speed = progress.bytesPerSecond
                // Speed is shown in MB/s with one decimal from 1048576 bytes per second up, in
                // KB/s with no decimals from 1024 up, and in bytes below that. Example: 1536 gives
                // "2 KB/s" after rounding. String.format uses the default locale's decimal
                // separator.
                val label = percent.toString() + "% \u00b7 " + (
                    if (speed >= 1048576L) {
                        String.format("%.1f MB/s", speed / 1.048576E06)
                    } else if (speed >= 1024L) {
                        String.format("%.0f KB/s", speed / 1024.0)
                    } else {
                        "$speed B/s"
                    }
                    )
                val typographyLocal = g4_2.a
                val labelStyle = (c.k(typographyLocal) as f4_2).o
                val colorsLocal = w0.o0_2.a
                val labelColor = (c.k(colorsLocal) as w0.m0_2).s
                if (!(1.0f > 0.0f)) {
                    e0.a.a("invalid weight; must be greater than zero")
                }
                Y3_2.b(
                    label, LayoutWeightElement(1.0f, true), labelColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    labelStyle, c, 0, 0, 65528,
                )
                // An estimate exists only with a positive speed and bytes still missing. Integer
                // division drops partial seconds. Example: 250000 bytes left at 2000 B/s gives
                // 125, shown as "2m 5s left".
                val secondsLeft: Long? = if (speed > 0L && progress.totalBytes > downloaded) {
                    (progress.totalBytes - downloaded) / speed
                } else {
                    null
                }
                app.core.Y(134718079)
                if (secondsLeft != null) {
                    val seconds = secondsLeft
                    val eta = (
                        if (seconds < 60L) {
                            seconds.toString() + "s"
                        } else {
                            TimeUnit.SECONDS.toMinutes(seconds).toString() + "m " + seconds % 60 + "s"
                        }
                        ) + " left"
                    val etaStyle = (c.k(typographyLocal) as f4_2).o
                    Y3_2.b(
                        eta, null, (c.k(colorsLocal) as w0.m0_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        etaStyle, c, 0, 0, 65530,
                    )
                }
                t0.a.d(c, false, true, true)
            }
            val scope = c.t()
            if (scope != null) {
                // The restart lambda sets bit 0 of changed for its next run.
                scope.d = q7.e_2<A0.m_2, Int, Unit> { nextComposer, _ ->
                    downloadProgressSection(progress, nextComposer, changed or 1)
                }
            }
        }

        @JvmStatic
        fun labelValueRow(label: String, value: String, composer: A0.m_2, changed: Int) {
            // Lays out a full-width row. label takes the free width through weight 1, and value
            // follows it, drawn with A1.q_2.e.
            val c = composer as A0.t_2
            c.a0(536461427)
            val dirty = changed or (if (c.g(value)) 32 else 16)
            if ((dirty and 0x13) == 18 && app.core.C()) {
                app.core.S()
            } else {
                val rowModifier = androidx.compose.foundation.layout.d_2.d(M0.r_2.Companion, 1.0f)
                val arrangement = d0.j_2.a
                val rowPolicy = o0_2.a(arrangement, M0.c_2.k, c, 0)
                val rowHash = app.core.P
                val rowLocals = c.m()
                val rowMaterialized = M0.a.c(c, rowModifier)
                val constructor = l1.j_2.b
                c.c0()
                if (app.core.O) {
                    c.l(constructor)
                } else {
                    c.m0()
                }
                A0.b_2.z(c, rowPolicy, l1.j_2.f)
                A0.b_2.z(c, rowLocals, l1.j_2.e)
                val setHash = l1.j_2.g
                if (app.core.O || app.core.M() != rowHash) {
                    T0.s_2.x(rowHash, c, rowHash, setHash)
                }
                A0.b_2.z(c, rowMaterialized, l1.j_2.d)
                val typographyLocal = g4_2.a
                val labelStyle = (c.k(typographyLocal) as f4_2).k
                val labelColor = (c.k(w0.o0_2.a) as w0.m0_2).s
                if (!(1.0f > 0.0f)) {
                    e0.a.a("invalid weight; must be greater than zero")
                }
                Y3_2.b(
                    label, LayoutWeightElement(1.0f, true), labelColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    labelStyle, c, 6, 0, 65528,
                )
                val valueStyle = (c.k(typographyLocal) as f4_2).k
                Y3_2.b(
                    value, null, 0L, 0L, A1.q_2.e, 0L, null, 0L, 0, false, 0, 0, valueStyle, c,
                    ((dirty shr 3) and 0xe) or 0x30000, 0, 65502,
                )
                c.p(true)
            }
            val scope = c.t()
            if (scope != null) {
                scope.d = q7.e_2<A0.m_2, Int, Unit> { nextComposer, _ ->
                    labelValueRow(label, value, nextComposer, changed or 1)
                }
            }
        }

        @JvmStatic
        fun infoBanner(changed: Int, color: Long, composer: A0.m_2, icon: Z0.g_2, text: String) {
            // Draws a full-width surface with shape l0.e_2.b(10) and a background from T0.y_2.c
            // with 0.1 and color. BannerContent fills the surface and gets the same icon, color
            // and text.
            val c = composer as A0.t_2
            c.a0(-895324366)
            val dirty = changed or (if (c.g(icon)) 4 else 2)
            val dirtyAll = (if ((changed and 0x30) == 0) dirty or (if (c.g(text)) 32 else 16) else dirty) or
                (if (c.f(color)) 256 else 128)
            if ((dirtyAll and 0x93) == 146 && app.core.C()) {
                app.core.S()
            } else {
                val shape = l0.e_2.b(10)
                val background = T0.y_2.c(0.1f, color)
                Q3.a(
                    androidx.compose.foundation.layout.a.p(
                        androidx.compose.foundation.layout.d_2.d(M0.r_2.Companion, 1.0f),
                        0.0f, 6f, 0.0f, 0.0f, 13,
                    ),
                    shape, background, 0L, 0.0f, 0.0f, null,
                    I0.m_2.e(426889869, BannerContent(icon, color, text, 0), c), c, 12582918, 120,
                )
            }
            val scope = c.t()
            if (scope != null) {
                scope.d = q7.e_2<A0.m_2, Int, Unit> { nextComposer, _ ->
                    infoBanner(changed or 1, color, nextComposer, icon, text)
                }
            }
        }

        @JvmStatic
        fun updateDialog(viewModelParam: UpdateViewModel, composer: A0.m_2, changed: Int) {
            val c = composer as A0.t_2
            c.a0(-949524294)
            val viewModel: UpdateViewModel
            // The skip test looks only at bit 0 of changed and at app.core.C(). The view model
            // itself is not checked.
            if (((changed or 2) and 3) == 2 && app.core.C()) {
                app.core.S()
                viewModel = viewModelParam
            } else {
                app.core.U()
                if ((changed and 1) != 0 && !app.core.A()) {
                    app.core.S()
                    viewModel = viewModelParam
                } else {
                    app.core.Z(1890788296)
                    // When bit 0 does not force reuse, the view model comes from the current
                    // ViewModelStoreOwner. The owner's default creation extras are used when it is
                    // a k_2, and C2.b_2.b otherwise. A missing owner throws.
                    val owner = D2.a.a(c)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val scope = L_2.G(owner, c)
                    app.core.Z(1729797275)
                    val extras = if (owner is androidx.lifecycle.k_2) owner.defaultViewModelCreationExtras else C2.b_2.b
                    val created = D.k_2.R0(UpdateViewModel::class.java, owner, scope, extras, c)
                    c.p(false)
                    c.p(false)
                    viewModel = created as UpdateViewModel
                }
                c.q()
                val uiState = D.k_2.h0(viewModel.uiState, c)
                val info: VersionInfo? = (uiState.value as UpdateUiState).status.availableVersion()
                // With no available version nothing is shown. A restart lambda is stored and the
                // call returns.
                if (info == null) {
                    val scope = c.t()
                    if (scope != null) {
                        scope.d = q7.e_2<A0.m_2, Int, Unit> { nextComposer, _ ->
                            updateDialog(viewModel, nextComposer, changed or 1)
                        }
                        return
                    }
                    return
                }
                val forced = (uiState.value as UpdateUiState).status.isForced()
                val downloading = (uiState.value as UpdateUiState).status is Downloading
                val dismissible = !forced
                // A forced update passes false for both flags of M1.x. The dismiss action
                // ConditionalAction also receives forced and is rebuilt when forced or the view
                // model changes.
                val properties = M1.x(4, dismissible, dismissible)
                app.core.Y(-1633490746)
                val dismissChanged = c.h(forced) or c.i(viewModel)
                var onDismiss = app.core.M()
                if (dismissChanged || onDismiss === l_2.b) {
                    onDismiss = ConditionalAction(forced, viewModel, 2)
                    c.j0(onDismiss)
                }
                @Suppress("UNCHECKED_CAST")
                val onDismissRequest = onDismiss as q7.a<Any?>
                c.p(false)
                // Every slot is wrapped by I0.m_2.e with a fixed key. downloading goes into both
                // DownloadAwareSlot slots and into the last UpdateDialogSlot, which also receives
                // the version info.
                Z2_2.a(
                    onDismissRequest,
                    I0.m_2.e(-1438082814, A6.z_2(1, viewModel, uiState), c),
                    null,
                    I0.m_2.e(1209521540, UpdateDialogSlot(forced, viewModel, uiState, 0), c),
                    I0.m_2.e(385840069, DownloadAwareSlot(downloading, 0), c),
                    I0.m_2.e(-437841402, DownloadAwareSlot(downloading, 1), c),
                    I0.m_2.e(-1261522873, UpdateDialogSlot(downloading, info, uiState, 1), c),
                    null, 0L, 0L, 0L, 0L, 0.0f, properties, c, 1797168, 8068,
                )
            }
            val scope = c.t()
            if (scope != null) {
                scope.d = q7.e_2<A0.m_2, Int, Unit> { nextComposer, _ ->
                    updateDialog(viewModel, nextComposer, changed or 1)
                }
            }
        }

        // Moved from src/main/java/app/lazy/AppHelpers.kt (companion of AppHelpers): the types they name
        // (printing.DiscoveredPrinter, printing.PrinterSummary, printing.PrintJob, storage.PrintJobEntity) exist nowhere.
        @JvmStatic
        fun toPrinterSummary(printer: DiscoveredPrinter): PrinterSummary {
            var name = printer.name
            // A blank name, or one equal to "printer" in any case, is replaced. It becomes
            // manufacturer and model joined by a space when model is non-blank, dropping a null
            // manufacturer. Otherwise it becomes the host name inside "Printer (...)", or failing
            // that a fixed default. Example: "Printer" with a null manufacturer and model "X100"
            // gives "X100".
            if (name.isBlank() || name.equals("printer", ignoreCase = true)) {
                val model = printer.model
                name = if (model != null && !model.isBlank()) {
                    arrayOf(printer.manufacturer, model).filterNotNull().joinToString(" ")
                } else {
                    val hostName = printer.hostName
                    if (hostName != null && !hostName.isBlank()) {
                        "Printer ($hostName)"
                    } else {
                        "Acme Kiosk"
                    }
                }
            }
            val state = printer.state
            val capabilities = printer.capabilities
            val id = printer.id
            val address = printer.address
            val port = printer.port
            val protocol = printer.protocol
            val resourcePath = printer.resourcePath
            // Every field other than the name passes through unchanged.
            return PrinterSummary(id, name, address, port, protocol, resourcePath, state, capabilities)
        }

        @JvmStatic
        fun toEntity(job: PrintJob): PrintJobEntity {
            // Copies the same eight fields into PrintJobEntity in its constructor order.
            // toPrintJob below passes the same fields in the same order the other way.
            val status = job.status
            val createdAt = job.createdAt
            val id = job.id
            val documentName = job.documentName
            val sizeBytes = job.sizeBytes
            val pageCount = job.pageCount
            val startedAt = job.startedAt
            val completedAt = job.completedAt
            return PrintJobEntity(id, documentName, sizeBytes, pageCount, status, createdAt, startedAt, completedAt)
        }

        @JvmStatic
        fun toPrintJob(entity: PrintJobEntity): PrintJob {
            val id = entity.id
            val startedAt = entity.startedAt
            val completedAt = entity.completedAt
            val documentName = entity.documentName
            val sizeBytes = entity.sizeBytes
            val pageCount = entity.pageCount
            val status = entity.status
            val createdAt = entity.createdAt
            return PrintJob(id, documentName, sizeBytes, pageCount, status, createdAt, startedAt, completedAt)
        }
    }
}
