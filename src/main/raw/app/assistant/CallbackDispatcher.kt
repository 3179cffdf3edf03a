/*
 * Runs one branch of invoke chosen by kind, casting target and arg to the types that branch
 * expects, so each kind needs a matching pair. Branches check Bundle keys, resolve a navigation
 * request, and build kotlinx.serialization element descriptors and labels. Others render
 * collections and maps with self-reference guards, draw with a shader sized from the draw scope,
 * and forward float values into state holders. The app branches act on view models: resetting
 * checkout state on resume, refreshing status, adding picked URIs, saving a logo URI, selecting
 * editor content and checking page counts. Kinds without a branch of their own fall to the last
 * branch.
 */
package app.assistant

import A0.u1_2
import I2.Z_2
import I2.U_2
import N7.r0
import T0.m0_2
import T0.x0_2
import android.os.Bundle
import kotlin.jvm.internal.Ref
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor

/** Runs one of several callbacks, chosen by [kind], against [target]. */
class CallbackDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : ItemAction {

    /**
     * Binds a navigator to kind 2, the navigation branch.
     */
    constructor(navigator: Z_2, options: U_2) : this(navigator, 2)

    override fun invoke(arg: Any?): Any? = when (kind) {
        // Returns true when there is no bundle or it lacks the key. For example, a null bundle
        // gives true for any key.
        1 -> {
            val key = arg as String
            val bundle = (target as Ref.ObjectRef<*>).element as Bundle?
            bundle == null || !bundle.containsKey(key)
        }
        // Returns null when the request's destination isn't of the expected type or the
        // navigator's lookup gives null. It returns the request unchanged when the lookup gives
        // back the same destination. Otherwise it builds a new result from the looked-up
        // destination and the request's arguments.
        2 -> {
            val request = arg as I2.m_2
            val destination = request.b as? I2.I_2
            if (destination != null) {
                val arguments = request.R
                arguments.a()
                val navigator = target as Z_2
                val navigated = navigator.c(destination)
                if (navigated == null) {
                    null
                } else if (navigated == destination) {
                    request
                } else {
                    navigator.b().b(navigated, navigated.b(arguments.a()))
                }
            } else {
                null
            }
        }
        3 -> {
            (target as J3.g_2).d()
            Unit
        }
        // Returns whatever call() returns.
        5 -> (target as C5.e_2).call()
        6 -> {
            (target as N2.D_2).g = arg as a3.c_2
            Unit
        }
        7 -> {
            val snapshot = arg as N2.e_2
            (target as N2.I_2).g(snapshot)
        }
        // Kind 8 does nothing and returns Unit.
        8 -> Unit
        // Builds a label of two descriptor values for element i, joined by ": ".
        9 -> {
            val i = arg as Int
            val descriptor = target as SerialDescriptor
            descriptor.e(i) + ": " + descriptor.i(i).b()
        }
        // Declares three elements named first, second and third, each with the descriptor of the
        // matching serializer held by target.
        10 -> {
            val b = arg as L7.a
            val triple = target as r0
            L7.a.a(b, "first", triple.a_3.descriptor)
            L7.a.a(b, "second", triple.b.descriptor)
            L7.a.a(b, "third", triple.c.descriptor)
            Unit
        }
        // The shader is built from target's list on each call; the draw is made with the values 0L
        // and 124 as given.
        13 -> {
            val drawScope = arg as V0.g_2
            val shader = x0_2(target as List<*>)
            // The size packs two floats in one Long, high 32 bits and low 32 bits. Masking with
            // 0x7fffffff clears each float's sign bit, so a 100 by 50 size gives 100.
            val size = drawScope.c()
            // Radius is the larger of the absolute width and height packed in the size.
            V0.e_2.c(
                drawScope, shader,
                Math.max(
                    Float.fromBits((size shr 32 and 0x7fffffffL).toInt()),
                    Float.fromBits((size and 0x7fffffffL).toInt()),
                ),
                0L, 124,
            )
            Unit
        }
        // The identity check stops a collection that contains itself from recursing forever while
        // rendering; such an element prints as "(this Collection)".
        15 -> {
            val item = arg
            if (item === (target as kotlin.collections.AbstractCollection<*>)) "(this Collection)" else item.toString()
        }
        // Renders "key=value" and applies the same self-reference guard to both the key and the
        // value.
        16 -> {
            val entry = arg as Map.Entry<*, *>
            val map = target as kotlin.collections.AbstractMap<*, *>
            val sb = StringBuilder()
            sb.append(if (entry.key === map) "(this Map)" else entry.key.toString()).append('=')
            sb.append(if (entry.value === map) "(this Map)" else entry.value.toString())
            sb.toString()
        }
        // Declares a String "type" element and a "value" element whose descriptor name wraps
        // target's class name in "kotlinx.serialization.Polymorphic<...>".
        17 -> {
            val b = arg as L7.a
            L7.a.a(b, "type", String.serializer().descriptor)
            val serialDescriptor = z.c_2.j(
                "kotlinx.serialization.Polymorphic<" +
                    ((target as kotlinx.serialization.c_2<*>).a as kotlin.jvm.internal.i_2).d() + ">",
                L7.j_2.f,
            )
            L7.a.a(b, "value", serialDescriptor)
            Unit
        }
        // The value is read as any Number and converted to Float before it is passed on.
        21 -> {
            val state = arg as m0_2
            state.f(((target as W.I_2).d.value as Number).toFloat())
            Unit
        }
        // The float is always forwarded; X and the 0x8000 bit change only on the first call after
        // X differs from 1.
        25 -> {
            val value = arg as m0_2
            val percentage = target as u1_2
            value.b((percentage.value as Number).toFloat())
            // Set X to 1 and raise the change flag only when it differs.
            if (value.X != 1) {
                value.a = value.a or 0x8000
                value.X = 1
            }
            Unit
        }
        else -> {
            (target as m1.g1_2?)?.let { (it as m1.x0_2).a() }
            Unit
        }
    }
}

