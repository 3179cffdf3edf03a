package app.assistant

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

/** Runs one of several callbacks, chosen by [kind], against [target]. */
class CallbackDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : ItemAction {


    /**
     * The cast applied to target depends on kind, so a target of the wrong type for its kind
     * throws ClassCastException when invoked.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            (target as MessageSender).sendMessage(arg as String)
            Unit
        }
        4 -> when (val metric = arg as AttributeValue) {
            is IntValue -> metric.value.toString()
            is TextValue -> metric.text
            is EnumValue -> metric.value.toString()
            is ResolutionValue -> "${metric.x}x${metric.y}${if (metric.perInch) "dpi" else "dpcm"}"
            is BinaryValue -> "<${metric.bytes.size} bytes>"
        }
        11 -> {
            val i = arg as Int
            "$i:${if ((target as ColorSupport).isColor(i)) "COLOR" else "BW"}"
        }
        12 -> {
            (target as ScreenRefresher).refresh()
            ScreenResumeResult()
        }
        14 -> {
            val scope = arg as LifecycleResumePauseEffectScope
            val viewModel = (target as SetupViewModel)
            setupScreenResumeEffect(viewModel, scope)
        }
        18 -> {
            val viewModel = target as CheckoutViewModel
            // The flag is cleared before any work, so one set of the flag yields at most one
            // resume check.
            if (viewModel.checkOnResume) {
                viewModel.checkOnResume = false
                // The loop reads the state and repeats until h returns true for the value read in
                // that same pass; only CreatingOrder and AwaitingPayment are reset to Idle.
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
                    // Any earlier status job is cancelled first, so at most one status check
                    // started here runs per view model.
                    job?.cancel(null)
                    viewModel.statusJob = viewModel.viewModelScope.launch(
                        block = CheckStatusTask(viewModel, orderId, null),
                    )
                }
            }
            CheckoutResumeResult()
        }
        19 -> {
            val viewModel = target as StatusViewModel
            // Refresh is skipped while a load is in progress, so resumes never stack refreshes.
            if (!(viewModel.state.value as StatusState).loading) {
                viewModel.refresh()
            }
            StatusResumeResult()
        }
        20 -> {
            val paths = arg as List<*>
            // An empty list skips addUris entirely; kind 27 passes even an empty list to addFiles.
            if (paths.isNotEmpty()) {
                (target as JobsViewModel).addUris(paths.map { (it as Uri).toString() })
            }
            Unit
        }
        22 -> {
            val modal = arg as PrintItem
            (target as PrintItemMapper).convert(modal)
        }
        23 -> {
            // A null uri saves nothing.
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
        24 -> {
            val info = arg as ContentItem
            val viewModel = target as EditorViewModel
            // Same read-and-retry loop as kind 18; the selection changes for every item, but only
            // GENERATED items start the task.
            do {
                val flow = viewModel.state
                val value = flow.value
            } while (!flow.compareAndSet(value, (value as EditorState).copy(selectedItemId = info.id)))
            if (info.source == ContentSource.GENERATED) {
                viewModel.viewModelScope.launch(block = GeneratedItemTask(viewModel, info, null))
            }
            Unit
        }
        26 -> {
            val page = arg as Int
            // Ordinal 3 maps to 2, so page 2 gives true and page 3 gives false; ordinals 0 and 10
            // accept only page 0 or below.
            val pages = when ((target as ProductType).ordinal) {
                0, 10 -> 0
                1, 2, 4, 5 -> 1
                3 -> 2
                else -> 3
            }
            pages >= page
        }
        27 -> {
            val paths = arg as List<*>
            val messages = paths.map { (it as Uri).toString() }
            (target as UploadViewModel).addFiles(messages)
            Unit
        }
        // The other kinds were library callbacks (src/main/raw/app/assistant/CallbackDispatcher.kt).
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
