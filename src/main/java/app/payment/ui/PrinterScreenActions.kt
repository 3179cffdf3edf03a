/*
 * Bundles several screen callbacks into one zero-argument function object. kind picks the branch
 * that invoke() runs, and first to fourth hold that branch's states, view models and callbacks,
 * which are cast back to their types on each call. The constructors reorder their arguments into
 * these fields, so a caller must pass values whose types match the branch the kind selects.
 */
package app.payment.ui

import account.ui.AccountViewModel
import account.ui.renameAccountJob
import androidx.activity.result.ActivityResultLauncher
import android.app.Activity
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.models.SavedPrinter
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.print.order.InsufficientPoints
import app.print.order.OrderState
import app.print.order.PrintOrderViewModel
import app.print.order.SubmitPaymentJob
import app.rewards.ReferralViewModel
import app.rewards.RewardsUiState
import app.scanner.CallbackAdapter
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions
import com.google.mlkit.vision.documentscanner.GmsDocumentScanning
import com.zaltevik.print.setup.SetupResultCallback
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import payment.PaymentUiState

// kind selects which of the bundled actions invoke() runs
class PrinterScreenActions private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) : () -> Any? {

    /**
     * Fixes kind at 1, so invoke() sets all four states to null.
     */
    constructor(first: MutableState<Any?>, second: MutableState<Any?>, third: MutableState<Any?>, fourth: MutableState<Any?>) :
        this(1, first, second, third, fourth)

    /**
     * Unlike the next constructor, first and fourth must be MutableState here.
     */
    constructor(second: Any?, third: Any?, first: MutableState<Any?>, fourth: MutableState<Any?>, kind: Int) :
        this(kind, first, second, third, fourth)

    constructor(second: Any?, third: Any?, fourth: Any?, first: Any?, kind: Int) :
        this(kind, first, second, third, fourth)

    /**
     * Fixes kind at 3, where the two nullable callbacks decide whether third runs or first becomes
     * true.
     */
    constructor(second: (Any?) -> Any?, fourth: (Any?) -> Any?, third: () -> Any?, first: MutableState<Any?>) :
        this(3, first, second, third, fourth)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            // Kind 0 drives payment from the UI state in first and the view model in second.
            0 -> {
                val b1 = first as MutableState<Any?>
                val c1 = second as PrintOrderViewModel
                val e = c1.orderStateFlow
                if ((b1.value as PaymentUiState).isPaidOrAwaitingQr()) {
                    e.update {
                        // Only PAID moves to WAITING_FOR_QR and any other order state is kept;
                        // third runs either way.
                        if (it.orderState == OrderState.PAID) it.copy(orderState = OrderState.WAITING_FOR_QR) else it
                    }
                    (third as () -> Any?)()
                } else {
                    val value = b1.value as PaymentUiState
                    // Without enough points the fallback action runs instead
                    if (!value.loading && (value.breakdown.paid < value.breakdown.total || value.breakdown.total <= 0)) {
                        (fourth as () -> Any?)()
                        return Unit
                    }
                    val value1 = e.value
                    // Reads the view model's own state, which can differ from the UI state checked
                    // above. Nothing happens unless the order is CREATED and no payment is
                    // running.
                    if (value1.orderState == OrderState.CREATED && !value1.isPaying) {
                        if (value1.breakdown.paid >= value1.breakdown.total && value1.breakdown.total > 0) {
                            // Because isPaying is set before the launch, a repeated tap fails the
                            // check above and only one job is submitted. The job gets value1, the
                            // snapshot taken before this update.
                            e.update {
                                it.copy(orderState = OrderState.PAYMENT_PENDING, isPaying = true, error = null)
                            }
                            c1.viewModelScope.launch { c1.SubmitPaymentJob(value1) }
                        } else {
                            e.update {
                                // For example, total 50 and paid 30 give InsufficientPoints(20). A
                                // total of 0 or less gives 0 rather than a negative.
                                it.copy(
                                    error = InsufficientPoints(
                                        (it.breakdown.total - it.breakdown.paid).coerceAtLeast(0)
                                    )
                                )
                            }
                        }
                    }
                }
            }
            2 -> {
                // Kind 2 joins the list items with " · ", then adds the trimmed text after " — ".
                // For example, ["A4", "Color"] and " urgent " give "A4 · Color — urgent".
                val text = StringBuilder()
                val d = third as SnapshotStateList<*>
                if (!d.isEmpty()) {
                    text.append(d.joinToString(" · "))
                }
                val b1 = first as MutableState<Any?>
                if (!(b1.value as String).isBlank()) {
                    if (text.length > 0) text.append(" — ")
                    text.append((b1.value as String).trim().toString())
                }
                val s = text.toString()
                // The callback in second receives the number in fourth and the summary, or null
                // when both parts are empty.
                val i = ((fourth as MutableState<Any?>).value as Number).toInt()
                (second as (Int, String?) -> Any?).invoke(
                    i, if (s.isBlank()) null else s
                )
            }
            3 -> {
                // If either callback is missing, the fallback in third runs instead of setting the
                // flag in first.
                if ((second as ((Any?) -> Any?)?) == null || (fourth as ((Any?) -> Any?)?) == null) {
                    (third as () -> Any?)()
                } else {
                    (first as MutableState<Any?>).value = true
                }
            }
            5 -> {
                val c1 = second as Context
                // Only an Activity can start the scan, so any other Context sends a message
                // through third.
                val activity: Activity? = c1 as? Activity
                val d = third as (String) -> Any?
                if (activity == null) {
                    d("The scanner couldn't be opened here.")
                } else {
                    // The start intent comes from Play services' document scanner (its own checks and
                    // intent are the library's; see src/main/raw at this path).
                    val task = GmsDocumentScanning.getClient(fourth as GmsDocumentScannerOptions)
                        .getStartScanIntent(activity)

                    val onSuccess = SetupResultCallback(first as ActivityResultLauncher<Any>, 1)
                    // On success
                    // the result goes to the launcher, and on failure it goes to the message
                    // callback.
                    task!!.addOnSuccessListener(CallbackAdapter(onSuccess, 17))
                        .addOnFailureListener(CallbackAdapter(d, 18))
                }
            }
            6 -> {
                val b1 = (third as SavedPrinter).printer
                val newName = (first as MutableState<Any?>).value as String
                val c1 = second as AccountViewModel
                // The job runs in the view model's scope with the printer's id and the text in
                // first. fourth is cleared at once, without waiting for the job.
                c1.viewModelScope.launch { c1.renameAccountJob(b1.id, newName) }
                (fourth as MutableState<Any?>).value = null
            }
            1 -> {
                (first as MutableState<Any?>).value = null
                (second as MutableState<Any?>).value = null
                (third as MutableState<Any?>).value = null
                (fourth as MutableState<Any?>).value = null
            }
            else -> {
                // This branch handles any kind not listed above. While a scratch card is open, it
                // only calls dismissError. Otherwise the flag in fourth lets third run once until
                // something sets the flag back to false.
                if (((first as MutableState<Any?>).value as RewardsUiState).openScratchCardId != null) {
                    (second as ReferralViewModel).dismissError()
                } else if (!((fourth as MutableState<Any?>).value as Boolean)) {
                    (fourth as MutableState<Any?>).value = true
                    (third as () -> Any?)()
                }
            }
        }
        return Unit
    }
}