// Moved from src/main/java/app/assistant/CallbackDispatcher.kt (app kinds of invoke()): the types they name exist
// nowhere (ColorSupport, ScreenRefresher/ScreenResumeResult, setupScreenResumeEffect, CheckoutViewModel/PaymentState/
// CheckStatusTask/CheckoutResumeResult, StatusViewModel/StatusState/StatusResumeResult, JobsViewModel, PrintItemMapper/
// PrintItem, SettingsViewModel/SaveUriTask, EditorViewModel/EditorState/ContentItem/ContentSource/GeneratedItemTask,
// ProductType, UploadViewModel). The file's imports then were:

import android.net.Uri
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.viewModelScope
import app.ipp.AttributeValue
import attributes.BinaryValue
import attributes.EnumValue
import app.ipp.IntValue
import app.ipp.ResolutionValue
import app.ipp.TextValue
import checkout.CheckStatusTask
import checkout.CheckoutViewModel
import checkoutui.CheckoutResumeResult
import com.zaltevik.print.setup.SetupViewModel
import com.zaltevik.print.setup.setupScreenResumeEffect
import editor.EditorState
import editor.EditorViewModel
import editor.GeneratedItemTask
import jobs.JobsViewModel
import jobs.PrintItemMapper
import kotlinx.coroutines.launch
import messages.MessageSender
import model.ColorSupport
import model.ContentItem
import model.ContentSource
import model.PrintItem
import model.ProductType
import payment.PaymentState
import payment.PaymentStatus
import screen.ScreenRefresher
import screen.ScreenResumeResult
import settings.SaveUriTask
import settings.SettingsViewModel
import status.StatusResumeResult
import status.StatusState
import status.StatusViewModel
import ui.ItemAction
import upload.UploadViewModel

        /**
         * For example, 3 gives "3:COLOR" or "3:BW".
         */
        11 -> {
            val i = arg as Int
            "$i:${if ((target as ColorSupport).isColor(i)) "COLOR" else "BW"}"
        }
        /**
         * Refreshes, then returns a fresh ScreenResumeResult each time.
         */
        12 -> {
            (target as ScreenRefresher).refresh()
            ScreenResumeResult()
        }
        14 -> {
            val scope = arg as LifecycleResumePauseEffectScope
            val viewModel = (target as SetupViewModel)
            setupScreenResumeEffect(viewModel, scope)
        }
        /**
         * The checkOnResume flag is cleared first, so the check runs once per setting. The loop
         * retries the compare-and-set until no concurrent write intervenes, moving CreatingOrder
         * or AwaitingPayment back to Idle. With an orderId, any earlier status job is cancelled
         * before a new CheckStatusTask starts, so only one status check runs.
         */
        18 -> {
            val viewModel = target as CheckoutViewModel
            if (viewModel.checkOnResume) {
                viewModel.checkOnResume = false
                do {
                    val flow = viewModel.state
                    val current = flow.value
                    var updated = current as PaymentState
                    val status = updated.status
                    if (status == PaymentStatus.CreatingOrder || status == PaymentStatus.AwaitingPayment) {
                        updated = updated.copy(status = PaymentStatus.Idle)
                    }
                } while (!flow.compareAndSet(current, updated))
                val orderId = viewModel.orderId
                if (orderId != null) {
                    val job = viewModel.statusJob
                    job?.cancel(null)
                    viewModel.statusJob = viewModel.viewModelScope.launch(
                        block = CheckStatusTask(viewModel, orderId, null),
                    )
                }
            }
            CheckoutResumeResult()
        }
        /**
         * Refreshes only when no load is in progress, so repeated resumes don't start overlapping
         * loads.
         */
        19 -> {
            val viewModel = target as StatusViewModel
            if (!(viewModel.state.value as StatusState).loading) {
                viewModel.refresh()
            }
            StatusResumeResult()
        }
        /**
         * An empty list is ignored; otherwise each Uri is turned into its string form.
         */
        20 -> {
            val paths = arg as List<*>
            if (paths.isNotEmpty()) {
                (target as JobsViewModel).addUris(paths.map { (it as Uri).toString() })
            }
            Unit
        }
        22 -> {
            val modal = arg as PrintItem
            (target as PrintItemMapper).convert(modal)
        }
        /**
         * A null URI does nothing; otherwise SaveUriTask runs in the settings view model's scope.
         */
        23 -> {
            when (val logoUri = arg as Uri?) {
                null -> Unit
                else -> {
                    val uri = logoUri.toString()
                    val pref = target as SettingsViewModel
                    pref.viewModelScope.launch(block = SaveUriTask(pref, uri, null))
                }
            }
            Unit
        }
        /**
         * The selection is set through a compare-and-set retry loop, so a concurrent state change
         * isn't overwritten. Only GENERATED items then start GeneratedItemTask.
         */
        24 -> {
            val info = arg as ContentItem
            val viewModel = target as EditorViewModel
            do {
                val flow = viewModel.state
                val value = flow.value
            } while (!flow.compareAndSet(value, (value as EditorState).copy(selectedItemId = info.id)))
            if (info.source == ContentSource.GENERATED) {
                viewModel.viewModelScope.launch(block = GeneratedItemTask(viewModel, info, null))
            }
            Unit
        }
        /**
         * Ordinals map to a count: 0 and 10 give 0; 1, 2, 4 and 5 give 1; 3 gives 2; the rest give
         * 3. The result is true when that count is at least page. For example, ordinal 3 with page
         * 2 gives true and with page 3 gives false.
         */
        26 -> {
            val page = arg as Int
            val pages = when ((target as ProductType).ordinal) {
                0, 10 -> 0
                1, 2, 4, 5 -> 1
                3 -> 2
                else -> 3
            }
            pages >= page
        }
        /**
         * Unlike kind 20, an empty list still reaches addFiles.
         */
        27 -> {
            val paths = arg as List<*>
            val messages = paths.map { (it as Uri).toString() }
            (target as UploadViewModel).addFiles(messages)
            Unit
        }
